/*
 * Wraps the article-extraction screen layout so callers reach its eight child views through typed
 * final fields instead of repeated lookups. Both inflate overloads inflate
 * R.layout.activity_article_extraction and pass the result to bind. bind finds every required
 * child by id and stops with a NullPointerException naming the first absent id; otherwise it
 * builds the immutable holder through the private constructor. getRoot returns the top
 * ConstraintLayout, ready for setContentView or for adding to a parent.
 */
package com.bl.twd.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bl.baseutils.widget.GradientView;
import com.bl.twd.R;

public final class ArticleExtractionBinding implements ViewBinding {
    /**
     * Top view of the layout. bind casts the view it receives to ConstraintLayout only after every
     * child lookup succeeds, so a root of another type fails there with ClassCastException.
     */
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final ImageView backgroundImage;

    @NonNull
    public final LinearLayout contentLayout;

    /**
     * Found under R.id.m_extract_tv and typed as GradientView, so the view declared for that id
     * must be a GradientView or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final GradientView extractButton;

    @NonNull
    public final EditText linkInput;

    @NonNull
    public final LinearLayout topLayout;

    @NonNull
    public final TextView clearText;

    @NonNull
    public final TextView numText;

    @NonNull
    public final TextView pasteText;

    /**
     * Private so that instances come only from bind, which has already checked every argument for
     * null.
     */
    private ArticleExtractionBinding(@NonNull ConstraintLayout root,
            @NonNull ImageView backgroundImage,
            @NonNull LinearLayout contentLayout,
            @NonNull LinearLayout topLayout,
            @NonNull GradientView extractButton,
            @NonNull EditText linkInput,
            @NonNull TextView clearText,
            @NonNull TextView numText,
            @NonNull TextView pasteText) {
        this.root = root;
        this.backgroundImage = backgroundImage;
        this.contentLayout = contentLayout;
        this.topLayout = topLayout;
        this.extractButton = extractButton;
        this.linkInput = linkInput;
        this.clearText = clearText;
        this.numText = numText;
        this.pasteText = pasteText;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ArticleExtractionBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its id in id before searching. When a lookup returns null and breaks
        // out of this labeled block, id still holds the failing id. For example, if bg_iv and
        // linearLayout are found but ll_top is not, the exception below names ll_top and the later
        // five ids are never searched.
        missingId: {
            id = R.id.bg_iv;
            ImageView backgroundImage = rootView.findViewById(id);
            if (backgroundImage == null) {
                break missingId;
            }

            id = R.id.linearLayout;
            LinearLayout contentLayout = rootView.findViewById(id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.ll_top;
            LinearLayout topLayout = rootView.findViewById(id);
            if (topLayout == null) {
                break missingId;
            }

            id = R.id.m_extract_tv;
            GradientView extractButton = rootView.findViewById(id);
            if (extractButton == null) {
                break missingId;
            }

            id = R.id.m_link_et;
            EditText linkInput = rootView.findViewById(id);
            if (linkInput == null) {
                break missingId;
            }

            id = R.id.tv_clear;
            TextView clearText = rootView.findViewById(id);
            if (clearText == null) {
                break missingId;
            }

            id = R.id.tv_num;
            TextView numText = rootView.findViewById(id);
            if (numText == null) {
                break missingId;
            }

            id = R.id.tv_paste;
            TextView pasteText = rootView.findViewById(id);
            if (pasteText == null) {
                break missingId;
            }

            return new ArticleExtractionBinding((ConstraintLayout) rootView, backgroundImage, contentLayout, topLayout, extractButton, linkInput, clearText, numText, pasteText);
        }
        // getResourceName turns the numeric id into its full package:type/entry name, so the
        // message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ArticleExtractionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ArticleExtractionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false still lets parent supply layout parameters for the
        // root, while attaching stays under this method's control. When attachToParent is true,
        // parent must be non-null.
        View root = inflater.inflate(R.layout.activity_article_extraction, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
