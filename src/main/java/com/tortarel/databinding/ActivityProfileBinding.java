/*
 * Wraps the profile layout R.layout.activity_profile. inflate builds the view tree and passes it
 * to bind, and bind can also be called on a tree inflated elsewhere. bind looks up eleven required
 * child views by id and stores them in public final fields, so callers need no lookups of their
 * own. A missing view stops binding with a NullPointerException that names its resource id, and
 * the layout root must be a ConstraintLayout.
 */
package com.tortarel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tortarel.R;

public final class ActivityProfileBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which satisfies ViewBinding; it is the same
   * object that was passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAll;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final Button cvBtn;

  @NonNull
  public final Button cvBtnTest;

  @NonNull
  public final TextView cvDate;

  @NonNull
  public final TextView cvPoint;

  @NonNull
  public final TextView tvAbout;

  @NonNull
  public final TextView tvBirth;

  @NonNull
  public final TextView tvLast;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSurname;

  private ActivityProfileBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnAll,
      @NonNull CardView cardView, @NonNull Button cvBtn, @NonNull Button cvBtnTest,
      @NonNull TextView cvDate, @NonNull TextView cvPoint, @NonNull TextView tvAbout,
      @NonNull TextView tvBirth, @NonNull TextView tvLast, @NonNull TextView tvName,
      @NonNull TextView tvSurname) {
    this.rootView = rootView;
    this.btnAll = btnAll;
    this.cardView = cardView;
    this.cvBtn = cvBtn;
    this.cvBtnTest = cvBtnTest;
    this.cvDate = cvDate;
    this.cvPoint = cvPoint;
    this.tvAbout = tvAbout;
    this.tvBirth = tvBirth;
    this.tvLast = tvLast;
    this.tvName = tvName;
    this.tvSurname = tvSurname;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // For a view with no container: the root's layout parameters are not resolved against any
    // parent, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout parameters made for it, but attaching is left
    // to the addView below. That keeps the returned View as the layout's own root rather than the
    // parent, which bind needs.
    View root = inflater.inflate(R.layout.activity_profile, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; with a null parent this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // with its id set, so the error can name it.
    int id;
    missingId: {
      id = R.id.btn_all;
      Button btnAll = rootView.findViewById(id);
      if (btnAll == null) {
        break missingId;
      }

      id = R.id.card_view;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.cv_btn;
      Button cvBtn = rootView.findViewById(id);
      if (cvBtn == null) {
        break missingId;
      }

      id = R.id.cv_btn_test;
      Button cvBtnTest = rootView.findViewById(id);
      if (cvBtnTest == null) {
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

      id = R.id.tv_about;
      TextView tvAbout = rootView.findViewById(id);
      if (tvAbout == null) {
        break missingId;
      }

      id = R.id.tv_birth;
      TextView tvBirth = rootView.findViewById(id);
      if (tvBirth == null) {
        break missingId;
      }

      id = R.id.tv_last;
      TextView tvLast = rootView.findViewById(id);
      if (tvLast == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_surname;
      TextView tvSurname = rootView.findViewById(id);
      if (tvSurname == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type raises
      // ClassCastException here, after all lookups have already passed.
      return new ActivityProfileBinding((ConstraintLayout) rootView, btnAll, cardView, cvBtn,
          cvBtnTest, cvDate, cvPoint, tvAbout, tvBirth, tvLast, tvName, tvSurname);
    }
    // getResourceName returns package:type/entry, so a missing cv_btn gives a message ending in
    // id/cv_btn. Only the first missing view, in the order above, is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
