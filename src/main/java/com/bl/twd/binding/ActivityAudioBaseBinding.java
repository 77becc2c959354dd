package com.bl.twd.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bl.twd.R;

import java.util.Objects;

/**
 * A view binding for the layout file {@code activity_audio_base.xml}.
 * <p>
 * It contains references to all {@code View}s in the layout that have an ID.
 * Use {@link #inflate(LayoutInflater)} or {@link #inflate(LayoutInflater, ViewGroup, boolean)}
 * to obtain an instance.
 */
public final class ActivityAudioBaseBinding implements ViewBinding {

    /**
     * The layout has no views with IDs, so the root is the only reference held.
     */
    @NonNull
    private final LinearLayout rootLayout;

    private ActivityAudioBaseBinding(
            @NonNull LinearLayout rootLayout
    ) {
        this.rootLayout = rootLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityAudioBaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true needs a non-null parent, or addView throws NullPointerException.
     */
    @NonNull
    public static ActivityAudioBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_audio_base, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAudioBaseBinding bind(@NonNull View rootView) {
        // Needed because casting null succeeds; without this a binding with a null root would be
        // returned. Throws NullPointerException with message "rootView".
        Objects.requireNonNull(rootView, "rootView");

        return new ActivityAudioBaseBinding((LinearLayout) rootView);
    }
}
