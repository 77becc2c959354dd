/*
 * Gives typed access to the six ID'd child views of an inflated activity_video_work_editor layout,
 * including the SampleCoverVideo player and the ChineseNumberEditText input. Both inflate
 * overloads end in bind, which looks each view up once, in a fixed order. It either returns an
 * instance with every field set or throws naming the first ID it could not find. Instances hold
 * only view references, so each inflated root gets its own binding.
 */
package com.bl.twd.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bl.twd.R;
import com.bl.twd.video.SampleCoverVideo;
import com.bl.twd.widget.ChineseNumberEditText;

/**
 * A view binding for the layout file {@code activity_video_work_editor.xml}.
 * <p>
 * It contains references to all {@code View}s in the layout that have an ID.
 * Use {@link #inflate(LayoutInflater)} or {@link #inflate(LayoutInflater, ViewGroup, boolean)}
 * to obtain an instance.
 */
public final class ActivityVideoWorkEditorBinding implements ViewBinding {

    /**
     * The cast to RelativeLayout happens in bind only after all children are found, so a root of
     * another type fails there with ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootLayout;

    @NonNull
    public final ImageView bgIv;

    @NonNull
    public final RecyclerView imgRv;

    @NonNull
    public final ChineseNumberEditText inputEt;

    @NonNull
    public final TextView redrawTv;

    @NonNull
    public final TextView tvVideo;

    /**
     * findViewById's generic result is cast on assignment in bind, so a view under video_player
     * that is not a SampleCoverVideo throws ClassCastException rather than breaking out to the
     * missing-view error.
     */
    @NonNull
    public final SampleCoverVideo videoPlayer;

    private ActivityVideoWorkEditorBinding(
            @NonNull RelativeLayout rootLayout,
            @NonNull ImageView bgIv,
            @NonNull RecyclerView imgRv,
            @NonNull ChineseNumberEditText inputEt,
            @NonNull TextView redrawTv,
            @NonNull TextView tvVideo,
            @NonNull SampleCoverVideo videoPlayer
    ) {
        this.rootLayout = rootLayout;
        this.bgIv = bgIv;
        this.imgRv = imgRv;
        this.inputEt = inputEt;
        this.redrawTv = redrawTv;
        this.tvVideo = tvVideo;
        this.videoPlayer = videoPlayer;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityVideoWorkEditorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVideoWorkEditorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only so the root's layout_ attributes become LayoutParams; attachToRoot
        // stays false because LayoutInflater would otherwise return the parent, and bind must
        // receive the new root.
        View root = inflater.inflate(R.layout.activity_video_work_editor, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, as addView is called on it
            // unchecked.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityVideoWorkEditorBinding bind(@NonNull View rootView) {
        // The first missing view breaks out to the error below with its ID.
        int id;
        missingId: {
            id = R.id.bg_iv;
            ImageView bgIv = rootView.findViewById(id);
            if (bgIv == null) {
                break missingId;
            }

            id = R.id.img_rv;
            RecyclerView imgRv = rootView.findViewById(id);
            if (imgRv == null) {
                // Example: with bg_iv present and img_rv absent, id still holds R.id.img_rv here,
                // so the error names img_rv and the four later lookups never run.
                break missingId;
            }

            id = R.id.input_et;
            ChineseNumberEditText inputEt = rootView.findViewById(id);
            if (inputEt == null) {
                break missingId;
            }

            id = R.id.redraw_tv;
            TextView redrawTv = rootView.findViewById(id);
            if (redrawTv == null) {
                break missingId;
            }

            id = R.id.tv_video;
            TextView tvVideo = rootView.findViewById(id);
            if (tvVideo == null) {
                break missingId;
            }

            id = R.id.video_player;
            SampleCoverVideo videoPlayer = rootView.findViewById(id);
            if (videoPlayer == null) {
                break missingId;
            }

            return new ActivityVideoWorkEditorBinding((RelativeLayout) rootView, bgIv, imgRv, inputEt,
                    redrawTv, tvVideo, videoPlayer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
