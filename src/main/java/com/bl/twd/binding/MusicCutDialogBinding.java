/*
 * Creates a typed view holder for the dialog_music_cut layout. The inflate overloads produce the
 * layout's root, and bind resolves ten required children by ID in a fixed order. bind stops with a
 * NullPointerException naming the first absent ID, or else returns a holder whose fields all point
 * into that single inflated tree. The root is exposed twice: once through getRoot and once as the
 * public dialogContainer field.
 */
package com.bl.twd.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bl.twd.R;
import com.bl.twd.widget.WaveCutView;

/**
 * The constructor is private, so bind is the only way to obtain an instance and every field is
 * non-null.
 */
public final class MusicCutDialogBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootLayout;

    @NonNull
    public final SeekBar durBar;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final RelativeLayout loadLayout;

    @NonNull
    public final FrameLayout mBottomLl;

    /**
     * This field has the custom WaveCutView type, so the layout must declare that class for the
     * m_cut_view ID; otherwise the assignment in bind fails with a ClassCastException.
     */
    @NonNull
    public final WaveCutView mCutView;

    @NonNull
    public final ImageView mPlayIv;

    /**
     * Holds the same object as rootLayout, because bind casts rootView for both rather than
     * looking up a child.
     */
    @NonNull
    public final RelativeLayout dialogContainer;

    @NonNull
    public final TextView okTv;

    @NonNull
    public final TextView playDurTv;

    @NonNull
    public final TextView totalDurTv;

    @NonNull
    public final TextView txtInfoTv;

    private MusicCutDialogBinding(@NonNull RelativeLayout rootLayout, @NonNull SeekBar durBar,
            @NonNull ImageView imageView, @NonNull RelativeLayout loadLayout,
            @NonNull FrameLayout mBottomLl, @NonNull WaveCutView mCutView,
            @NonNull ImageView mPlayIv, @NonNull RelativeLayout dialogContainer,
            @NonNull TextView okTv, @NonNull TextView playDurTv, @NonNull TextView totalDurTv,
            @NonNull TextView txtInfoTv) {
        this.rootLayout = rootLayout;
        this.durBar = durBar;
        this.imageView = imageView;
        this.loadLayout = loadLayout;
        this.mBottomLl = mBottomLl;
        this.mCutView = mCutView;
        this.mPlayIv = mPlayIv;
        this.dialogContainer = dialogContainer;
        this.okTv = okTv;
        this.playDurTv = playDurTv;
        this.totalDurTv = totalDurTv;
        this.txtInfoTv = txtInfoTv;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static MusicCutDialogBinding inflate(@NonNull LayoutInflater inflate) {
        return inflate(inflate, null, false);
    }

    /**
     * When bind is true the container must be non-null, because it is dereferenced to add the
     * inflated root.
     */
    @NonNull
    public static MusicCutDialogBinding inflate(@NonNull LayoutInflater inflate, @Nullable ViewGroup container,
            boolean bind) {
        // Inflating with attachToRoot false returns the layout root itself, which bind needs,
        // instead of the container.
        View root = inflate.inflate(R.layout.dialog_music_cut, container, false);
        if (bind) {
            container.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MusicCutDialogBinding bind(@NonNull View rootView) {
        // Updated before every lookup so the exception at the end reports the specific ID that was
        // missing.
        int id;
        id = R.id.dur_bar;
        SeekBar durBar = rootView.findViewById(id);
        if (durBar != null) {
            id = R.id.imageView;
            ImageView imageView = rootView.findViewById(id);
            if (imageView != null) {
                // The R.id.load view is stored in the loadLayout field, so the field name and the
                // layout ID differ.
                id = R.id.load;
                RelativeLayout load = rootView.findViewById(id);
                if (load != null) {
                    id = R.id.m_bottom_ll;
                    FrameLayout mBottomLl = rootView.findViewById(id);
                    if (mBottomLl != null) {
                        id = R.id.m_cut_view;
                        WaveCutView mCutView = rootView.findViewById(id);
                        if (mCutView != null) {
                            id = R.id.m_play_iv;
                            ImageView mPlayIv = rootView.findViewById(id);
                            if (mPlayIv != null) {
                                // The root itself is taken here without any lookup, so it cannot
                                // be the cause of a missing-view exception. id still holds
                                // R.id.m_play_iv at this point.
                                RelativeLayout dialogContainer = (RelativeLayout) rootView;
                                id = R.id.ok;
                                TextView ok = rootView.findViewById(id);
                                if (ok != null) {
                                    id = R.id.play_dur;
                                    TextView playDur = rootView.findViewById(id);
                                    if (playDur != null) {
                                        id = R.id.total_dur;
                                        TextView totalDur = rootView.findViewById(id);
                                        if (totalDur != null) {
                                            id = R.id.txt_info;
                                            TextView txtInfo = rootView.findViewById(id);
                                            if (txtInfo != null) {
                                                // Reached only after all ten child lookups succeed.
                                                // The root is cast to RelativeLayout again for the
                                                // rootLayout field.
                                                return new MusicCutDialogBinding((RelativeLayout) rootView, durBar,
                                                        imageView, load, mBottomLl, mCutView, mPlayIv,
                                                        dialogContainer, ok, playDur, totalDur, txtInfo);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // If, for example, total_dur is missing, id still equals R.id.total_dur here, and its
        // resource name is the one reported in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
