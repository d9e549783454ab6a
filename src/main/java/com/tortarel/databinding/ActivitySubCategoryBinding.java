/*
 * Binds R.layout.activity_sub_category, whose only required child is one RecyclerView, to a
 * binding object. inflate creates the tree and passes it to bind, which checks that single id.
 */
package com.tortarel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortarel.R;

public final class ActivitySubCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvSubCategory;

  private ActivitySubCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvSubCategory) {
    this.rootView = rootView;
    this.rvSubCategory = rvSubCategory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of inflation so root stays the layout's own root; attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_sub_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubCategoryBinding bind(@NonNull View rootView) {
    // With a single view there is no labelled block: the lookup is checked directly and throws at
    // once if it is absent, with the id's resource name in the message.
    int id = R.id.rv_sub_category;
    RecyclerView rvSubCategory = rootView.findViewById(id);
    if (rvSubCategory == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a ConstraintLayout; any other type throws ClassCastException here.
    return new ActivitySubCategoryBinding((ConstraintLayout) rootView, rvSubCategory);
  }
}
