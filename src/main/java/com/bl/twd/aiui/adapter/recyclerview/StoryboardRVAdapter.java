/*
 * Keeps a list of storyboard items, each with screen text and optionally a picture, editable in
 * place row by row. Typed text reaches the item through a TextWatcher that is attached only while
 * a row's field has focus and that looks up the row's current position on every change. The row
 * and field touch listeners share editFocusedOnTouch, so a drag that starts in an already focused
 * field scrolls the text, not the list. A setting read once in the constructor decides whether the
 * picture area is shown.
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
import com.bl.twd.ui.ToastHelper;
import com.bl.twd.network.bean.StoryboardBean;
import com.bl.twd.utils.CommonSetting;
import com.bl.twd.utils.StringUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * Editable storyboard list. Enter splits an item at the cursor, the merge methods join neighbours,
 * and deleteItem never removes the last item.
 */
public class StoryboardRVAdapter extends BaseQuickAdapter<StoryboardBean, StoryboardRVAdapter.ViewHolder> implements ToastHelper {

    /**
     * -1 means no row is selected.
     */
    private int selectedPosition = -1;
    /**
     * True from an ACTION_DOWN on a row whose field already had focus until the next ACTION_UP;
     * onEditTouch reads it.
     */
    private boolean editFocusedOnTouch = false;
    /**
     * Read only once here, so a later change of the setting does not affect an existing adapter.
     */
    private final boolean localImageMode;
    public StoryboardRVAdapter() {
        super(R.layout.item_storyboard_list);
        // Taps on the selection icon, the delete icon and the picture go to BaseQuickAdapter's
        // child click listener.
        addChildClickViewIds(R.id.iv, R.id.del_iv, R.id.image_iv);
        // 是否手动上传照片模式
        localImageMode = CommonSetting.instance().getIsPaintingSettingsLocal();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void convert(@NonNull ViewHolder holder, StoryboardBean sBean) {
        // pos is taken at bind time and captured by the listeners below, which is why they are set
        // again on every bind.
        int pos = getItemPosition(sBean);
        holder.icon.setImageResource(selectedPosition == pos ? R.mipmap.icon_select : R.mipmap.icon_unselect);

        // Shows the zero-based list position as the item's number.
        holder.indexText.setText(pos + "");
        holder.contentEdit.setText(sBean.getScreenWords());

        if (localImageMode) {
            holder.localImageLayout.setVisibility(View.VISIBLE);
            // With a picture URL, the image loads over a placeholder and the delete icon shows.
            // Without one, the add-image icon is shown and the delete icon hides.
            if (StringUtil.isNotEmpty(sBean.getPicUrl())) {
                ImageLoader.with(getContext()).placeholder(com.bl.twd.R.mipmap.ic_add_image)
                        .load(sBean.getPicUrl())
                        .into(holder.imageView);
                holder.deleteIcon.setVisibility(View.VISIBLE);
            } else {
                holder.imageView.setImageResource(R.mipmap.ic_add_image);
                holder.deleteIcon.setVisibility(View.GONE);
            }

        } else {
            // Outside local image mode the picture area is hidden and reset, so a recycled row
            // keeps no old image.
            holder.localImageLayout.setVisibility(View.GONE);
            holder.imageView.setImageResource(R.mipmap.ic_add_image);
            holder.deleteIcon.setVisibility(View.GONE);
        }

        holder.itemLayout.setOnTouchListener((v, event) -> onItemTouch(holder, v, event));
        holder.contentEdit.setOnTouchListener((v, event) -> onEditTouch(holder, v, event));
        holder.contentEdit.setOnFocusChangeListener((v, hasFocus) -> onEditFocusChange(holder, pos, v, hasFocus));

        holder.contentEdit.setOnEditorActionListener((v, actionId, event) -> handleEditorAction(holder, sBean, pos, v, actionId, event));
    }

    /**
     * Reacts to both the IME done action and a hardware Enter key-down, and consumes them even
     * when nothing is split.
     */
    private boolean handleEditorAction(@NonNull ViewHolder holder, StoryboardBean sBean, final int pos, TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE ||
                (event != null && event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            // 键盘确定事件
            Editable editable = holder.contentEdit.getText();
            int cursorPos = Selection.getSelectionEnd(editable);

            // Splits only when text follows the cursor. Example: "abcdef" with the cursor after
            // "ab" leaves "ab" here and inserts a copy holding "cdef" at pos + 1; with the cursor
            // at the end, nothing changes.
            if (cursorPos < editable.length()) {
                String nextStr = editable.toString().substring(cursorPos);
                sBean.setScreenWords(editable.toString().substring(0, cursorPos));
                notifyItemChanged(pos);
                StoryboardBean newItem = sBean.copy();
                newItem.setScreenWords(nextStr);
                addData(pos + 1, newItem);
                // Rebinds from pos to the end so every following row shows its shifted index
                // number.
                notifyItemRangeChanged(pos, getItemCount() - pos);
            }

            return true;
        }
        return false;
    }

    /**
     * Returns false so the field still gets the touch. Blocking the parent's interception only for
     * touches that start in a focused field keeps list scrolling for first taps.
     */
    private boolean onEditTouch(@NonNull ViewHolder holder, View v, MotionEvent event) {
        if (this.editFocusedOnTouch && holder.contentEdit.hasFocus()) {
            v.getParent().requestDisallowInterceptTouchEvent(true);
        }
        return false;
    }

    /**
     * Only records state; returning false lets the touch continue to the row's children and
     * parent.
     */
    private boolean onItemTouch(@NonNull ViewHolder holder, View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                editFocusedOnTouch = holder.contentEdit.hasFocus(); // 按下
                break;
            case MotionEvent.ACTION_UP:
                editFocusedOnTouch = false; // 抬起
                break;
        }
        return false;
    }

