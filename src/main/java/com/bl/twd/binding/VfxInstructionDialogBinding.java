/*
 * Holds typed references to the dialog_vfx_instruction layout under a ConstraintLayout root: a
 * background image, a close icon, four TextViews, a RecyclerView and two MultiSampleVideo players.
 * Both inflate overloads read that layout and pass the tree to bind, which resolves nine children
 * by ID in a fixed order. A binding is built only when every child is present; the first missing
 * one stops the chain and produces an exception naming it. The references are final, so they stay
 * tied to the tree passed to bind.
 */
package com.bl.twd.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bl.twd.R;
import com.bl.twd.video.MultiSampleVideo;

        public final class VfxInstructionDialogBinding implements ViewBinding {
@androidx.annotation.NonNull      
    private final ConstraintLayout rootLayout;
        
    @androidx.annotation.NonNull      
        public final ImageView bgIv;

        
    @androidx.annotation.NonNull      
        public final ImageView ivClose;

        
    @androidx.annotation.NonNull      
        public final TextView rawVideoTv;

        
    @androidx.annotation.NonNull      
        public final TextView referenceVideoTv;

        
    @androidx.annotation.NonNull      
        public final TextView tipTv;

        
    @androidx.annotation.NonNull      
        public final TextView titleTv;

        
    @androidx.annotation.NonNull      
        public final RecyclerView vfxSelectRv;

        
    @androidx.annotation.NonNull      
        public final MultiSampleVideo videoPlayer;

        
    @androidx.annotation.NonNull      
        public final MultiSampleVideo videoPlayer2;

    private VfxInstructionDialogBinding(@androidx.annotation.NonNull ConstraintLayout rootLayout, 
        @androidx.annotation.NonNull ImageView bgIv,
        @androidx.annotation.NonNull ImageView ivClose,
        @androidx.annotation.NonNull TextView rawVideoTv,
        @androidx.annotation.NonNull TextView referenceVideoTv,
        @androidx.annotation.NonNull TextView tipTv,
        @androidx.annotation.NonNull TextView titleTv,
        @androidx.annotation.NonNull RecyclerView vfxSelectRv,
        @androidx.annotation.NonNull MultiSampleVideo videoPlayer,
        @androidx.annotation.NonNull MultiSampleVideo videoPlayer2) {
        this.rootLayout = rootLayout;
        this.bgIv = bgIv;
        this.ivClose = ivClose;
        this.rawVideoTv = rawVideoTv;
        this.referenceVideoTv = referenceVideoTv;
        this.tipTv = tipTv;
        this.titleTv = titleTv;
        this.vfxSelectRv = vfxSelectRv;
        this.videoPlayer = videoPlayer;
        this.videoPlayer2 = videoPlayer2;
    }

    @Override
    @androidx.annotation.NonNull      
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

        @androidx.annotation.NonNull      
        public static VfxInstructionDialogBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Delegates with no parent, so nothing is attached and no parent layout params apply.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull      
        public static VfxInstructionDialogBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here; adding the root afterwards means the returned binding
        // wraps the inflated root whether or not it was attached.
        View root = inflater.inflate(R.layout.dialog_vfx_instruction, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

        @androidx.annotation.NonNull      
        public static VfxInstructionDialogBinding bind(@androidx.annotation.NonNull View rootView) {
        int id;
        // Nine lookups nest inside one another, each guarded by a null check, and id is reassigned
        // before every lookup. Any failure drops out of this labeled block with id naming that
        // view; e.g. if title_tv is absent, the five lookups before it succeeded, vfx_select_rv
        // and both players are never searched, and the message names title_tv.
        missingId: {
            id = R.id.bg_iv;
            ImageView bgIv = rootView.findViewById(id);
            if (bgIv != null) {
                id = R.id.iv_close;
                ImageView ivClose = rootView.findViewById(id);
                if (ivClose != null) {
                    id = R.id.raw_video_tv;
                    TextView rawVideoTv = rootView.findViewById(id);
                    if (rawVideoTv != null) {
                        id = R.id.reference_video_tv;
                        TextView referenceVideoTv = rootView.findViewById(id);
                        if (referenceVideoTv != null) {
                            id = R.id.tip_tv;
                            TextView tipTv = rootView.findViewById(id);
                            if (tipTv != null) {
                                id = R.id.title_tv;
                                TextView titleTv = rootView.findViewById(id);
                                if (titleTv != null) {
                                    id = R.id.vfx_select_rv;
                                    RecyclerView vfxSelectRv = rootView.findViewById(id);
                                    if (vfxSelectRv != null) {
                                        id = R.id.video_player;
                                        // findViewById is generic, so a view with this ID that is
                                        // not a MultiSampleVideo throws ClassCastException here
                                        // instead of reaching the null check.
                                        MultiSampleVideo videoPlayer = rootView.findViewById(id);
                                        if (videoPlayer != null) {
                                            id = R.id.video_player2;
                                            MultiSampleVideo videoPlayer2 = rootView.findViewById(id);
                                            if (videoPlayer2 != null) {
                                                // Reached only when all nine views were found; the
                                                // root must be a ConstraintLayout or this cast
                                                // throws ClassCastException.
                                                return new VfxInstructionDialogBinding((ConstraintLayout) rootView, bgIv, ivClose,
                                                        rawVideoTv, referenceVideoTv, tipTv, titleTv, vfxSelectRv, videoPlayer,
                                                        videoPlayer2);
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
        // getResources().getResourceName resolves the numeric id left by the failed lookup into
        // its package-qualified resource name for the message.
        String message = "Missing required view with ID: ".concat(rootView.getResources()
            .getResourceName(id));
        throw new NullPointerException(message);
    }
}
