/*
 * Binds StoryboardBean rows, each with a select icon, an index, an editable text and an image
 * slot, and lets the user split one row into two or merge neighbouring rows. convert wires each
 * row's listeners. When the edit box gains focus, a TextWatcher is attached that writes every edit
 * back into the bean, and IME done or Enter splits the text at the cursor into a new row placed
 * after it. A single editFocused flag is set on ACTION_DOWN and cleared on ACTION_UP, and it
 * decides whether the edit box asks its parent to stop intercepting touches. selectedPosition
 * decides which row shows the selected icon.
 */
package com.bl.twd.aiui.adapter.recyclerview;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bl.baseutils.image.ImageLoader;
import com.bl.twd.R;
import com.bl.twd.network.bean.StoryboardBean;
import com.bl.twd.utils.CommonSetting;
import com.bl.twd.utils.StringUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * 表情脚本的列表
 */
public class EmojiStoryboardRVAdapter extends BaseQuickAdapter<StoryboardBean, EmojiStoryboardRVAdapter.ViewHolder> {

    /**
     * -1 means no row is selected, because convert compares it with data indexes that start at 0.
     */
    private int selectedPosition = -1;

    private final boolean localSettings;

    /**
     * Shared by all rows, not kept per holder; it holds whether the edit box touched by the latest
     * ACTION_DOWN already had focus at that moment.
     */
    private boolean editFocused = false;

    public EmojiStoryboardRVAdapter() {
        super(R.layout.item_emoji_storyboard_list);
        // Registers these views so taps on them reach the adapter's child click listener instead
        // of being handled here.
        addChildClickViewIds(R.id.iv,R.id.del_iv,R.id.image_iv);
        localSettings= CommonSetting.instance().getIsPaintingSettingsLocal();
    }


    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void convert(@NonNull ViewHolder holder, StoryboardBean item) {
        // The listeners set below close over this value and the bean, so they see the row as it
        // was at this bind until the row is bound again.
        final int position = getItemPosition(item);
        final StoryboardBean storyboardBean = item;
        holder.selectIcon.setImageResource(selectedPosition == position ? R.mipmap.icon_select : R.mipmap.icon_unselect);
        // Shows the data index, so the first row reads 0.
        holder.indexText.setText(position + "");
        holder.contentEdit.setText(storyboardBean.getScreenWords());
        holder.localImageLayout.setVisibility(View.VISIBLE);
        // A row with a picture URL loads it over the add-image placeholder and shows the delete
        // icon; an empty URL resets the slot to the placeholder and hides the delete icon, so a
        // recycled view does not keep the previous row's picture.
        if (StringUtil.isNotEmpty(storyboardBean.getPicUrl())) {
            ImageLoader.with(getContext()).placeholder(R.mipmap.ic_add_image)
                    .load(storyboardBean.getPicUrl())
                    .into(holder.imageView);
            holder.deleteIcon.setVisibility(View.VISIBLE);
        } else {
            holder.imageView.setImageResource(R.mipmap.ic_add_image);
            holder.deleteIcon.setVisibility(View.GONE);
        }
        // 监听touch事件，记录按下时编辑框的编辑状态
        holder.itemLayout.setOnTouchListener((v, event) -> trackEditFocus(holder, v, event));
        // The edit box consumes its own touches, so it records the flag itself before reading it.
        holder.contentEdit.setOnTouchListener((v, event) -> trackEditFocus(holder, v, event) || interceptParentTouch(holder, v, event));
        // 监听焦点变化，更新TextWatcher
        holder.contentEdit.setOnFocusChangeListener((v, hasFocus) -> updateTextWatcher(holder, position, v, hasFocus));
        // The bean and position passed here are the values captured at this bind.
        holder.contentEdit.setOnEditorActionListener((v, actionId, event) -> onEditorAction(holder, storyboardBean, position, v, actionId, event));

    }

    /**
     * 完成键或回车键：从光标处把内容拆分为两个条目
     */
    private boolean onEditorAction(ViewHolder holder, StoryboardBean storyboardBean, int position, TextView v, int actionId, KeyEvent event) {
        // Handles both the IME done action and a hardware Enter key-down; any other action returns
        // false so the default handling goes on.
        if (actionId == EditorInfo.IME_ACTION_DONE || (event != null && event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            final Editable editable = holder.contentEdit.getText();
            // With a range selected, the split happens at the end of the selection.
            int cursorPos = Selection.getSelectionEnd(editable);
            // Splits only when the cursor is before the end. Example: "hello" with the cursor at 2
            // leaves "he" in this row and inserts "llo" at position + 1. With the cursor at the
            // end, or with empty text, the action is consumed and no row is added.
            if (cursorPos < editable.length()) {
                final String afterSubstring = editable.toString().substring(cursorPos);
                final String beforeSubstring = editable.toString().substring(0, cursorPos);
                storyboardBean.setScreenWords(beforeSubstring);
                notifyItemChanged(position);
                // The new row is built from storyboardBean.copy(), and only its text is then
                // replaced.
                final StoryboardBean newStoryboardBean = storyboardBean.copy();
                newStoryboardBean.setScreenWords(afterSubstring);
                addData(position + 1, newStoryboardBean);
                // Rebinds every row from the split row to the end, so the later rows' index texts
                // and captured positions move up by one.
                notifyItemRangeChanged(position, getItemCount() - position);
            }
            return true;
        }
        return false;
    }

    /**
     * 更新TextWatcher
     */
    private void updateTextWatcher(ViewHolder holder, int position, View v, boolean hasFocus) {
        // 先移除旧TextWatcher
        final TextWatcher itemTextWatcher = (TextWatcher) holder.contentEdit.getTag(R.id.text_watcher_tag);
        // The previous watcher is removed on both focus gain and focus loss, so each edit box has
        // at most one watcher and a recycled view stops writing into its old bean.
        if (itemTextWatcher != null) {
            holder.contentEdit.removeTextChangedListener(itemTextWatcher);
        }
        if (hasFocus) {
            final TextWatcher textWatcher = new TextWatcher() {

                private final int watchedPosition;

                // The bean is looked up when focus is gained, using the position captured at the
                // last bind.
                private final StoryboardBean watchedBean = getItem(position);

                {
                    this.watchedPosition = position;
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Every edit stores the whole text in the bean that was at that position on focus.
                    watchedBean.setScreenWords(s.toString());
                }
            };
            holder.contentEdit.addTextChangedListener(textWatcher);
            // Kept in the view tag so the next focus change can find this watcher and remove it.
            holder.contentEdit.setTag(R.id.text_watcher_tag, textWatcher);
        }
    }

    /**
     * 记录编辑状态：按下时记录编辑框是否有焦点，抬起时清除
     */
    private boolean trackEditFocus(ViewHolder holder, View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Records whether the edit box had focus before this press. A first tap that gives
                // it focus leaves the flag false.
                editFocused = holder.contentEdit.hasFocus();
                break;
            case MotionEvent.ACTION_UP:
                editFocused = false;
                break;
            default:
                break;
        }
        // Always returns false, so recording the flag never consumes the touch.
        return false;
    }

