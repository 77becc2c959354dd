/*
 * Binds activity_video_cover, a RelativeLayout holding a background image, an included title bar,
 * a FrameLayout container, two TextViews and a StandardGSYVideoPlayer from the GSYVideoPlayer
 * library. bind looks up the six children in order and hands the include's root to
 * IncludeTitleBinding.bind, so the title views arrive as a nested binding. An instance is built
 * only when every lookup succeeds, and the first missing ID is reported by name.
 */
package com.bl.twd.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bl.twd.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public final class VideoCoverBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout root;
    @NonNull
    public final ImageView bgIv;
    /**
     * includeTitle holds a nested binding rather than a View; the include root found in bind is
     * not kept as a separate field.
     */
    @NonNull
    public final IncludeTitleBinding includeTitle;
    @NonNull
    public final FrameLayout playerContainer;
    @NonNull
    public final TextView switchTv;
    /**
     * The layout must place a StandardGSYVideoPlayer under video_player; the cast in bind fails
     * with ClassCastException on any other view.
     */
    @NonNull
    public final StandardGSYVideoPlayer videoPlayer;
    @NonNull
    public final TextView videoTv;

    private VideoCoverBinding(@NonNull RelativeLayout relativeLayout, @NonNull ImageView imageView, @NonNull IncludeTitleBinding titleBinding, @NonNull FrameLayout frameLayout, @NonNull TextView textView, @NonNull StandardGSYVideoPlayer videoPlayer2, @NonNull TextView textView2) {
        this.root = relativeLayout;
        this.bgIv = imageView;
        this.includeTitle = titleBinding;
        this.playerContainer = frameLayout;
        this.switchTv = textView;
        this.videoPlayer = videoPlayer2;
        this.videoTv = textView2;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static VideoCoverBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static VideoCoverBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.activity_video_cover, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static VideoCoverBinding bind(@NonNull View view) {
        // i tracks the ID being looked up so the final throw can name whichever one was missing.
        int i = R.id.bg_iv;
        ImageView imageView = (ImageView) view.findViewById(i);
        if (imageView != null) {
            i = R.id.include_title;
            View findViewById = view.findViewById(i);
            if (findViewById != null) {
                // No try surrounds this call, so an exception raised while binding the include's
                // children propagates from here unchanged rather than through the throw below.
                IncludeTitleBinding bind = IncludeTitleBinding.bind(findViewById);
                i = R.id.player_container;
                FrameLayout frameLayout = (FrameLayout) view.findViewById(i);
                if (frameLayout != null) {
                    i = R.id.switch_tv;
                    TextView textView = (TextView) view.findViewById(i);
                    if (textView != null) {
                        i = R.id.video_player;
                        StandardGSYVideoPlayer standardGSYVideoPlayer = (StandardGSYVideoPlayer) view.findViewById(i);
                        if (standardGSYVideoPlayer != null) {
                            i = R.id.video_tv;
                            TextView textView2 = (TextView) view.findViewById(i);
                            if (textView2 != null) {
                                return new VideoCoverBinding((RelativeLayout) view, imageView, bind, frameLayout, textView, standardGSYVideoPlayer, textView2);
                            }
                        }
                    }
                }
            }
        }
        // Example: if bg_iv and include_title are present but player_container is absent, i holds
        // R.id.player_container when this line runs, and that name appears in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
