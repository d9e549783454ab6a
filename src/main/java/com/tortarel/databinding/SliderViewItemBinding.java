/*
 * Binds the slider item layout: a LinearLayout root holding a ZoomageView with id image_item.
 * inflate creates the layout, optionally attaches it to the parent, then hands the root to bind.
 * bind looks the image up by id and, if it is absent, fails with the id's resource name. Callers
 * reach the image through imageItem and the root through getRoot.
 */
package com.tortarel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortarel.R;
import com.jsibbold.zoomage.ZoomageView;

public final class SliderViewItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ZoomageView imageItem;

  private SliderViewItemBinding(@NonNull LinearLayout rootView, @NonNull ZoomageView imageItem) {
    this.rootView = rootView;
    this.imageItem = imageItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SliderViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SliderViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding afterwards gives the root parent-derived layout params while
    // attachment follows the flag; parent must be non-null when the flag is true.
    View root = inflater.inflate(R.layout.slider_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SliderViewItemBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id and is reported by resource name.
    int id;
    missingId: {
      // findViewById searches the root and all its descendants, so the image may sit at any depth
      // under the LinearLayout.
      ZoomageView imageItem = rootView.findViewById(R.id.image_item);
      if (imageItem == null) {
        id = R.id.image_item;
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new SliderViewItemBinding((LinearLayout) rootView, imageItem);
    }
    // Turns the numeric id back into its package:type/name string so the error names the missing
    // view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
