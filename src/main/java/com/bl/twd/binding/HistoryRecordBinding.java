/*
 * Gives typed access to the three text views of the item_history_records layout. inflate creates
 * the layout and passes its root to bind. bind looks up the content, delete and time views in that
 * order and throws on the first one that is missing; otherwise it wraps all three with the
 * LinearLayout root.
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

public final class HistoryRecordBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final TextView contentText;

    @NonNull
    public final TextView deleteText;

    @NonNull
    public final TextView timeText;

    private HistoryRecordBinding(@NonNull LinearLayout rootLayout, @NonNull TextView contentText, @NonNull TextView deleteText, @NonNull TextView timeText) {
        this.rootLayout = rootLayout;
        this.contentText = contentText;
        this.deleteText = deleteText;
        this.timeText = timeText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static HistoryRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because addView is called on it
     * directly.
     */
    @NonNull
    public static HistoryRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_history_records, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a LinearLayout, because it is cast when the binding is built. The three
     * lookups are nested, so only a complete set yields an instance.
     */
    @NonNull
    public static HistoryRecordBinding bind(@NonNull View rootView) {
        int id = R.id.item_history_content;
        TextView contentTv = rootView.findViewById(id);
        if (contentTv != null) {
            id = R.id.item_history_delete;
            TextView deleteTv = rootView.findViewById(id);
            if (deleteTv != null) {
                id = R.id.item_history_time;
                TextView timeTv = rootView.findViewById(id);
                if (timeTv != null) {
                    return new HistoryRecordBinding((LinearLayout) rootView, contentTv, deleteTv, timeTv);
                }
            }
        }
        // Example: if item_history_content exists but item_history_delete does not, id still holds
        // R.id.item_history_delete, and that is the name reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
