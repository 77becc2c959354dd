/*
 * Shows article segments as editable text boxes, each with a label giving the segment index and
 * text length. When the default constructor is used, a copy button is reported as a child click.
 * Typing in a box writes the new text back into that row's TextBean title and refreshes the label.
 * A text watcher is attached only while a box has focus, and it is kept in the box's tag so it can
 * be removed again.
 */
package com.bl.twd.aiui.adapter.recyclerview;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bl.twd.R;
import com.bl.twd.network.bean.TextBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class ArticleSegmentationResultRVAdapter extends BaseQuickAdapter<TextBean, ArticleSegmentationResultRVAdapter.Holder> {

    public static class Holder extends BaseViewHolder {

        private final EditText contentEdit = findView(R.id.content_et);

        private final TextView sizeText = findView(R.id.size_tv);

        public Holder(@NonNull View itemView) {
            super(itemView);
        }
    }

    public ArticleSegmentationResultRVAdapter() {
        super(R.layout.item_article_segmentation_result);
        // Only this constructor registers copy_tv for child clicks; the layout-id constructor does
        // not.
        addChildClickViewIds(R.id.copy_tv);
    }

    public ArticleSegmentationResultRVAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull ArticleSegmentationResultRVAdapter.Holder holder, TextBean item) {
        if (item == null) {
            return;
        }
        // The position is the item's index in the data, captured here and reused by the focus
        // listener and the label. For example, index 2 with title "hello" shows "第2段 5".
        int position = getItemPosition(item);
        holder.contentEdit.setOnFocusChangeListener((view, hasFocus) -> ArticleSegmentationResultRVAdapter.this.bindTextWatcher(holder, position, item, view, hasFocus));
        // A box rebound without focus holds no watcher from bindTextWatcher, so this setText does
        // not write back into the bean.
        holder.contentEdit.setText(item.title);
        holder.sizeText.setText(String.format("第%s段 %s", position, item.title.length()));
    }

    // 获得焦点时挂上文字监听, 失去焦点时移除, 监听保存在输入框的tag中
    private void bindTextWatcher(Holder holder, int position, TextBean item, View v, boolean hasFocus) {
        // The previous watcher is looked up under the content_tv tag key and removed on every
        // focus change. This keeps a box to at most one watcher from this method.
        TextWatcher old = (TextWatcher) holder.contentEdit.getTag(R.id.content_tv);
        if (old != null) {
            holder.contentEdit.removeTextChangedListener(old);
        }
        if (hasFocus) {
            TextWatcher textWatcher = new TextWatcher() {
                private final int itemPosition;

                {
                    // The position is frozen when the watcher is attached, and later edits go to
                    // the item at this index.
                    itemPosition = position;
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    TextBean textBean = getItem(itemPosition);
                    // title is a mutable field of the bean held in the data list, so the edit
                    // persists there without notifying the adapter.
                    textBean.title = s.toString();
                    holder.sizeText.setText(String.format("第%s段 %s", position, item.title.length()));
                }
            };
            holder.contentEdit.addTextChangedListener(textWatcher);
            holder.contentEdit.setTag(R.id.content_tv, textWatcher);
        }
    }
}
