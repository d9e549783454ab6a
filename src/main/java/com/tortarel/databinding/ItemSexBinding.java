/*
 * Gives typed access to the single text view of the item_sex layout. The inflate overloads build
 * the view and pass it to bind, which checks the one id and either wraps it with the root or
 * throws naming that id.
 */
package com.tortarel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.tortarel.R;

public final class ItemSexBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView tvSex;

    private ItemSexBinding(LinearLayout rootView, TextView tvSex) {
        this.rootView = rootView;
        this.tvSex = tvSex;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemSexBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemSexBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                         boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_sex, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * With one child there is only one id to report, so it is checked and reported directly
     * without a labeled block.
     */
    public static ItemSexBinding bind(View rootView) {
        int id = R.id.tv_sex;
        TextView tvSex = rootView.findViewById(id);
        if (tvSex == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast requires the root to be a LinearLayout; any other root type throws
        // ClassCastException.
        return new ItemSexBinding((LinearLayout) rootView, tvSex);
    }
}
