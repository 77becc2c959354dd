/*
 * Holds references to every view of the hot item detail screen, including a nested binding for an
 * included title bar. The inflate overloads create the view tree from the layout and pass it to
 * bind. bind looks up each id in turn, stops at the first missing one and throws with its resource
 * name, and otherwise builds the holder. The lookups follow the id names while the constructor
 * takes its arguments in field order. So adding a view means editing both the lookup sequence and
 * the constructor call in matching positions.
 */
package com.bl.twd.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bl.baseutils.widget.RoundImageView;
import com.bl.twd.R;

/**
 * Binding for the activity_hot_item_detail layout.
 */
public final class HotItemDetailBinding implements ViewBinding {
    /**
     * Private and reached through getRoot. bind casts the inflated root to ConstraintLayout, so
     * changing the layout's root element type breaks that cast.
     */
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final TextView authorText;

    @NonNull
    public final View backgroundView;

    @NonNull
    public final TextView contentText;

    @NonNull
    public final TextView copyText;

    @NonNull
    public final Button createButton;

    @NonNull
    public final RoundImageView coverImage;

    @NonNull
    public final TextView incomeText;

    @NonNull
    public final TextView ratioText;

    @NonNull
    public final TextView tipText;

    /**
     * Not a view but the binding produced for the included title bar view, so its inner views are
     * reached through this object.
     */
    @NonNull
    public final TitleBarBinding titleInclude;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView tryTipText;

    private HotItemDetailBinding(
        @NonNull ConstraintLayout root,
        @NonNull TextView authorText,
        @NonNull View backgroundView,
        @NonNull TextView contentText,
        @NonNull TextView copyText,
        @NonNull Button createButton,
        @NonNull RoundImageView coverImage,
        @NonNull TextView incomeText,
        @NonNull TextView ratioText,
        @NonNull TextView tipText,
        @NonNull TitleBarBinding titleInclude,
        @NonNull TextView titleText,
        @NonNull TextView tryTipText
    ) {
        this.root = root;
        this.authorText = authorText;
        this.backgroundView = backgroundView;
        this.contentText = contentText;
        this.copyText = copyText;
        this.createButton = createButton;
        this.coverImage = coverImage;
        this.incomeText = incomeText;
        this.ratioText = ratioText;
        this.tipText = tipText;
        this.titleInclude = titleInclude;
        this.titleText = titleText;
        this.tryTipText = tryTipText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static HotItemDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HotItemDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only informs the root's layout params here. Attaching is left to the addView
        // below, which throws if attachToParent is true and parent is null.
        View root = inflater.inflate(R.layout.activity_hot_item_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HotItemDetailBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.btnCopy;
            TextView copyText = (TextView) rootView.findViewById(id);
            if (copyText == null) {
                break missingId;
            }

            id = R.id.btnCreate;
            Button createButton = (Button) rootView.findViewById(id);
            if (createButton == null) {
                break missingId;
            }

            // An include is checked like any other view first. Only once its root is known to
            // exist is it handed to TitleBarBinding.bind, so a missing include is reported by this
            // method with the includeTitle id.
            id = R.id.includeTitle;
            View includeTitle = rootView.findViewById(id);
            if (includeTitle == null) {
                break missingId;
            }
            TitleBarBinding titleInclude = TitleBarBinding.bind(includeTitle);

            id = R.id.ivCover;
            RoundImageView coverImage = (RoundImageView) rootView.findViewById(id);
            if (coverImage == null) {
                break missingId;
            }

            // The id is spelled tvAuther and the local autherText. It is passed as the first
            // constructor argument after the root, which fills authorText.
            id = R.id.tvAuther;
            TextView autherText = (TextView) rootView.findViewById(id);
            if (autherText == null) {
                break missingId;
            }

            id = R.id.tvIncome;
            TextView incomeText = (TextView) rootView.findViewById(id);
            if (incomeText == null) {
                break missingId;
            }

            id = R.id.tvRatio;
            TextView ratioText = (TextView) rootView.findViewById(id);
            if (ratioText == null) {
                break missingId;
            }

            id = R.id.tvText;
            TextView contentText = (TextView) rootView.findViewById(id);
            if (contentText == null) {
                break missingId;
            }

            id = R.id.tvTip;
            TextView tipText = (TextView) rootView.findViewById(id);
            if (tipText == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView titleText = (TextView) rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.tvTryTip;
            TextView tryTipText = (TextView) rootView.findViewById(id);
            if (tryTipText == null) {
                break missingId;
            }

            id = R.id.viewBg;
            View backgroundView = rootView.findViewById(id);
            if (backgroundView == null) {
                break missingId;
            }

            // Arguments follow the constructor's parameter order, not the lookup order above. For
            // example copyText, looked up first, is the fifth argument. So swapping two TextViews
            // here would compile but bind the wrong views.
            return new HotItemDetailBinding((ConstraintLayout) rootView, autherText, backgroundView,
                contentText, copyText, createButton, coverImage, incomeText, ratioText, tipText,
                titleInclude, titleText, tryTipText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
