/*
 * Gives typed access to the question text, counter and answer group of the item_bartel_test
 * layout. The inflate overloads turn the layout into a view and pass it to bind. bind looks up the
 * three children in a fixed order, then either builds the binding or reports the first id it could
 * not find.
 */
package com.tortarel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.tortarel.R;

public final class ItemBartelTestBinding implements ViewBinding {
    private final CardView rootView;

    public final TextView questionCount;

    public final RadioGroup radioGroupAnswers;

    public final TextView tvQuestion;

    private ItemBartelTestBinding(CardView rootView, TextView questionCount,
                                  RadioGroup radioGroupAnswers, TextView tvQuestion) {
        this.rootView = rootView;
        this.questionCount = questionCount;
        this.radioGroupAnswers = radioGroupAnswers;
        this.tvQuestion = tvQuestion;
    }

    @Override
    public CardView getRoot() {
        return rootView;
    }

    public static ItemBartelTestBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    public static ItemBartelTestBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_bartel_test, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemBartelTestBinding bind(View rootView) {
        // id holds the view looked up last; it is reported when that view is missing.
        int id;
        // Each failed lookup breaks out of this block to the throw below. For example, if
        // question_count and radio_group_answers are found but tv_question is not, id still equals
        // R.id.tv_question at the break, so that name appears in the message.
        missingId: {
            id = R.id.question_count;
            TextView questionCount = rootView.findViewById(id);
            if (questionCount == null) {
                break missingId;
            }
            id = R.id.radio_group_answers;
            RadioGroup radioGroupAnswers = rootView.findViewById(id);
            if (radioGroupAnswers == null) {
                break missingId;
            }
            id = R.id.tv_question;
            TextView tvQuestion = rootView.findViewById(id);
            if (tvQuestion == null) {
                break missingId;
            }
            // The cast assumes the layout's root is a CardView; any other root type makes bind
            // throw ClassCastException after all lookups succeed.
            return new ItemBartelTestBinding((CardView) rootView, questionCount, radioGroupAnswers,
                    tvQuestion);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
