/*
 * Wraps the custom_toolbar_back_title layout, a Toolbar root holding one title TextView. inflate
 * creates the layout from R.layout.custom_toolbar_back_title and delegates to bind. bind finds
 * custom_title inside the root and treats the root itself as the toolbar. ActivityTestNihssBinding
 * reuses bind on an included view, so its failures surface there as well.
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

public final class CustomToolbarBackTitleBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final TextView customTitle;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The constructor is private. The toolbar argument is always the same object as rootView.
   */
  private CustomToolbarBackTitleBinding(@NonNull Toolbar rootView, @NonNull TextView customTitle,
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
  public static CustomToolbarBackTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomToolbarBackTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives the parent for layout params only; the explicit addView below attaches
    // the view, keeping the returned root as the Toolbar.
    View root = inflater.inflate(R.layout.custom_toolbar_back_title, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomToolbarBackTitleBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    // There is only one lookup, so a missing title always reports custom_title.
    missingId: {
      id = R.id.custom_title;
      TextView customTitle = rootView.findViewById(id);
      if (customTitle == null) {
        break missingId;
      }

      // The root doubles as the toolbar field. A non-Toolbar root makes this cast throw
      // ClassCastException after the title was already found.
      Toolbar toolbar = (Toolbar) rootView;

      return new CustomToolbarBackTitleBinding((Toolbar) rootView, customTitle, toolbar);
    }
    // Turns R.id.custom_title into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
