/*
 * Gives typed access to the views of the activity_test_type layout, made up of three
 * button-and-card groups plus header and label texts. inflate creates the layout and always
 * finishes in bind. bind looks up each of the twelve children by id, in declaration order, before
 * building an instance. Any absent child stops the lookup with a NullPointerException that names
 * it, so a returned binding always has all fields set.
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

public final class ActivityTestTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnBartela;

  @NonNull
  public final Button btnNihss;

  @NonNull
  public final Button btnRivermild;

  @NonNull
  public final CardView cvBartela;

  @NonNull
  public final CardView cvNihss;

  @NonNull
  public final CardView cvRivermild;

  @NonNull
  public final TextView tvBartelHeader;

  @NonNull
  public final TextView tvNihssHeader;

  @NonNull
  public final TextView tvNihssTestTypes;

  @NonNull
  public final TextView tvRivermidHeader;

  @NonNull
  public final TextView tvTestType;

  @NonNull
  public final TextView tvTestTypes;

  /**
   * The constructor is private, so instances come only from bind with every lookup already
   * verified.
   */
  private ActivityTestTypeBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnBartela,
      @NonNull Button btnNihss, @NonNull Button btnRivermild, @NonNull CardView cvBartela,
      @NonNull CardView cvNihss, @NonNull CardView cvRivermild, @NonNull TextView tvBartelHeader,
      @NonNull TextView tvNihssHeader, @NonNull TextView tvNihssTestTypes,
      @NonNull TextView tvRivermidHeader, @NonNull TextView tvTestType,
      @NonNull TextView tvTestTypes) {
    this.rootView = rootView;
    this.btnBartela = btnBartela;
    this.btnNihss = btnNihss;
    this.btnRivermild = btnRivermild;
    this.cvBartela = cvBartela;
    this.cvNihss = cvNihss;
    this.cvRivermild = cvRivermild;
    this.tvBartelHeader = tvBartelHeader;
    this.tvNihssHeader = tvNihssHeader;
    this.tvNihssTestTypes = tvNihssTestTypes;
    this.tvRivermidHeader = tvRivermidHeader;
    this.tvTestType = tvTestType;
    this.tvTestTypes = tvTestTypes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given a container's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. The parent is used only for layout params,
    // and the inflated root, not the parent, becomes the binding's root.
    View root = inflater.inflate(R.layout.activity_test_type, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must not be null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup first stores its id in id, so a break leaves the failing id behind for the message
   * below. Because the checks are sequential, a layout missing both btn_nihss and cv_nihss reports
   * only btn_nihss.
   */
  @NonNull
  public static ActivityTestTypeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      id = R.id.btn_bartela;
      Button btnBartela = rootView.findViewById(id);
      if (btnBartela == null) {
        break missingId;
      }

      id = R.id.btn_nihss;
      Button btnNihss = rootView.findViewById(id);
      if (btnNihss == null) {
        break missingId;
      }

      id = R.id.btn_rivermild;
      Button btnRivermild = rootView.findViewById(id);
      if (btnRivermild == null) {
        break missingId;
      }

      id = R.id.cv_bartela;
      CardView cvBartela = rootView.findViewById(id);
      if (cvBartela == null) {
        break missingId;
      }

      id = R.id.cv_nihss;
      CardView cvNihss = rootView.findViewById(id);
      if (cvNihss == null) {
        break missingId;
      }

      id = R.id.cv_rivermild;
      CardView cvRivermild = rootView.findViewById(id);
      if (cvRivermild == null) {
        break missingId;
      }

      id = R.id.tv_bartel_header;
      TextView tvBartelHeader = rootView.findViewById(id);
      if (tvBartelHeader == null) {
        break missingId;
      }

      id = R.id.tv_nihss_header;
      TextView tvNihssHeader = rootView.findViewById(id);
      if (tvNihssHeader == null) {
        break missingId;
      }

      id = R.id.tv_nihss_test_types;
      TextView tvNihssTestTypes = rootView.findViewById(id);
      if (tvNihssTestTypes == null) {
        break missingId;
      }

      id = R.id.tv_rivermid_header;
      TextView tvRivermidHeader = rootView.findViewById(id);
      if (tvRivermidHeader == null) {
        break missingId;
      }

      id = R.id.tv_test_type;
      TextView tvTestType = rootView.findViewById(id);
      if (tvTestType == null) {
        break missingId;
      }

      id = R.id.tv_test_types;
      TextView tvTestTypes = rootView.findViewById(id);
      if (tvTestTypes == null) {
        break missingId;
      }

      // A top view of any class other than ConstraintLayout makes this cast throw
      // ClassCastException, even though all twelve children were found.
      return new ActivityTestTypeBinding((ConstraintLayout) rootView, btnBartela, btnNihss,
          btnRivermild, cvBartela, cvNihss, cvRivermild, tvBartelHeader, tvNihssHeader,
          tvNihssTestTypes, tvRivermidHeader, tvTestType, tvTestTypes);
    }
    // Resolves the saved id to its full resource name so the exception shows, for example, an
    // entry name like tv_test_type instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
