/*
 * Gives typed access to the two buttons and two text views of the item_list_test layout. Inflating
 * yields a detached view unless attachToParent asks for it to be added. Either way, bind then
 * resolves all four children by id. A missing child ends binding with a NullPointerException
 * naming its id.
 */
package com.tortarel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.tortarel.R;

public final class ItemListTestBinding implements ViewBinding {
    private final CardView rootView;

    public final Button btnNo;

    public final Button btnYes;

    public final TextView tvCount;

    public final TextView tvQuestion;

    private ItemListTestBinding(CardView rootView, Button btnNo, Button btnYes, TextView tvCount,
                                TextView tvQuestion) {
        this.rootView = rootView;
        this.btnNo = btnNo;
        this.btnYes = btnYes;
        this.tvCount = tvCount;
        this.tvQuestion = tvQuestion;
    }

    @Override
    public CardView getRoot() {
        return rootView;
    }

    public static ItemListTestBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemListTestBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                              boolean attachToParent) {
        // Parent supplies layout params only; adding happens below, so parent must be non-null
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.item_list_test, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemListTestBinding bind(View rootView) {
        // id holds the view looked up last; it is reported when that view is missing.
        int id;
        // btn_no is searched before btn_yes. If both are absent, the message names btn_no only.
        missingId: {
            id = R.id.btn_no;
            Button btnNo = rootView.findViewById(id);
            if (btnNo == null) {
                break missingId;
            }
            id = R.id.btn_yes;
            Button btnYes = rootView.findViewById(id);
            if (btnYes == null) {
                break missingId;
            }
            id = R.id.tv_count;
            TextView tvCount = rootView.findViewById(id);
            if (tvCount == null) {
                break missingId;
            }
            id = R.id.tv_question;
            TextView tvQuestion = rootView.findViewById(id);
            if (tvQuestion == null) {
                break missingId;
            }
            // The cast expects a CardView root; a different root type throws ClassCastException
            // here.
            return new ItemListTestBinding((CardView) rootView, btnNo, btnYes, tvCount, tvQuestion);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
