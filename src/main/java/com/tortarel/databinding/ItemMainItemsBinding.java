/*
 * Gives typed access to the image, inner container and title of the item_main_items layout. Both
 * inflate overloads produce the view and pass it to bind. bind searches the tree for three ids in
 * turn and either wraps them with the root or throws with the name of the first missing one.
 */
package com.tortarel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tortarel.R;

public final class ItemMainItemsBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ImageView imageItems;

    /**
     * Found by id like the other children. If the root itself carried news_constr, findViewById
     * would return the root here, because the search includes the view it starts from.
     */
    public final ConstraintLayout newsConstr;

    public final TextView titleItems;

    private ItemMainItemsBinding(ConstraintLayout rootView, ImageView imageItems,
                                 ConstraintLayout newsConstr, TextView titleItems) {
        this.rootView = rootView;
        this.imageItems = imageItems;
        this.newsConstr = newsConstr;
        this.titleItems = titleItems;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ItemMainItemsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemMainItemsBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                               boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_main_items, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemMainItemsBinding bind(View rootView) {
        // id holds the view looked up last; it is reported when that view is missing.
        int id;
        // A break from any check skips the remaining lookups and the constructor, so a partly
        // bound object is never created.
        missingId: {
            id = R.id.image_items;
            ImageView imageItems = rootView.findViewById(id);
            if (imageItems == null) {
                break missingId;
            }
            id = R.id.news_constr;
            ConstraintLayout newsConstr = rootView.findViewById(id);
            if (newsConstr == null) {
                break missingId;
            }
            id = R.id.title_items;
            TextView titleItems = rootView.findViewById(id);
            if (titleItems == null) {
                break missingId;
            }
            // The cast requires a ConstraintLayout root; any other root type throws
            // ClassCastException.
            return new ItemMainItemsBinding((ConstraintLayout) rootView, imageItems, newsConstr,
                    titleItems);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
