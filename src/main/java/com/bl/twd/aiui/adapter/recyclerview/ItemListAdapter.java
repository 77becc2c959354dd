/*
 * Base adapter that keeps a list of items of type T and turns each list change into the matching
 * RecyclerView notification, so subclasses only create and bind holders. The list starts null and
 * is created on demand by addItem, appendItem, insertItem and setItemAt, while getDataSize,
 * getItemCount and getItemAt treat null as empty. The page, hasMore and tag fields are plain
 * storage for callers that load data in pages; the adapter itself never reads them.
 */
package com.bl.twd.aiui.adapter.recyclerview;

import android.content.Context;
import android.view.View;

import androidx.annotation.IntRange;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/***
 * 条目列表适配器
 */
public abstract class ItemListAdapter<T> extends BaseClickAdapter<BaseClickAdapter<?>.BaseItemViewHolder> {

    // 数据列表
    private List<T> items;

    // 下一页码标记
    private int page = 1;

    // 自定义 Tag
    private Object tag;

    // 是否还有分页
    private boolean hasMore;

    public ItemListAdapter(@NonNull Context context) {
        super(context);
    }

    /**
     * 获取列表数量
     */
    public int getDataSize() {
        return items == null ? 0 : items.size();
    }

    /**
     * 获取数据列表
     */
    @Nullable
    public List<T> getItems() {
        return items;
    }

    /**
     * 添加一个条目
     */
    public void addItem(@NonNull T item) {
        if (items == null) {
            items = new ArrayList<>();
        }
        // Goes through insertItem with the current size, so the item is appended and one insert is
        // notified.
        insertItem(items.size(), item);
    }

    /**
     * 是否包含指定索引是否存在
     */
    public boolean containsItemAt(@IntRange(from = 0) int index) {
        return index < getDataSize() && containsItem(getItemAt(index));
    }

    /**
     * 清空列表所有的条目
     */
    public void clearItems() {
        if (items == null || items.size() == 0) {
            return;
        }
        items.clear();
        notifyDataSetChanged();
    }

    /**
     * 追加一个条目
     */
    public void appendItem(T item) {
        if (item == null) {
            return;
        }
        if (items == null) {
            items = new ArrayList<>();
        }
        items.add(item);
        notifyItemInserted(items.size() - 1);
    }

    /**
     * 是否包含指定条目
     */
    public boolean containsItem(T item) {
        return items != null && item != null && items.contains(item);
    }

    /**
     * 获取 Tag
     */
    @Nullable
    public Object getTag() {
        return tag;
    }

    @Override
    public int getItemCount() {
        return getDataSize();
    }

    /**
     * 移除一个条目
     */
    public void removeItemAt(@IntRange(from = 0) int index) {
        // Requires a list to be set and index to lie within it.
        items.remove(index);
        notifyItemRemoved(index);
    }

    /**
     * 设置一个条目
     */
    public void setItemAt(@IntRange(from = 0) int index, @NonNull T item) {
        if (items == null) {
            items = new ArrayList<>();
        }
        // set replaces an existing element, so index must be below the current size.
        items.set(index, item);
        notifyItemChanged(index);
    }

    /**
     * 获取一个条目
     */
    public T getItemAt(@IntRange(from = 0) int index) {
        return items == null ? null : items.get(index);
    }

    /**
     * 设置下一页的页码
     */
    public void setPage(@IntRange(from = 0) int page) {
        this.page = page;
    }

    /**
     * 设置 Tag
     */
    public void setTag(@NonNull Object tag) {
        this.tag = tag;
    }

    /**
     * 插入一个条目
     */
    public void insertItem(@IntRange(from = 0) int index, @NonNull T item) {
        if (items == null) {
            items = new ArrayList<>();
        }
        // An index at or past the end appends instead, and the notified position becomes the real
        // slot. Example: with 3 items, insertItem(10, x) adds x at index 3 and notifies 3.
        if (index < items.size()) {
            items.add(index, item);
        } else {
            items.add(item);
            index = items.size() - 1;
        }
        notifyItemInserted(index);
    }

    /**
     * 添加多个条目
     */
    public void addItems(List<T> items) {
        if (items == null || items.size() == 0) {
            return;
        }
        // An absent or empty list is replaced wholesale through setItems, so the adapter then
        // holds the caller's list object.
        if (this.items == null || this.items.size() == 0) {
            setItems(items);
        } else {
            this.items.addAll(items);
            // The new block starts at the old size. Example: 5 items plus 3 gives a size of 8, so
            // positions 5 to 7 are notified.
            notifyItemRangeInserted(this.items.size() - items.size(), items.size());
        }
    }

    /**
     * 设置下一页标记
     */
    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    /**
     * 设置数据集合
     */
    public void setItems(@Nullable List<T> items) {
        // Stores the given list itself, so later changes the caller makes through that list show
        // up here without any notification.
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * 获取下一页的页码
     */
    public int getPage() {
        return page;
    }

    /**
     * 移除一个条目
     */
    public void removeItem(@NonNull T item) {
        // Finds the first item that is equal by equals; an item not in the list leaves it
        // unchanged.
        int index = items.indexOf(item);
        if (index != -1) {
            removeItemAt(index);
        }
    }

    /**
     * 下一页标记是否存在
     */
    public boolean isHasMore() {
        return hasMore;
    }

    /**
     * A holder whose bind does nothing, for rows whose layout needs no data.
     */
    public final class EmptyViewHolder extends BaseItemViewHolder {

        public EmptyViewHolder(@LayoutRes int id) {
            super(id);
        }

        public EmptyViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(int position) {
        }
    }
}
