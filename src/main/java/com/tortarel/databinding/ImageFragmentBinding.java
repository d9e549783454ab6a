/*
 * Gives typed access to the views of the image_fragment layout. Both inflate overloads end in
 * bind, which finds each required child under the root by id and throws if one is absent. The
 * private constructor is reached only from bind, so every instance holds non-null views.
 */
package com.tortarel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortarel.R;

public final class ImageFragmentBinding implements ViewBinding {
    private final FrameLayout rootView;

    /**
     * Holds a nested binding made from the included empty-page view rather than the raw view, so
     * that view's own children are reached through this object.
     */
    public final LayoutEmptyPageBinding inclEmptyPage;

    public final RecyclerView rvImages;

    private ImageFragmentBinding(FrameLayout rootView, LayoutEmptyPageBinding inclEmptyPage,
                                 RecyclerView rvImages) {
        this.rootView = rootView;
        this.inclEmptyPage = inclEmptyPage;
        this.rvImages = rvImages;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ImageFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ImageFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                               boolean attachToParent) {
        // Passing parent while attach is false lets the root take its layout params from parent,
        // and attaching is then done by hand below. Because of that, parent must be non-null
        // whenever attachToParent is true.
        View root = inflater.inflate(R.layout.image_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ImageFragmentBinding bind(View rootView) {
        // id holds the view looked up last; it is reported when that view is missing.
        int id;
        missingId: {
            id = R.id.incl_empty_page;
            View inclEmptyPage = rootView.findViewById(id);
            if (inclEmptyPage == null) {
                break missingId;
            }
            // The nested bind runs before rv_images is looked up, so any exception it throws
            // propagates first, even if rv_images is also absent.
            LayoutEmptyPageBinding binding_inclEmptyPage = LayoutEmptyPageBinding.bind(inclEmptyPage);
            id = R.id.rv_images;
            RecyclerView rvImages = rootView.findViewById(id);
            if (rvImages == null) {
                break missingId;
            }
            return new ImageFragmentBinding((FrameLayout) rootView, binding_inclEmptyPage, rvImages);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