    /**
     * 如果编辑状态，且手指按下的是编辑框，则不要让父容器拦截事件
     */
    private boolean interceptParentTouch(ViewHolder holder, View v, MotionEvent event) {
        // Only when the box was already focused at press time does it stop the list from taking
        // over the drag, so the user can drag inside the text. It returns false so the EditText
        // still handles the touch itself.
        if (editFocused && holder.contentEdit.hasFocus()) {
            v.getParent().requestDisallowInterceptTouchEvent(true);
        }
        return false;
    }


    /**
     * 合并item
     *
     * @param fromPosition 被合并的位置
     * @param toPosition   合并的目标位置
     */
    public void mergeItem(int fromPosition, int toPosition) {
        if (fromPosition == toPosition) {
            return;
        }
        // Equal positions, negative positions and positions outside the list are ignored without
        // any change.
        if (fromPosition < 0 || toPosition < 0 || fromPosition >= getItemCount() || toPosition >= getItemCount()) {
            return;
        }
        // The texts are joined in row order. With current "ab" and next "cd",
        // mergeWithNext gives "abcd", and mergeWithPrevious with previous "cd" gives "cdab".
        getItem(toPosition).setScreenWords(fromPosition < toPosition
                ? getItem(fromPosition).getScreenWords() + getItem(toPosition).getScreenWords()
                : getItem(toPosition).getScreenWords() + getItem(fromPosition).getScreenWords());
        // The target row is refreshed before removeAt is called with fromPosition.
        notifyItemChanged(toPosition);
        // When fromPosition is lower, the merged row moves up by one after this removal. Example:
        // merging 2 into 3 writes "ab"+"cd" into row 3, then removing row 2 leaves the merged row
        // at index 2.
        removeAt(fromPosition);
    }

    /**
     * 合并下一个条目
     *
     * @param fromPosition 来源位置
     */
    public void mergeWithNext(int fromPosition) {
        // The last row has no next row. Other out-of-range values are filtered by mergeItem.
        if (fromPosition == getItemCount() - 1) {
            return;
        }
        mergeItem(fromPosition, fromPosition + 1);
    }


    /**
     * 合并上一个条目
     *
     * @param fromPosition 来源位置
     */
    public void mergeWithPrevious(int fromPosition) {
        // The first row has no previous row.
        if (fromPosition == 0) {
            return;
        }
        mergeItem(fromPosition, fromPosition - 1);
    }


    /**
     * 删除条目；超出范围的位置被忽略
     *
     * @param position 删除的位置
     */
    public void deleteItem(int position) {
        // selectedPosition is not adjusted here, so removing a row before the selected one makes
        // the same index point at the following row.
        if (position >= 0 && position < getItemCount()) {
            removeAt(position);
        }
    }

    /**
     * 设置选中位置
     *
     * @param selectedPosition 选中位置
     */
    public void setSelectedPosition(int selectedPosition) {
        // No range check: -1 clears the selection. Both the old row and the new row are refreshed,
        // even when they are the same.
        final int lastSelectedPosition = this.selectedPosition;
        this.selectedPosition = selectedPosition;
        notifyItemChanged(lastSelectedPosition);
        notifyItemChanged(this.selectedPosition);
    }

    /**
     * 获取选中位置
     *
     * @return 选中位置
     */
    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Views are looked up once for each inflated item view and reused on every bind.
     */
    public static class ViewHolder extends BaseViewHolder {
        final LinearLayout itemLayout;

        final ImageView selectIcon;

        final ImageView deleteIcon;


        final ImageView imageView;

        final EditText contentEdit;

        final TextView indexText;
        final FrameLayout localImageLayout;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            itemLayout = findView(R.id.item_ll);
            selectIcon = findView(R.id.iv);
            deleteIcon = findView(R.id.del_iv);
            imageView = findView(R.id.image_iv);
            contentEdit = findView(R.id.tv_content);
            indexText = findView(R.id.tv_index);
            localImageLayout = findView(R.id.local_image_fl);
        }
    }
}