    // 编辑控件获取/失去焦点事件处理
    private void onEditFocusChange(@NonNull ViewHolder holder, final int position, View v, boolean hasFocus) {
        // The previous watcher, kept in the field's tag, is removed on every focus change. A field
        // therefore never carries two watchers, and none stays attached after focus is lost, so
        // convert's setText on an unfocused row never writes back into the data.
        TextWatcher lastTextWatcher = (TextWatcher) holder.contentEdit.getTag(R.id.text_watcher_tag);
        if (lastTextWatcher != null) {
            holder.contentEdit.removeTextChangedListener(lastTextWatcher);
        }
        if (hasFocus) {
            // 获取到焦点
            TextWatcher textWatcher = new TextWatcher() {

                private final int itemPosition;

                {
                    // The position at focus time; edits are written to the item the row currently
                    // shows, since positions can shift while the row keeps focus.
                    itemPosition = position;
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(@NonNull Editable s) {
                    // Reads the holder's current adapter position minus the header rows instead of
                    // a stored index, so inserts and removals above the row do not send text to
                    // the wrong item. A position outside the data, such as -1 for a row being
                    // removed, is ignored.
                    int current = holder.getAdapterPosition() - getHeaderLayoutCount();
                    if (current < 0 || current >= getData().size()) {
                        return;
                    }
                    StoryboardBean sBean = getItem(current);
                    sBean.setScreenWords(s.toString());
                }

            };
            holder.contentEdit.addTextChangedListener(textWatcher);
            holder.contentEdit.setTag(R.id.text_watcher_tag, textWatcher);
        }
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Rebinds the old and new rows so both selection icons redraw.
     */
    public void setSelectedPosition(int position) {
        int oldPos = selectedPosition;
        selectedPosition = position;
        notifyItemChanged(oldPos);
        notifyItemChanged(selectedPosition);
    }

    public static class ViewHolder extends BaseViewHolder {

        final LinearLayout itemLayout;
        final ImageView icon;
        final ImageView deleteIcon;
        final ImageView imageView;
        final EditText contentEdit;
        final TextView indexText;
        final FrameLayout localImageLayout;

        public ViewHolder(@NonNull View view) {
            super(view);
            itemLayout = findView(R.id.item_ll);
            icon = findView(R.id.iv);
            deleteIcon = findView(R.id.del_iv);
            imageView = findView(R.id.image_iv);
            contentEdit = findView(R.id.tv_content);
            indexText = findView(R.id.tv_index);
            localImageLayout = findView(R.id.local_image_fl);
        }
    }

    public void deleteItem(int index) {

        // The list may never become empty: with one item left, a toast is shown and nothing is
        // removed.
        if (getData().size() <= 1) {
            showShort("不能全部删除");
            return;
        }

        // An out-of-range index, such as -1 when nothing was chosen, shows a toast instead.
        if (index >= 0 && index < getItemCount()) {
            super.removeAt(index);
        } else {
            showShort("请选择删除项");
        }
    }

    public void mergeWithNext(int currentPos) {
        // The last item has no next item to merge with.
        if (currentPos == getItemCount() - 1) {
            return;
        }
        mergeItems(currentPos + 1, currentPos);
    }

    public void mergeWithPrevious(int currentPos) {
        if (currentPos == 0) {
            return;
        }
        mergeItems(currentPos, currentPos - 1);
    }

    /**
     * Appends fromPos's text to toPos's text and then removes fromPos. Example:
     * mergeWithPrevious(3) with item 2 "ab" and item 3 "cd" leaves item 2 as "abcd" and removes
     * item 3. Equal or out-of-range positions do nothing.
     */
    public void mergeItems(int fromPos, int toPos) {
        if (fromPos == toPos) {
            return;
        }
        if (fromPos < 0 || toPos < 0 ||
                fromPos >= getItemCount() || toPos >= getItemCount()) {
            return;
        }
        getItem(toPos).setScreenWords(getItem(toPos).getScreenWords() + getItem(fromPos).getScreenWords());
        // Rebinding toPos before the removal makes it show the joined text.
        notifyItemChanged(toPos);
        removeAt(fromPos);
    }

}
