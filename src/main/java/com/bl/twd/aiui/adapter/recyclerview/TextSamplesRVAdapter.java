/*
 * Lists text-sample names and tracks a selected index that starts at 0, the int default.
 * setSelectedPosition ignores repeats and out-of-range values and rebinds the old and new rows;
 * convert sets only the name text.
 */
package com.bl.twd.aiui.adapter.recyclerview;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bl.twd.R;
import com.bl.twd.network.bean.AICopyWritingStyleScaleExample;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * 文案仿写 样本
 */
public class TextSamplesRVAdapter extends BaseQuickAdapter<AICopyWritingStyleScaleExample.TextSamplesBean, TextSamplesRVAdapter.Holder> {

    private int selectedPosition;

    public TextSamplesRVAdapter() {
        super(R.layout.item_example);
    }

    @Override
    protected void convert(@NonNull Holder holder, AICopyWritingStyleScaleExample.TextSamplesBean bean) {
        holder.nameText.setText(bean.getName());
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Example: with five items, 5 or -1 is ignored, while 2 stores 2 and rebinds rows 0 and 2 when
     * 0 was selected.
     */
    public void setSelectedPosition(int position) {
        if (position == selectedPosition) {
            return;
        }
        if (position < 0 || position >= getItemCount()) {
            return;
        }
        int oldPosition = selectedPosition;
        selectedPosition = position;
        notifyItemChanged(oldPosition);
        notifyItemChanged(selectedPosition);

    }

    public static class Holder extends BaseViewHolder {

        private final TextView nameText;

        public Holder(@NonNull View view) {
            super(view);
            nameText = findView(R.id.tv);
        }
    }
}
