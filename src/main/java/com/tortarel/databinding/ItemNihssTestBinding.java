/*
 * Gives typed access to the question, counter, description and answer group of the item_nihss_test
 * layout. The inflate overloads create the view tree and pass it to bind. bind looks up the four
 * children in a fixed order and either builds the binding or throws a NullPointerException naming
 * the first id it could not find.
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

public final class ItemNihssTestBinding implements ViewBinding {
    private final CardView rootView;

    public final TextView questionCount;

    public final RadioGroup radioGroupAnswers;

    public final TextView tvDescription;

    public final TextView tvQuestion;

    private ItemNihssTestBinding(CardView rootView, TextView questionCount,
                                 RadioGroup radioGroupAnswers, TextView tvDescription,
                                 TextView tvQuestion) {
        this.rootView = rootView;
        this.questionCount = questionCount;
        this.radioGroupAnswers = radioGroupAnswers;
        this.tvDescription = tvDescription;
        this.tvQuestion = tvQuestion;
    }

    @Override
    public CardView getRoot() {
        return rootView;
    }

    public static ItemNihssTestBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemNihssTestBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                               boolean attachToParent) {
        // attach is always false at inflation. attachToParent alone decides the addView below,
        // which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_nihss_test, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemNihssTestBinding bind(View rootView) {
        // id holds the view looked up last; it is reported when that view is missing.
        int id;
        // Lookups run in the order question_count, radio_group_answers, tv_description,
        // tv_question. If tv_description is absent, tv_question is never searched and the message
        // names tv_description.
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
            id = R.id.tv_description;
            TextView tvDescription = rootView.findViewById(id);
            if (tvDescription == null) {
                break missingId;
            }
            id = R.id.tv_question;
            TextView tvQuestion = rootView.findViewById(id);
            if (tvQuestion == null) {
                break missingId;
            }
            // The cast expects a CardView root; any other root type makes bind throw
            // ClassCastException once every lookup has passed.
            return new ItemNihssTestBinding((CardView) rootView, questionCount, radioGroupAnswers,
                    tvDescription, tvQuestion);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
