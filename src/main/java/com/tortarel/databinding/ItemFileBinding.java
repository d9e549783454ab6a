/*
 * Gives typed access to the icon and title views of the item_file layout. The inflate overloads
 * build the view tree and pass it to bind. bind finds both children by id and returns a binding
 * holding them, or throws naming the first one that is absent.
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

public final class ItemFileBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ImageView ivPdf;

    public final TextView tvTitle;

    private ItemFileBinding(ConstraintLayout rootView, ImageView ivPdf, TextView tvTitle) {
        this.rootView = rootView;
        this.ivPdf = ivPdf;
        this.tvTitle = tvTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ItemFileBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemFileBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                          boolean attachToParent) {
        // Parent, when given, only shapes the root's layout params here; it must be non-null if
        // attachToParent is true.
        View root = inflater.inflate(R.layout.item_file, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemFileBinding bind(View rootView) {
        // id holds the view looked up last; it is reported when that view is missing.
        int id;
        missingId: {
            id = R.id.iv_pdf;
            ImageView ivPdf = rootView.findViewById(id);
            if (ivPdf == null) {
                break missingId;
            }
            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }
            return new ItemFileBinding((ConstraintLayout) rootView, ivPdf, tvTitle);
        }
        // getResourceName gives the full id name in the form package:id/entry, so the message
        // names the missing view rather than its number. If the id is unknown to these resources,
        // it throws Resources.NotFoundException itself.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
