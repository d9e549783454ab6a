/*
 * Gives typed access to the button and three text views of the item_tests layout. The inflate
 * overloads create a detached view, optionally add it to parent, and pass it to bind. bind
 * resolves the four ids in a fixed order and returns the binding only if all are present.
 * Otherwise it throws a NullPointerException naming the first missing id.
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

public final class ItemTestsBinding implements ViewBinding {
    private final CardView rootView;

    public final Button cvBtn;

    public final TextView cvDate;

    public final TextView cvPoint;

    public final TextView tvHeader;

    private ItemTestsBinding(CardView rootView, Button cvBtn, TextView cvDate, TextView cvPoint,
                             TextView tvHeader) {
        this.rootView = rootView;
        this.cvBtn = cvBtn;
        this.cvDate = cvDate;
        this.cvPoint = cvPoint;
        this.tvHeader = tvHeader;
    }

    @Override
    public CardView getRoot() {
        return rootView;
    }

    public static ItemTestsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemTestsBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                           boolean attachToParent) {
        // parent, when given, only shapes the root's layout params here; it must be non-null if
        // attachToParent is true.
        View root = inflater.inflate(R.layout.item_tests, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemTestsBinding bind(View rootView) {
        // id holds the view looked up last; it is reported when that view is missing.
        int id;
        // Order here is cv_btn, cv_date, cv_point, tv_header. If cv_date and tv_header are both
        // absent, only cv_date is named.
        missingId: {
            id = R.id.cv_btn;
            Button cvBtn = rootView.findViewById(id);
            if (cvBtn == null) {
                break missingId;
            }
            id = R.id.cv_date;
            TextView cvDate = rootView.findViewById(id);
            if (cvDate == null) {
                break missingId;
            }
            id = R.id.cv_point;
            TextView cvPoint = rootView.findViewById(id);
            if (cvPoint == null) {
                break missingId;
            }
            id = R.id.tv_header;
            TextView tvHeader = rootView.findViewById(id);
            if (tvHeader == null) {
                break missingId;
            }
            // The cast expects a CardView root; a different root type throws ClassCastException
            // after every lookup has passed.
            return new ItemTestsBinding((CardView) rootView, cvBtn, cvDate, cvPoint, tvHeader);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
