/*
 * Binds the text fragment layout: a FrameLayout root with a TextView under id incl_empty_page and
 * a WebView under id wv_text. inflate creates the root, optionally attaches it, then calls bind.
 * bind resolves both children in order, and the first one missing stops the search and its id name
 * goes into a NullPointerException. Unlike the video layout, the empty-page view is exposed here
 * as a bare TextView, not as a nested LayoutEmptyPageBinding.
 */
package com.tortarel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortarel.R;

public final class TextFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView inclEmptyPage;

  @NonNull
  public final WebView wvText;

  private TextFragmentBinding(@NonNull FrameLayout rootView, @NonNull TextView inclEmptyPage,
      @NonNull WebView wvText) {
    this.rootView = rootView;
    this.inclEmptyPage = inclEmptyPage;
    this.wvText = wvText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same attach pattern as the other bindings: inflate detached, then add only when asked, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.text_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextFragmentBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id and is reported by resource name.
    int id;
    missingId: {
      // Checked before wv_text, so when both views are missing the error names incl_empty_page.
      TextView inclEmptyPage = rootView.findViewById(R.id.incl_empty_page);
      if (inclEmptyPage == null) {
        id = R.id.incl_empty_page;
        break missingId;
      }

      WebView wvText = rootView.findViewById(R.id.wv_text);
      if (wvText == null) {
        id = R.id.wv_text;
        break missingId;
      }

      // Reached only when both children were found; the root must be a FrameLayout for this cast
      // to succeed.
      return new TextFragmentBinding((FrameLayout) rootView, inclEmptyPage, wvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
