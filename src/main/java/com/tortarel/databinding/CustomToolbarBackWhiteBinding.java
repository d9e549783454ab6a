/*
 * Wraps the custom_toolbar_back_white layout, whose top view is the Toolbar itself, so bind
 * performs no lookups by id. inflate creates the layout from R.layout.custom_toolbar_back_white
 * and passes it to bind, which checks for null and casts.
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

public final class CustomToolbarBackWhiteBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The constructor is private. bind passes the same Toolbar object twice, so the toolbar field
   * and getRoot match.
   */
  private CustomToolbarBackWhiteBinding(@NonNull Toolbar rootView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomToolbarBackWhiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomToolbarBackWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params. Attachment is done by hand below, so the Toolbar
    // is what gets returned.
    View root = inflater.inflate(R.layout.custom_toolbar_back_white, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomToolbarBackWhiteBinding bind(@NonNull View rootView) {
    // This check runs even though the parameter is annotated, and reports the null under the name
    // rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a Toolbar makes this cast throw ClassCastException.
    Toolbar toolbar = (Toolbar) rootView;

    return new CustomToolbarBackWhiteBinding((Toolbar) rootView, toolbar);
  }
}
