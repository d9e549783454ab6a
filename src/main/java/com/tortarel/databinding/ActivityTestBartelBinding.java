/*
 * Binds R.layout.activity_test_bartel to six views: a Button, a RecyclerView, three TextViews and
 * a WebView. inflate builds the tree, optionally adds it to a parent, and calls bind. bind
 * resolves the ids in a fixed order and creates the instance only when every one is found.
 * Otherwise it throws NullPointerException with the first missing id's resource name.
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

public final class ActivityTestBartelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final RecyclerView rvQuestions;

  /**
   * source and tvSource are separate TextViews with ids source and tv_source, and both are
   * required.
   */
  @NonNull
  public final TextView source;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvSource;

  /**
   * Only the WebView reference is held; this class applies no settings, client or content to it.
   */
  @NonNull
  public final WebView webViewDescription;

  private ActivityTestBartelBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSend,
      @NonNull RecyclerView rvQuestions, @NonNull TextView source, @NonNull TextView tvHeader,
      @NonNull TextView tvSource, @NonNull WebView webViewDescription) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.rvQuestions = rvQuestions;
    this.source = source;
    this.tvHeader = tvHeader;
    this.tvSource = tvSource;
    this.webViewDescription = webViewDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestBartelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestBartelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes layout parameters only; attaching is left to the addView below, so root is
    // the layout's own root.
    View root = inflater.inflate(R.layout.activity_test_bartel, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; a null parent makes this call
      // throw.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestBartelBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // with its id set, so the error can name it.
    int id;
    missingId: {
      id = R.id.btn_send;
      Button btnSend = rootView.findViewById(id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.rv_questions;
      RecyclerView rvQuestions = rootView.findViewById(id);
      if (rvQuestions == null) {
        break missingId;
      }

      id = R.id.source;
      TextView source = rootView.findViewById(id);
      if (source == null) {
        break missingId;
      }

      id = R.id.tv_header;
      TextView tvHeader = rootView.findViewById(id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tv_source;
      TextView tvSource = rootView.findViewById(id);
      if (tvSource == null) {
        break missingId;
      }

      id = R.id.webViewDescription;
      WebView webViewDescription = rootView.findViewById(id);
      if (webViewDescription == null) {
        break missingId;
      }

      // Assumes a ConstraintLayout root; any other root type throws ClassCastException after all
      // six lookups pass.
      return new ActivityTestBartelBinding((ConstraintLayout) rootView, btnSend, rvQuestions,
          source, tvHeader, tvSource, webViewDescription);
    }
    // Example: if the WebView is missing, the five lookups before it succeed, and the message ends
    // in id/webViewDescription.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
