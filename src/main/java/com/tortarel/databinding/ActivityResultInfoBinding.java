/*
 * Binds R.layout.activity_result_info to three views, two TextViews and a Button. inflate creates
 * the tree, optionally adds it to a parent, and passes it to bind. bind resolves each id before
 * building the instance, and a missing view raises NullPointerException with the absent id's
 * resource name.
 */
package com.tortarel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tortarel.R;

public final class ActivityResultInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView TvResultInfo;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final TextView tvPoint;

  private ActivityResultInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView TvResultInfo, @NonNull Button btnBack, @NonNull TextView tvPoint) {
    this.rootView = rootView;
    this.TvResultInfo = TvResultInfo;
    this.btnBack = btnBack;
    this.tvPoint = tvPoint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResultInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResultInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout parameters; attaching is done below, so root stays the
    // layout's own root for bind.
    View root = inflater.inflate(R.layout.activity_result_info, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResultInfoBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // with its id set, so the error can name it.
    int id;
    missingId: {
      // The layout id is _tv_result_info, while the field keeps the spelling TvResultInfo; a
      // layout change must keep that id, or binding fails at this first lookup.
      id = R.id._tv_result_info;
      TextView TvResultInfo = rootView.findViewById(id);
      if (TvResultInfo == null) {
        break missingId;
      }

      id = R.id.btn_back;
      Button btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.tv_point;
      TextView tvPoint = rootView.findViewById(id);
      if (tvPoint == null) {
        break missingId;
      }

      // Casting to ConstraintLayout assumes the layout root has that type; otherwise
      // ClassCastException follows the successful lookups.
      return new ActivityResultInfoBinding((ConstraintLayout) rootView, TvResultInfo, btnBack,
          tvPoint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
