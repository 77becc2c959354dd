/*
 * Gives typed access to the five child views of the dialog_select_storyboard_frame_draw_mode3
 * layout: a method label, two RecyclerViews, an apply text, and the layout around the video ratio
 * list. inflate creates the layout and hands its root to bind, which resolves each ID in order and
 * calls the constructor only once all five are found. A missing view ends in a
 * NullPointerException naming that view's resource.
 */
package com.bl.twd.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bl.twd.R;

public final class StoryboardDrawModeBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final TextView generateMethodText;

    /**
     * Bound from R.id.recycler_view; it is a separate list from videoRatioList, which sits at
     * R.id.video_ratio_list.
     */
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Bound from R.id.tv_apply, the same ID name CartoonTweetBinding resolves; each binding
     * searches only under its own root.
     */
    @NonNull
    public final TextView applyText;

    @NonNull
    public final LinearLayout videoRatioLayout;

    @NonNull
    public final RecyclerView videoRatioList;

    private StoryboardDrawModeBinding(@NonNull ConstraintLayout rootLayout, @NonNull TextView generateMethodText, @NonNull RecyclerView recyclerView, @NonNull TextView applyText, @NonNull LinearLayout videoRatioLayout, @NonNull RecyclerView videoRatioList) {
        this.rootLayout = rootLayout;
        this.generateMethodText = generateMethodText;
        this.recyclerView = recyclerView;
        this.applyText = applyText;
        this.videoRatioLayout = videoRatioLayout;
        this.videoRatioList = videoRatioList;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static StoryboardDrawModeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent supplies LayoutParams during inflation even though attaching is deferred, and it must
     * be non-null when attachToParent is true.
     */
    @NonNull
    public static StoryboardDrawModeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_select_storyboard_frame_draw_mode3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Requires a ConstraintLayout root, because rootView is cast for the constructor. The lookups
     * are nested, so any null stops the chain before construction.
     */
    @NonNull
    public static StoryboardDrawModeBinding bind(@NonNull View rootView) {
        int id = R.id.generate_method;
        TextView generateMethodTv = rootView.findViewById(id);
        if (generateMethodTv != null) {
            id = R.id.recycler_view;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView != null) {
                id = R.id.tv_apply;
                TextView applyTv = rootView.findViewById(id);
                if (applyTv != null) {
                    id = R.id.video_ratio_layout;
                    LinearLayout videoRatioLayout = rootView.findViewById(id);
                    if (videoRatioLayout != null) {
                        id = R.id.video_ratio_list;
                        RecyclerView videoRatioList = rootView.findViewById(id);
                        if (videoRatioList != null) {
                            return new StoryboardDrawModeBinding((ConstraintLayout) rootView, generateMethodTv, recyclerView, applyTv, videoRatioLayout, videoRatioList);
                        }
                    }
                }
            }
        }
        // Example: with video_ratio_layout missing, the first three checks pass, id equals
        // R.id.video_ratio_layout, and that resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
