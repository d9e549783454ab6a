/*
 * Wraps the custom_toolbar_back layout, whose top view is itself the Toolbar, so no child lookups
 * are needed. inflate creates the layout and calls bind, which only checks for null and casts the
 * root.
 */
package com.tortarel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.tortarel.R;

public final class CustomToolbarBackBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Both arguments receive the same Toolbar object from bind, so toolbar and getRoot refer to one
   * view.
   */
  private CustomToolbarBackBinding(@NonNull Toolbar rootView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomToolbarBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomToolbarBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout params come from the parent, but attachment happens separately so the returned
    // root is the Toolbar.
    View root = inflater.inflate(R.layout.custom_toolbar_back, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomToolbarBackBinding bind(@NonNull View rootView) {
    // Explicit check despite the annotation, so a null from a caller is reported as rootView
    // instead of failing later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // If the view is not a Toolbar, this cast throws ClassCastException.
    Toolbar toolbar = (Toolbar) rootView;

    return new CustomToolbarBackBinding((Toolbar) rootView, toolbar);
  }
}
