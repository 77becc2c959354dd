/*
 * Looks up the mail and phone text views inside the contact layout and keeps them, with the
 * layout's root, as typed fields. Callers either inflate the layout here or pass an already
 * inflated root to bind. Both routes end in bind, which throws as soon as either view is absent.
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

public final class ContactBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final TextView mail;

    @NonNull
    public final TextView phone;

    private ContactBinding(@NonNull LinearLayout rootView, @NonNull TextView mail, @NonNull TextView phone) {
        this.root = rootView;
        this.mail = mail;
        this.phone = phone;
    }

    @NonNull
    public static ContactBinding bind(@NonNull View rootView) {

        // id always holds the ID of the lookup being tried, so after a break the message below
        // names the first view not found. For example, if mail_tv resolves but phone_tv does not,
        // id equals R.id.phone_tv at the break.
        int id = R.id.mail_tv;
        missingView: {
        TextView mail = rootView.findViewById(id);
        if (mail == null) {
            break missingView;
        }
        id = R.id.phone_tv;
        TextView phone = rootView.findViewById(id);
        if (phone == null) {
            break missingView;
        }

        return new ContactBinding((LinearLayout) rootView, mail, phone);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ContactBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_contact, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }
}
