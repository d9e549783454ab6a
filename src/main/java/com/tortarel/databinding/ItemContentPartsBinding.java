/*
 * Gives typed access to the card, image and text of the item_content_parts layout. Inflating
 * always produces a detached view first, which bind then searches by id for the three children. It
 * returns a binding only when all of them are found; otherwise it throws with the name of the
 * first missing id.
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

public final class ItemContentPartsBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final CardView cvContentPart;

    public final ImageView ivContentPart;

    public final TextView tvContentPart;

    private ItemContentPartsBinding(ConstraintLayout rootView, CardView cvContentPart,
                                    ImageView ivContentPart, TextView tvContentPart) {
        this.rootView = rootView;
        this.cvContentPart = cvContentPart;
        this.ivContentPart = ivContentPart;
        this.tvContentPart = tvContentPart;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ItemContentPartsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemContentPartsBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                  boolean attachToParent) {
        // attach is always false here; whether the root joins parent depends only on
        // attachToParent in the next step.
        View root = inflater.inflate(R.layout.item_content_parts, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any view whose subtree holds the three ids, not only one made by inflate, since
     * findViewById searches the root and all its descendants.
     */
    public static ItemContentPartsBinding bind(View rootView) {
        // id holds the view looked up last; it is reported when that view is missing.
        int id;
        missingId: {
            id = R.id.cv_content_part;
            CardView cvContentPart = rootView.findViewById(id);
            if (cvContentPart == null) {
                break missingId;
            }
            id = R.id.iv_content_part;
            ImageView ivContentPart = rootView.findViewById(id);
            if (ivContentPart == null) {
                break missingId;
            }
            id = R.id.tv_content_part;
            TextView tvContentPart = rootView.findViewById(id);
            if (tvContentPart == null) {
                break missingId;
            }
            // The cast requires the root to be a ConstraintLayout. Any other root type makes bind
            // throw ClassCastException, and this happens only after all three lookups have passed.
            return new ItemContentPartsBinding((ConstraintLayout) rootView, cvContentPart,
                    ivContentPart, tvContentPart);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
