/*
 * Wraps the custom_toolbar_profile layout, a Toolbar root with a custom_title TextView inside.
 * inflate creates the layout and hands it to bind. bind looks up the title and reuses the root as
 * the toolbar field. A missing title raises a NullPointerException naming custom_title, and a
 * non-Toolbar root raises ClassCastException.
 */
package com.tortarel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.tortarel.R;

public final class CustomToolbarProfileBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final TextView customTitle;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The constructor is private. The toolbar argument is always the same view as rootView.
   */
  private CustomToolbarProfileBinding(@NonNull Toolbar rootView, @NonNull TextView customTitle,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.customTitle = customTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomToolbarProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomToolbarProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the explicit addView below keeps the returned root
    // as the Toolbar.
    View root = inflater.inflate(R.layout.custom_toolbar_profile, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true fails at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomToolbarProfileBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    // With a single lookup, a failure always leaves id equal to R.id.custom_title.
    missingId: {
      id = R.id.custom_title;
      TextView customTitle = rootView.findViewById(id);
      if (customTitle == null) {
        break missingId;
      }

      // The root serves as the toolbar, so the layout's top view must be a Toolbar for this cast
      // to succeed.
      Toolbar toolbar = (Toolbar) rootView;

      return new CustomToolbarProfileBinding((Toolbar) rootView, customTitle, toolbar);
    }
    // Resolves R.id.custom_title to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
