/*
 * Wraps the item_chat_exp layout, a LinearLayoutCompat root holding one TextView under the ID tv,
 * so callers reach that view through a field instead of repeated lookups. Both inflate overloads
 * end in bind, which does the single lookup and builds the holder.
 */
package com.bl.twd.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.bl.twd.R;

public final class ChatExpBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat root;
    @NonNull
    public final TextView tv;

    private ChatExpBinding(@NonNull LinearLayoutCompat linearLayoutCompat, @NonNull TextView textView) {
        this.root = linearLayoutCompat;
        this.tv = textView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayoutCompat getRoot() {
        return this.root;
    }

    @NonNull
    public static ChatExpBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ChatExpBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // With attachToRoot false the parent can still supply layout params, and the method
        // returns the item root itself. When z is true the parent must be non-null, or addView
        // throws NullPointerException.
        View inflate = layoutInflater.inflate(R.layout.item_chat_exp, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ChatExpBinding bind(@NonNull View view) {
        TextView textView = (TextView) view.findViewById(R.id.tv);
        if (textView != null) {
            return new ChatExpBinding((LinearLayoutCompat) view, textView);
        }
        // Reached only when tv is absent; the message carries the full resource name of the
        // missing ID.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tv)));
    }
}
