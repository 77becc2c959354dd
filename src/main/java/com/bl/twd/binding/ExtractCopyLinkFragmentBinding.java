/*
 * Holds direct references to the views of the link extraction screen: a scrolling root that
 * contains the link input, a clear layout, copy and extract views, and a tip layout with its text.
 * Both inflate overloads build the tree from the layout and end in bind. bind looks up each of the
 * six child views by id in a fixed order. It either returns a fully filled holder or throws naming
 * the first id it could not find. All fields are final and set once, so they keep pointing at the
 * views found at bind time.
 */
package com.bl.twd.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bl.baseutils.widget.GradientView;
import com.bl.twd.R;

/**
 * Binding for the fragment_extract_copy_link layout.
 */
public final class ExtractCopyLinkFragmentBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, which the ViewBinding interface requires. Its type
     * is fixed by the cast in bind, so a layout whose root is not a ScrollView fails there with
     * ClassCastException.
     */
    @NonNull
    private final ScrollView root;

    @NonNull
    public final LinearLayout clearLinkLayout;

    @NonNull
    public final GradientView copyView;

    @NonNull
    public final GradientView extractView;

    @NonNull
    public final EditText linkEditText;

    @NonNull
    public final LinearLayout tipLayout;

    @NonNull
    public final TextView tipText;

    private ExtractCopyLinkFragmentBinding(@NonNull ScrollView root,
            @NonNull LinearLayout clearLinkLayout, @NonNull GradientView copyView,
            @NonNull GradientView extractView, @NonNull EditText linkEditText,
            @NonNull LinearLayout tipLayout, @NonNull TextView tipText) {
        this.root = root;
        this.clearLinkLayout = clearLinkLayout;
        this.copyView = copyView;
        this.extractView = extractView;
        this.linkEditText = linkEditText;
        this.tipLayout = tipLayout;
        this.tipText = tipText;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return root;
    }

    @NonNull
    public static ExtractCopyLinkFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ExtractCopyLinkFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false so the inflater only uses the parent for layout
        // params. The manual addView below then attaches it, which requires a non-null parent
        // whenever attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_extract_copy_link, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ExtractCopyLinkFragmentBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            // Lookups run in this order, so if both m_link_et and m_tip_tv are absent the
            // exception names m_link_et. findViewById also matches the root itself if it carries
            // the id.
            id = R.id.m_clear_link_ll;
            LinearLayout clearLinkLayout = (LinearLayout) rootView.findViewById(id);
            if (clearLinkLayout == null) {
                break missingId;
            }

            id = R.id.m_copy_tv;
            GradientView copyView = (GradientView) rootView.findViewById(id);
            if (copyView == null) {
                break missingId;
            }

            id = R.id.m_extract_tv;
            GradientView extractView = (GradientView) rootView.findViewById(id);
            if (extractView == null) {
                break missingId;
            }

            id = R.id.m_link_et;
            EditText linkEditText = (EditText) rootView.findViewById(id);
            if (linkEditText == null) {
                break missingId;
            }

            id = R.id.m_tip_ll;
            LinearLayout tipLayout = (LinearLayout) rootView.findViewById(id);
            if (tipLayout == null) {
                break missingId;
            }

            id = R.id.m_tip_tv;
            TextView tipText = (TextView) rootView.findViewById(id);
            if (tipText == null) {
                break missingId;
            }

            return new ExtractCopyLinkFragmentBinding((ScrollView) rootView, clearLinkLayout,
                copyView, extractView, linkEditText, tipLayout, tipText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
