/*
 * Binds the item_article_segmentation_result layout to four typed fields plus its LinearLayout
 * root. Both inflate overloads build the tree and pass it to bind. bind finds each required child
 * in order and throws a NullPointerException naming the first absent id, so a binding that is
 * returned never holds a null field.
 */
package com.bl.twd.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bl.twd.R;

public final class ItemArticleSegmentationResultBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText contentEt;

    @NonNull
    public final TextView copyTv;

    @NonNull
    public final TextView sizeTv;

    @NonNull
    public final View view1;

    /**
     * Private, so instances come only from bind, after every view has been checked for null.
     */
    private ItemArticleSegmentationResultBinding(@NonNull LinearLayout rootView,
                                                 @NonNull EditText contentEt,
                                                 @NonNull TextView copyTv, @NonNull TextView sizeTv,
                                                 @NonNull View view1) {
        this.rootView = rootView;
        this.contentEt = contentEt;
        this.copyTv = copyTv;
        this.sizeTv = sizeTv;
        this.view1 = view1;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemArticleSegmentationResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemArticleSegmentationResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies LayoutParams for the root. Attaching is done separately below so
        // that bind receives the item root, not the parent.
        View root = inflater.inflate(R.layout.item_article_segmentation_result, parent, false);
        // parent must be non-null when attachToParent is true, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemArticleSegmentationResultBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // For example, if content_et and copy_tv exist but size_tv does not, id is R.id.size_tv at
        // the break, view_1 is never looked up, and the message names size_tv.
        missingId: {
            id = R.id.content_et;
            EditText contentEt = rootView.findViewById(id);
            if (contentEt == null) {
                break missingId;
            }

            id = R.id.copy_tv;
            TextView copyTv = rootView.findViewById(id);
            if (copyTv == null) {
                break missingId;
            }

            id = R.id.size_tv;
            TextView sizeTv = rootView.findViewById(id);
            if (sizeTv == null) {
                break missingId;
            }

            id = R.id.view_1;
            View view1 = rootView.findViewById(id);
            if (view1 == null) {
                break missingId;
            }

            // rootView must be a LinearLayout; any other type throws ClassCastException here,
            // after every lookup has passed.
            return new ItemArticleSegmentationResultBinding((LinearLayout) rootView, contentEt,
                    copyTv, sizeTv, view1);
        }
        // getResourceName gives the package:type/entry form, so the message names the missing
        // view, not just a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
