/*
 * Wraps one layout's LinearLayout root and its single required TextView. Both inflate overloads
 * funnel into bind, which finds tv_text_crenpd and builds the binding, or throws a
 * NullPointerException with that id's resource name if it is absent.
 */
package com.bl.twd.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bl.twd.R;

public final class SimpleTextActivityBinding2 implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView textView;

    private SimpleTextActivityBinding2(@NonNull LinearLayout rootView,
                                      @NonNull TextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SimpleTextActivityBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SimpleTextActivityBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used for LayoutParams only. The root is attached below, not by inflate, so
        // bind gets the layout root and not the parent.
        View root = inflater.inflate(R.layout.twd_com_bl_twd_iflajr17_activity_evxpib1, parent, false);
        // A true attachToParent with a null parent fails at addView, because parent is not
        // checked.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SimpleTextActivityBinding2 bind(@NonNull View rootView) {
        int id;
        // On a failed lookup the break skips the return and falls through to the throw, with id
        // still set to R.id.tv_text_crenpd.
        missingId: {
            id = R.id.tv_text_crenpd;
            TextView textView = rootView.findViewById(id);
            if (textView == null) {
                break missingId;
            }

            // Needs rootView to be a LinearLayout; another root type throws ClassCastException
            // even though the TextView was found.
            return new SimpleTextActivityBinding2((LinearLayout) rootView, textView);
        }
        // Converts the id to its package:type/entry resource name, so the message names the
        // missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
