/*
 * Holds typed references to the six required children of the prelogin layout: an exit control, a
 * choice image, two sign-in buttons and the privacy and user-statement texts. Callers obtain it
 * from inflate, which inflates R.layout.activity_prelogin and delegates to bind. bind resolves the
 * ids in a fixed order and builds the holder only when all are present. getRoot exposes the top
 * LinearLayout for attaching to a window or parent.
 */
package com.bl.twd.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bl.twd.R;

public final class PreloginBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    /**
     * Typed LinearLayout rather than a button class, so click handling is set on the container
     * found under R.id.exitBtn.
     */
    @NonNull
    public final LinearLayout exitButton;

    @NonNull
    public final ImageView choiceImage;

    @NonNull
    public final TextView privacyText;

    @NonNull
    public final LinearLayout signOtherButton;

    @NonNull
    public final LinearLayout signWeixinButton;

    @NonNull
    public final TextView userStatementText;

    private PreloginBinding(@NonNull LinearLayout root,
            @NonNull LinearLayout exitButton,
            @NonNull ImageView choiceImage,
            @NonNull TextView privacyText,
            @NonNull LinearLayout signOtherButton,
            @NonNull LinearLayout signWeixinButton,
            @NonNull TextView userStatementText) {
        this.root = root;
        this.exitButton = exitButton;
        this.choiceImage = choiceImage;
        this.privacyText = privacyText;
        this.signOtherButton = signOtherButton;
        this.signWeixinButton = signWeixinButton;
        this.userStatementText = userStatementText;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static PreloginBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in order: exitBtn, m_choice_iv, privacy, sign_other_btn, sign_weixin_btn,
        // then user_statement. The first null breaks out with id still set to that entry. If
        // privacy is absent, the exception names privacy, even when sign_weixin_btn is also
        // missing.
        missingId: {
            id = R.id.exitBtn;
            LinearLayout exitButton = rootView.findViewById(id);
            if (exitButton == null) {
                break missingId;
            }

            id = R.id.m_choice_iv;
            ImageView choiceImage = rootView.findViewById(id);
            if (choiceImage == null) {
                break missingId;
            }

            id = R.id.privacy;
            TextView privacyText = rootView.findViewById(id);
            if (privacyText == null) {
                break missingId;
            }

            id = R.id.sign_other_btn;
            LinearLayout signOtherButton = rootView.findViewById(id);
            if (signOtherButton == null) {
                break missingId;
            }

            id = R.id.sign_weixin_btn;
            LinearLayout signWeixinButton = rootView.findViewById(id);
            if (signWeixinButton == null) {
                break missingId;
            }

            id = R.id.user_statement;
            TextView userStatementText = rootView.findViewById(id);
            if (userStatementText == null) {
                break missingId;
            }

            // Reached only after all six lookups return a view. The root cast requires the
            // layout's top element to be a LinearLayout.
            return new PreloginBinding((LinearLayout) rootView, exitButton, choiceImage, privacyText, signOtherButton, signWeixinButton, userStatementText);
        }
        // Builds the full resource name of the missing id so the NullPointerException message
        // identifies which child the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static PreloginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PreloginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so the root stays returned rather than parent, and so it is added
        // at most once, by the explicit addView below. A true attachToParent with a null parent
        // would fail at addView.
        View root = inflater.inflate(R.layout.activity_prelogin, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
