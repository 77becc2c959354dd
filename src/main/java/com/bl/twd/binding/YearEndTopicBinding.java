/*
 * Binds the activity_year_end_topic layout into a holder with a nested title-bar binding and seven
 * required image views. The inflate overloads produce the layout root, and bind resolves the
 * children in a fixed order. For the included title, bind finds the included root view and wraps
 * it with TitleBarBinding.bind; the image views are then looked up one by one. Any absent ID ends
 * the chain in a NullPointerException that names that ID.
 */
package com.bl.twd.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bl.twd.R;

public final class YearEndTopicBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Unlike the other fields, this holds a nested binding object rather than a View, built from
     * the included layout's root.
     */
    @NonNull
    public final TitleBarBinding includeTitle;

    @NonNull
    public final ImageView yearEndCytxIv;

    @NonNull
    public final ImageView yearEndNdhgIv;

    @NonNull
    public final ImageView yearEndSpjbIv;

    @NonNull
    public final ImageView yearEndXnbz;

    @NonNull
    public final ImageView yearEndXnzfIv;

    @NonNull
    public final ImageView yearEndXnzjIv;

    @NonNull
    public final ImageView yearEndZfhbIv;

    private YearEndTopicBinding(@NonNull ConstraintLayout rootView, @NonNull TitleBarBinding includeTitle,
            @NonNull ImageView yearEndCytxIv, @NonNull ImageView yearEndNdhgIv,
            @NonNull ImageView yearEndSpjbIv, @NonNull ImageView yearEndXnbz,
            @NonNull ImageView yearEndXnzfIv, @NonNull ImageView yearEndXnzjIv,
            @NonNull ImageView yearEndZfhbIv) {
        this.rootView = rootView;
        this.includeTitle = includeTitle;
        this.yearEndCytxIv = yearEndCytxIv;
        this.yearEndNdhgIv = yearEndNdhgIv;
        this.yearEndSpjbIv = yearEndSpjbIv;
        this.yearEndXnbz = yearEndXnbz;
        this.yearEndXnzfIv = yearEndXnzfIv;
        this.yearEndXnzjIv = yearEndXnzjIv;
        this.yearEndZfhbIv = yearEndZfhbIv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static YearEndTopicBinding inflate(@NonNull LayoutInflater inflate) {
        return inflate(inflate, null, false);
    }

    /**
     * The container must be non-null when bind is true, because the inflated root is added to it.
     */
    @NonNull
    public static YearEndTopicBinding inflate(@NonNull LayoutInflater inflate, @Nullable ViewGroup container,
            boolean bind) {
        View root = inflate.inflate(R.layout.activity_year_end_topic, container, false);
        if (bind) {
            container.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static YearEndTopicBinding bind(@NonNull View rootView) {
        // Set before each lookup so the final exception names the first ID that was not found.
        int id;
        id = R.id.include_title;
        // Looked up as a plain View, because it is handed to TitleBarBinding.bind rather than
        // stored directly.
        View includeTitle = rootView.findViewById(id);
        if (includeTitle != null) {
            // TitleBarBinding.bind runs before any image view is checked, so any failure it raises
            // surfaces ahead of the missing-ID checks that follow.
            TitleBarBinding binding_includeTitle = TitleBarBinding.bind(includeTitle);
            id = R.id.year_end_cytx_iv;
            ImageView yearEndCytxIv = rootView.findViewById(id);
            if (yearEndCytxIv != null) {
                id = R.id.year_end_ndhg_iv;
                ImageView yearEndNdhgIv = rootView.findViewById(id);
                if (yearEndNdhgIv != null) {
                    id = R.id.year_end_spjb_iv;
                    ImageView yearEndSpjbIv = rootView.findViewById(id);
                    if (yearEndSpjbIv != null) {
                        id = R.id.year_end_xnbz;
                        ImageView yearEndXnbz = rootView.findViewById(id);
                        if (yearEndXnbz != null) {
                            id = R.id.year_end_xnzf_iv;
                            ImageView yearEndXnzfIv = rootView.findViewById(id);
                            if (yearEndXnzfIv != null) {
                                id = R.id.year_end_xnzj_iv;
                                ImageView yearEndXnzjIv = rootView.findViewById(id);
                                if (yearEndXnzjIv != null) {
                                    id = R.id.year_end_zfhb_iv;
                                    ImageView yearEndZfhbIv = rootView.findViewById(id);
                                    if (yearEndZfhbIv != null) {
                                        // Reached only when the include and all seven image views
                                        // were found; the root is cast to ConstraintLayout.
                                        return new YearEndTopicBinding((ConstraintLayout) rootView,
                                                binding_includeTitle, yearEndCytxIv, yearEndNdhgIv,
                                                yearEndSpjbIv, yearEndXnbz, yearEndXnzfIv, yearEndXnzjIv,
                                                yearEndZfhbIv);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // If, for example, year_end_xnbz is absent, the chain stops with id equal to
        // R.id.year_end_xnbz, and that resource name is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
