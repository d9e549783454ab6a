/*
 * Gives typed access to the one title view of the items_subcategory layout. The inflate overloads
 * create the view and pass it to bind, which finds the title by id and wraps it with the root or
 * throws a NullPointerException naming the id.
 */
package com.tortarel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tortarel.R;

public final class ItemsSubcategoryBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final TextView title;

    private ItemsSubcategoryBinding(ConstraintLayout rootView, TextView title) {
        this.rootView = rootView;
        this.title = title;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ItemsSubcategoryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemsSubcategoryBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                  boolean attachToParent) {
        View root = inflater.inflate(R.layout.items_subcategory, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemsSubcategoryBinding bind(View rootView) {
        // The id comes from the com.hbb20 R class, not com.tortarel.R, so the lookup finds a view
        // only if its id has this same value.
        int id = com.hbb20.R.id.title;
        TextView title = rootView.findViewById(id);
        if (title == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast requires a ConstraintLayout root; any other root type makes bind throw
        // ClassCastException.
        return new ItemsSubcategoryBinding((ConstraintLayout) rootView, title);
    }
}
