/*
 * Gives typed access to the file_fragment layout: a FrameLayout holding a file list and an
 * included empty-page section. inflate creates the layout from R.layout.file_fragment and passes
 * it to bind. bind finds the include by id, binds it with LayoutEmptyPageBinding.bind, then finds
 * the list. The result holds the nested binding and the RecyclerView, so callers reach the
 * empty-page views through inclEmptyPage.
 */
package com.tortarel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortarel.R;

public final class FileFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds a nested binding for the included section, not the included view itself.
   */
  @NonNull
  public final LayoutEmptyPageBinding inclEmptyPage;

  @NonNull
  public final RecyclerView rvFiles;

  /**
   * The constructor is private, so all instances come from bind.
   */
  private FileFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull LayoutEmptyPageBinding inclEmptyPage, @NonNull RecyclerView rvFiles) {
    this.rootView = rootView;
    this.inclEmptyPage = inclEmptyPage;
    this.rvFiles = rvFiles;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FileFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is left to addView below, so the returned
    // root is the FrameLayout.
    View root = inflater.inflate(R.layout.file_fragment, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FileFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    // The include is checked first. If incl_empty_page is missing, id holds R.id.incl_empty_page
    // and rv_files is never looked up.
    missingId: {
      id = R.id.incl_empty_page;
      View inclEmptyPage = rootView.findViewById(id);
      if (inclEmptyPage == null) {
        break missingId;
      }
      // The nested bind runs before rv_files is checked, so it has already run when the list turns
      // out to be missing.
      LayoutEmptyPageBinding binding_inclEmptyPage = LayoutEmptyPageBinding.bind(inclEmptyPage);

      id = R.id.rv_files;
      RecyclerView rvFiles = rootView.findViewById(id);
      if (rvFiles == null) {
        break missingId;
      }

      // Reached only when both views exist. The cast requires the layout's top view to be a
      // FrameLayout.
      return new FileFragmentBinding((FrameLayout) rootView, binding_inclEmptyPage, rvFiles);
    }
    // Turns whichever id failed into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
