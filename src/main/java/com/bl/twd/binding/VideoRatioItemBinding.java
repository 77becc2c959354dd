/*
 * Binds one video ratio item layout, holding its ratio image, a RelativeLayout and its ratio text
 * beside the LinearLayout root. Callers inflate through this class or bind an existing item root.
 * bind looks the three views up in order and returns a binding only when all are present.
 */
package com.bl.twd.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bl.twd.R;

public final class VideoRatioItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final ImageView ivRatio;

    @NonNull
    public final RelativeLayout rlRatio;

    @NonNull
    public final TextView tvRatio;

    private VideoRatioItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivRatio, @NonNull RelativeLayout rlRatio, @NonNull TextView tvRatio) {
        this.root = rootView;
        this.ivRatio = ivRatio;
        this.rlRatio = rlRatio;
        this.tvRatio = tvRatio;
    }

    @NonNull
    public static VideoRatioItemBinding bind(@NonNull View rootView) {

        // When a lookup returns null, the break skips the return and id still holds the failing ID
        // for the message. If iv_ratio resolves but rl_ratio does not, the exception names
        // rl_ratio.
        int id = R.id.iv_ratio;
        missingView: {
        ImageView ivRatio = rootView.findViewById(id);
        if (ivRatio == null) {
            break missingView;
        }
        id = R.id.rl_ratio;
        RelativeLayout rlRatio = rootView.findViewById(id);
        if (rlRatio == null) {
            break missingView;
        }
        id = R.id.tv_ratio;
        TextView tvRatio = rootView.findViewById(id);
        if (tvRatio == null) {
            break missingView;
        }

        // Casting the root assumes the bound view is a LinearLayout; getRoot later returns this
        // same instance.
        return new VideoRatioItemBinding((LinearLayout) rootView, ivRatio, rlRatio, tvRatio);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static VideoRatioItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoRatioItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_video_ratio, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }
}
