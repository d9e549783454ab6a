/*
 * Wraps the custom_toolbar layout, a Toolbar root holding three ImageViews. inflate creates the
 * layout from R.layout.custom_toolbar and delegates to bind. bind finds custom_image, custom_lang
 * and custom_title in that order, then uses the root itself as the toolbar field. The first image
 * that is missing ends the lookup with a NullPointerException naming it.
 */
package com.tortarel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.tortarel.R;

public final class CustomToolbarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ImageView customImage;

  @NonNull
  public final ImageView customLang;

  /**
   * Typed as an ImageView. The lookup below assigns custom_title to an ImageView, so this layout's
   * custom_title must be an image.
   */
  @NonNull
  public final ImageView customTitle;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The constructor is private. The toolbar argument always refers to the same object as rootView.
   */
  private CustomToolbarBinding(@NonNull Toolbar rootView, @NonNull ImageView customImage,
      @NonNull ImageView customLang, @NonNull ImageView customTitle, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.customImage = customImage;
    this.customLang = customLang;
    this.customTitle = customTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses the parent for layout params only, and addView below attaches the view, so
    // the result is always the Toolbar.
    View root = inflater.inflate(R.layout.custom_toolbar, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomToolbarBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    // Lookups stop at the first failure. If custom_lang is missing, custom_image has been found,
    // id holds R.id.custom_lang, and custom_title is never searched.
    missingId: {
      id = R.id.custom_image;
      ImageView customImage = rootView.findViewById(id);
      if (customImage == null) {
        break missingId;
      }

      id = R.id.custom_lang;
      ImageView customLang = rootView.findViewById(id);
      if (customLang == null) {
        break missingId;
      }

      id = R.id.custom_title;
      ImageView customTitle = rootView.findViewById(id);
      if (customTitle == null) {
        break missingId;
      }

      // The toolbar is the root itself, not a child. This cast throws ClassCastException if the
      // root is another view type.
      Toolbar toolbar = (Toolbar) rootView;

      return new CustomToolbarBinding((Toolbar) rootView, customImage, customLang, customTitle,
          toolbar);
    }
    // Converts the saved id into its resource name so the error states which of the three images
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
