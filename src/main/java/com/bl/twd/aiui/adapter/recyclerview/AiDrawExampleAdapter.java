/*
 * Displays a list of plain strings with a single row type. Each row inflates item_ai_draw_example,
 * and bind puts that row's string into content_tv.
 */
package com.bl.twd.aiui.adapter.recyclerview;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bl.twd.R;

public class AiDrawExampleAdapter extends ItemListAdapter<String>{
    public AiDrawExampleAdapter(Context context) {
        super(context);
    }

    @Override
    @NonNull
    public BaseItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row shares one layout, so viewType is ignored.
        return new ExampleHolder();
    }

    private final class ExampleHolder extends BaseItemViewHolder {
        private final TextView contentTv = (TextView) findViewById(R.id.content_tv);

        private ExampleHolder() {
            super(R.layout.item_ai_draw_example);
        }

        @Override
        public void bind(int position) {
           contentTv.setText(getItemAt(position));
        }
    }
}
