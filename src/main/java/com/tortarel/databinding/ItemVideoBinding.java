/*
 * Gives typed access to the card, thumbnail and three text views of the item_video layout. The
 * inflate overloads build the tree and pass it to bind. bind runs five lookups in turn and wraps
 * the results with the root, or throws with the name of the first id it could not find. The source
 * and tv_source ids are the same R ids that ItemImageBinding looks up.
 */
package com.tortarel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tortarel.R;

public final class ItemVideoBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final CardView cvVideo;

    public final ImageView ivVideo;

    public final TextView source;

    public final TextView tvSource;

    public final TextView tvVideo;

    private ItemVideoBinding(ConstraintLayout rootView, CardView cvVideo, ImageView ivVideo,
                             TextView source, TextView tvSource, TextView tvVideo) {
        this.rootView = rootView;
        this.cvVideo = cvVideo;
        this.ivVideo = ivVideo;
        this.source = source;
        this.tvSource = tvSource;
        this.tvVideo = tvVideo;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ItemVideoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemVideoBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                           boolean attachToParent) {
        // attach is always false at inflation; the root is added to parent only below, and only
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.item_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemVideoBinding bind(View rootView) {
        // id holds the view looked up last; it is reported when that view is missing.
        int id;
        // Five lookups in order: cv_video, iv_video, source, tv_source, tv_video. A break at any
        // of them leaves id on that one, so a tree lacking only tv_video reports tv_video.
        missingId: {
            id = R.id.cv_video;
            CardView cvVideo = rootView.findViewById(id);
            if (cvVideo == null) {
                break missingId;
            }
            id = R.id.iv_video;
            ImageView ivVideo = rootView.findViewById(id);
            if (ivVideo == null) {
                break missingId;
            }
            id = R.id.source;
            TextView source = rootView.findViewById(id);
            if (source == null) {
                break missingId;
            }
            id = R.id.tv_source;
            TextView tvSource = rootView.findViewById(id);
            if (tvSource == null) {
                break missingId;
            }
            id = R.id.tv_video;
            TextView tvVideo = rootView.findViewById(id);
            if (tvVideo == null) {
                break missingId;
            }
            // The cast requires a ConstraintLayout root; any other root type throws
            // ClassCastException.
            return new ItemVideoBinding((ConstraintLayout) rootView, cvVideo, ivVideo, source,
                    tvSource, tvVideo);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
