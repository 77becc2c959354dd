/*
 * Drives a list of drawing styles, each a TextBean that may hold a nested TextBean. A top-level
 * item or its nested child can be marked selected. selectItemAt clears every flag on both levels
 * and then sets one, so after it at most one flag is set. getSelectedItem scans in list order and
 * returns the first marked bean. The view holder shows the title and either a local image resource
 * or a remote image, and mirrors the top-level flag on its container.
 */
package com.bl.twd.aiui.adapter.recyclerview;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bl.baseutils.image.ImageLoader;
import com.bl.twd.R;
import com.bl.twd.network.bean.TextBean;
import com.bl.twd.utils.StringUtil;

@Deprecated
public class DrawStyleAdapter extends ItemListAdapter<TextBean> {

    public DrawStyleAdapter(Context context) {
        super(context);
    }

    /**
     * Flags are cleared before the range check, so an out-of-range index such as -1 just deselects
     * everything. The method is synchronized on this adapter instance.
     */
    public synchronized void selectItemAt(int index, int type) {
        int count = getItems().size();
        for (int i = 0; i < count; i++) {
            TextBean item = getItems().get(i);
            if (item.selected) {
                item.selected = false;
                notifyItemChanged(i);
            }
            TextBean textBean = item.mTextBean;
            if (textBean != null && textBean.selected) {
                textBean.selected = false;
                // A row whose item and nested bean were both set is notified twice, which only
                // redraws it again.
                notifyItemChanged(i);
            }
        }
        if (index < 0 || index >= count) {
            return;
        }
        // type 为 2 时选中条目内嵌的子项
        if (type == 2) {
            // Precondition: when type is 2, the item at index must hold a non-null mTextBean.
            getItems().get(index).mTextBean.selected = true;
        } else {
            getItems().get(index).selected = true;
        }
        notifyItemChanged(index);
    }


    @NonNull
    @Override
    public BaseClickAdapter<?>.BaseItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DrawStyleViewHolder();
    }

    /**
     * For a single item, the top-level bean is checked before its child. Returns null when nothing
     * is selected or the list is empty.
     */
    public TextBean getSelectedItem() {
        int count = getItems().size();
        for (int i = 0; i < count; i++) {
            TextBean item = getItems().get(i);
            if (item.selected) {
                return item;
            }
            TextBean textBean = item.mTextBean;
            if (textBean != null && textBean.selected) {
                return textBean;
            }
        }
        return null;
    }

    private final class DrawStyleViewHolder extends BaseItemViewHolder {

        private final TextView contentView;
        private final ImageView imageView;
        private final ConstraintLayout container;

        private DrawStyleViewHolder() {
            super(R.layout.item_ai_draw_style);
            contentView = findViewById(R.id.content_tv);
            imageView = findViewById(R.id.iv);
            container = findViewById(R.id.cl);
        }

        @Override
        public void bind(int index) {
            TextBean item = getItemAt(index);
            contentView.setText(item.title);
            // An empty URL falls back to the bundled resource id. Otherwise the example
            // placeholder shows while the remote image loads.
            if (StringUtil.isEmpty(item.imgUrl)) {
                imageView.setImageResource(item.imgId);
            } else {
                ImageLoader.with(DrawStyleAdapter.this.getContext()).placeholder(R.mipmap.ic_ai_draw_example)
                        .load(item.imgUrl).into(imageView);
            }

            // Only the top-level flag drives the highlight, so a selected nested bean does not
            // change how this row looks.
            container.setSelected(item.selected);
        }
    }
}
