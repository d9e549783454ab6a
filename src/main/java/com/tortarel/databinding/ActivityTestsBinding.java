/*
 * Gives typed access to the six children of the activity_tests layout: a send button, a list, a
 * web view and three texts. inflate creates the layout from R.layout.activity_tests and passes its
 * root to bind. bind resolves each child by id and builds the immutable binding only if all of
 * them exist; otherwise it throws a NullPointerException naming the first missing id.
 */
package com.tortarel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortarel.R;

public final class ActivityTestsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnTestSend;

  @NonNull
  public final RecyclerView rvTests;

  @NonNull
  public final TextView tSource;

  /**
   * Despite its prefix, this field is typed as a WebView. The lookup below assigns the result to a
   * WebView, so the layout's view with this id must be one.
   */
  @NonNull
  public final WebView tvDescription;

  @NonNull
  public final TextView tvSource;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor is private; bind is the only caller, and it passes views already checked as
   * non-null.
   */
  private ActivityTestsBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnTestSend,
      @NonNull RecyclerView rvTests, @NonNull TextView tSource, @NonNull WebView tvDescription,
      @NonNull TextView tvSource, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnTestSend = btnTestSend;
    this.rvTests = rvTests;
    this.tSource = tSource;
    this.tvDescription = tvDescription;
    this.tvSource = tvSource;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is handled explicitly below, so this call
    // always returns the layout root.
    View root = inflater.inflate(R.layout.activity_tests, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    // Checks run in declaration order. With tv_source missing, for instance, id holds
    // R.id.tv_source at the break, and tv_title is never looked up.
    missingId: {
      id = R.id.btn_test_send;
      Button btnTestSend = rootView.findViewById(id);
      if (btnTestSend == null) {
        break missingId;
      }

      id = R.id.rv_tests;
      RecyclerView rvTests = rootView.findViewById(id);
      if (rvTests == null) {
        break missingId;
      }

      id = R.id.t_source;
      TextView tSource = rootView.findViewById(id);
      if (tSource == null) {
        break missingId;
      }

      id = R.id.tv_description;
      WebView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_source;
      TextView tvSource = rootView.findViewById(id);
      if (tvSource == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only if all six views were found. The root cast requires the top view to be a
      // ConstraintLayout.
      return new ActivityTestsBinding((ConstraintLayout) rootView, btnTestSend, rvTests, tSource,
          tvDescription, tvSource, tvTitle);
    }
    // Converts the failing numeric id into its readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
