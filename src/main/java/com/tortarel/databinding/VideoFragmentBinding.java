/*
 * Binds the video fragment layout: a FrameLayout root containing the empty-page view under id
 * incl_empty_page and a RecyclerView under id rv_video_list. bind finds the empty-page view and
 * wraps it in its own LayoutEmptyPageBinding, so its text is reached through
 * inclEmptyPage.tvEmptyPage. It then finds the list, and the first absent id ends the search and
 * is reported by name. inflate inflates detached, optionally attaches, then binds.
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

public final class VideoFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LayoutEmptyPageBinding inclEmptyPage;

  @NonNull
  public final RecyclerView rvVideoList;

  private VideoFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull LayoutEmptyPageBinding inclEmptyPage, @NonNull RecyclerView rvVideoList) {
    this.rootView = rootView;
    this.inclEmptyPage = inclEmptyPage;
    this.rvVideoList = rvVideoList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens only after inflation, so a true flag with a null parent cannot be used.
    View root = inflater.inflate(R.layout.video_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoFragmentBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id and is reported by resource name.
    int id;
    missingId: {
      // Looked up as a plain View because LayoutEmptyPageBinding.bind accepts any View and does
      // the TextView cast itself.
      View inclEmptyPage = rootView.findViewById(R.id.incl_empty_page);
      if (inclEmptyPage == null) {
        id = R.id.incl_empty_page;
        break missingId;
      }
      // Runs before the list lookup, so a non-TextView under incl_empty_page throws
      // ClassCastException even when rv_video_list is also missing.
      LayoutEmptyPageBinding binding_inclEmptyPage = LayoutEmptyPageBinding.bind(inclEmptyPage);

      RecyclerView rvVideoList = rootView.findViewById(R.id.rv_video_list);
      if (rvVideoList == null) {
        id = R.id.rv_video_list;
        break missingId;
      }

      // The root must be a FrameLayout; the nested binding, not the raw view, is stored for the
      // empty page.
      return new VideoFragmentBinding((FrameLayout) rootView, binding_inclEmptyPage, rvVideoList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
