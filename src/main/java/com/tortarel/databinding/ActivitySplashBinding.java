/*
 * Binds R.layout.activity_splash to two ImageViews and two TextViews. inflate feeds bind, and bind
 * builds the instance only when all four ids resolve. The first absent id, in lookup order, stops
 * binding with a NullPointerException carrying its resource name.
 */
package com.tortarel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tortarel.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgMain;

  @NonNull
  public final TextView tvDesc;

  /**
   * Declared as ImageView. The lookup assigns to that type, so the tv_title view in the layout
   * must be an ImageView or a subclass, or ClassCastException is thrown.
   */
  @NonNull
  public final ImageView tvTitle;

  @NonNull
  public final TextView tvWelcome;

  private ActivitySplashBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgMain,
      @NonNull TextView tvDesc, @NonNull ImageView tvTitle, @NonNull TextView tvWelcome) {
    this.rootView = rootView;
    this.imgMain = imgMain;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
    this.tvWelcome = tvWelcome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout parameters; attaching happens separately below, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // with its id set, so the error can name it.
    int id;
    missingId: {
      id = R.id.img_main;
      ImageView imgMain = rootView.findViewById(id);
      if (imgMain == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      ImageView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_welcome;
      TextView tvWelcome = rootView.findViewById(id);
      if (tvWelcome == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws after all four lookups have
      // succeeded.
      return new ActivitySplashBinding((ConstraintLayout) rootView, imgMain, tvDesc, tvTitle,
          tvWelcome);
    }
    // Example: if tv_desc is missing, img_main has already resolved, id holds R.id.tv_desc, and
    // the message ends in id/tv_desc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
