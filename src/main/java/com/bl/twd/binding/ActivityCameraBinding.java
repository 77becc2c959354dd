/*
 * Holds typed references to the camera layout's views under a RelativeLayout root: a FrameLayout
 * preview container, the album, light and take-photo image buttons, the RelativeLayout
 * llPhotoLayout, and the cancleIv and sureIv image views. inflate builds the view tree from
 * activity_camera and hands it to bind. bind looks up seven children by ID in a fixed order and
 * builds the binding only when every one is found; otherwise it throws an exception naming the
 * first missing view.
 */
package com.bl.twd.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.bl.twd.R;

        public final class ActivityCameraBinding implements ViewBinding {
@androidx.annotation.NonNull      
    private final RelativeLayout rootLayout;

    @androidx.annotation.NonNull      
        public final ImageView albumButton;

        
    @androidx.annotation.NonNull      
        public final FrameLayout cameraPreviewLayout;

        
    @androidx.annotation.NonNull      
        public final ImageView lightButton;

        
    @androidx.annotation.NonNull      
        public final RelativeLayout llPhotoLayout;

        
    @androidx.annotation.NonNull      
        public final ImageView cancleIv;

        
    @androidx.annotation.NonNull      
        public final ImageView sureIv;

        
    @androidx.annotation.NonNull      
        public final ImageView takePhotoButton;

    private ActivityCameraBinding(@androidx.annotation.NonNull RelativeLayout rootLayout, 
        @androidx.annotation.NonNull ImageView albumButton,
        @androidx.annotation.NonNull FrameLayout cameraPreviewLayout,
        @androidx.annotation.NonNull ImageView lightButton,
        @androidx.annotation.NonNull RelativeLayout llPhotoLayout,
        @androidx.annotation.NonNull ImageView cancleIv,
        @androidx.annotation.NonNull ImageView sureIv,
        @androidx.annotation.NonNull ImageView takePhotoButton) {
        this.rootLayout = rootLayout;
        this.albumButton = albumButton;
        this.cameraPreviewLayout = cameraPreviewLayout;
        this.lightButton = lightButton;
        this.llPhotoLayout = llPhotoLayout;
        this.cancleIv = cancleIv;
        this.sureIv = sureIv;
        this.takePhotoButton = takePhotoButton;
    }

    @Override
    @androidx.annotation.NonNull      
    public RelativeLayout getRoot() {
        return rootLayout;
    }

        @androidx.annotation.NonNull      
        public static ActivityCameraBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // The returned tree is detached and has no parent layout params, so whoever uses it must
        // place getRoot() into a hierarchy.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull      
        public static ActivityCameraBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false here so the inflater only borrows parent's layout params; the
        // explicit addView below does the attaching, and it needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.activity_camera, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

        @androidx.annotation.NonNull      
        public static ActivityCameraBinding bind(@androidx.annotation.NonNull View rootView) {
        int id;
        // Each nested check runs only when the previous view was found, and id is updated before
        // each lookup. If any check fails, control leaves this block with id still set to that
        // view's ID; e.g. with light_button missing, the four lookups after it are skipped and the
        // message names light_button.
        missingId: {
            id = R.id.album_button;
            ImageView albumButton = rootView.findViewById(id);
            if (albumButton != null) {
                id = R.id.camera_preview_layout;
                FrameLayout cameraPreviewLayout = rootView.findViewById(id);
                if (cameraPreviewLayout != null) {
                    id = R.id.light_button;
                    ImageView lightButton = rootView.findViewById(id);
                    if (lightButton != null) {
                        id = R.id.ll_photo_layout;
                        RelativeLayout llPhotoLayout = rootView.findViewById(id);
                        if (llPhotoLayout != null) {
                            id = R.id.m_cancle_iv;
                            ImageView cancleIv = rootView.findViewById(id);
                            if (cancleIv != null) {
                                id = R.id.m_sure_iv;
                                ImageView sureIv = rootView.findViewById(id);
                                if (sureIv != null) {
                                    id = R.id.take_photo_button;
                                    ImageView takePhotoButton = rootView.findViewById(id);
                                    if (takePhotoButton != null) {
                                        // Reached only after all seven views were found; the cast
                                        // requires the root view to be a RelativeLayout, matching
                                        // getRoot's return type.
                                        return new ActivityCameraBinding((RelativeLayout) rootView, albumButton, cameraPreviewLayout,
                                                lightButton, llPhotoLayout, cancleIv, sureIv, takePhotoButton);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric ID into its full resource name for the message; the
        // failure surfaces as a NullPointerException, so code that handles a missing view must
        // catch that type.
        String message = "Missing required view with ID: ".concat(rootView.getResources()
            .getResourceName(id));
        throw new NullPointerException(message);
    }
}
