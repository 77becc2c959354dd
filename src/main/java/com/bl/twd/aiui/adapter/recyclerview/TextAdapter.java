/*
 * Shows a list of strings, one per row, in the content_tv view of item_text or of the layout
 * passed to the second constructor.
 */
package com.bl.twd.aiui.adapter.recyclerview;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bl.twd.R;

public class TextAdapter extends ItemListAdapter<String> {
    /**
     * Read when each holder is created, so a custom layout must contain a view with id content_tv.
     */
    private int layoutId = R.layout.item_text;
    public TextAdapter(Context context) {
        super(context);
    }


    @NonNull
    @Override
    public BaseItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TextViewHolder();
    }

    private final class TextViewHolder extends BaseItemViewHolder {
        private final TextView contentView = findViewById(R.id.content_tv);

        private TextViewHolder() {
            super(layoutId);
        }

        @Override
        public void bind(int position) {
            contentView.setText(getItemAt(position));
        }
    }

    public TextAdapter(Context context, int layoutId) {
        super(context);
        this.layoutId = layoutId;
    }
}
