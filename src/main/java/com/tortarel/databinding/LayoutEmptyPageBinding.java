/*
 * Wraps the empty-page layout, whose root is a single TextView, so callers reach that text through
 * a typed field. Both inflate overloads end in bind, which casts the root and stores it twice, as
 * the root and as tvEmptyPage, so both fields refer to the same view.
 */
package com.tortarel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortarel.R;

public final class LayoutEmptyPageBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvEmptyPage;

  private LayoutEmptyPageBinding(@NonNull TextView rootView, @NonNull TextView tvEmptyPage) {
    this.rootView = rootView;
    this.tvEmptyPage = tvEmptyPage;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false uses parent only to build layout params, and the view is added below
    // only when asked, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_empty_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyPageBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view must itself be a TextView; any other view type fails this cast with
    // ClassCastException.
    TextView tvEmptyPage = (TextView) rootView;
    return new LayoutEmptyPageBinding((TextView) rootView, tvEmptyPage);
  }
}
