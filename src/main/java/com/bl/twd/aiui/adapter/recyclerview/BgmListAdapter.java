/*
 * Binds background-music items to item_tools rows through ItemListAdapter's holder pattern. Each
 * holder looks up its two text views once, and bind then fills them from the item at the given
 * position.
 */
package com.bl.twd.aiui.adapter.recyclerview;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bl.twd.R;
import com.bl.twd.network.bean.BgMusicItem;

/**
 * Background music tracks, each with its name and its size in MB.
 */
public class BgmListAdapter extends ItemListAdapter<BgMusicItem> {

    public BgmListAdapter(@NonNull Context context) {
        super(context);
    }

    @NonNull
    @Override
    public BaseItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BgmViewHolder();
    }

    private final class BgmViewHolder extends BaseItemViewHolder {
        private final TextView nameView = findViewById(R.id.title_tv);
        private final TextView sizeView = findViewById(R.id.text_tv);

        private BgmViewHolder() {
            super(R.layout.item_tools);
        }

        @Override
        public void bind(int position) {
            BgMusicItem item = getItemAt(position);
            nameView.setText(item.getName());
            // The MB suffix is only appended to the size, not converted, so a size of 3.5 shows as
            // 3.5MB.
            sizeView.setText(item.getSize() + "MB");
        }
    }
}
