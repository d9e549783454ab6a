/*
 * Gives typed access to the card, image and two text views of the item_image layout. The inflate
 * overloads create the view and pass it to bind. bind checks the four ids in order (cv, image,
 * source, tv_source) and stops at the first one that is absent, whose name it reports in a
 * NullPointerException.
 */
package com.tortarel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tortarel.R;

public final class ItemImageBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final CardView cv;

    public final ImageView image;

    public final TextView source;

    public final TextView tvSource;

    private ItemImageBinding(ConstraintLayout rootView, CardView cv, ImageView image,
                             TextView source, TextView tvSource) {
        this.rootView = rootView;
        this.cv = cv;
        this.image = image;
        this.source = source;
        this.tvSource = tvSource;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ItemImageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemImageBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                           boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemImageBinding bind(View rootView) {
        // id holds the view looked up last; it is reported when that view is missing.
        int id;
        // The order of the lookups below decides which id is reported. If both cv and tv_source
        // are absent, only cv is named, because the break happens before tv_source is searched.
        missingId: {
            id = R.id.cv;
            CardView cv = rootView.findViewById(id);
            if (cv == null) {
                break missingId;
            }
            // This id is taken from the com.hbb20 R class rather than com.tortarel.R. The lookup
            // succeeds only if a view in the tree carries an id with this same value.
            id = com.hbb20.R.id.image;
            ImageView image = rootView.findViewById(id);
            if (image == null) {
                break missingId;
            }
            id = R.id.source;
            TextView source = rootView.findViewById(id);
            if (source == null) {
                break missingId;
            }
            id = R.id.tv_source;
            TextView tvSource = rootView.findViewById(id);
            if (tvSource == null) {
                break missingId;
            }
            // The cast requires the layout's root to be a ConstraintLayout; otherwise
            // ClassCastException is thrown after every lookup has passed.
            return new ItemImageBinding((ConstraintLayout) rootView, cv, image, source, tvSource);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
