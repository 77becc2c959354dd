/*
 * Base RecyclerView adapter that routes clicks and long clicks to listeners registered on the
 * adapter, either on whole rows or on child views picked by id. Listeners must be set before the
 * adapter is attached, because each BaseItemViewHolder wires them only once, in its constructor,
 * from the adapter's state at that moment. Subclasses create holders and implement bind.
 * onBindViewHolder records a position offset, and the click handlers add it to the layout
 * position, check the result against getItemCount and call the listener with the owning
 * RecyclerView. On attach the adapter installs a default layout manager when the RecyclerView has
 * none.
 */
package com.bl.twd.aiui.adapter.recyclerview;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bl.twd.ui.ContextHelper;

public abstract class BaseClickAdapter<VH extends BaseClickAdapter<?>.BaseItemViewHolder> extends RecyclerView.Adapter<VH> implements ContextHelper {

    private final Context context;

    @Nullable
    private SparseArray<OnChildClickListener> childClickListeners;

    @Nullable
    private SparseArray<OnChildLongClickListener> childLongClickListeners;

    @Nullable
    private OnItemClickListener itemClickListener;

    @Nullable
    private OnItemLongClickListener itemLongClickListener;

    /**
     * Non-null only between attach and detach; it is passed to every listener callback and used as
     * the inflation parent for holders.
     */
    private RecyclerView recyclerView;

    /**
     * A null context throws IllegalArgumentException, since holders inflate their layouts from it.
     */
    public BaseClickAdapter(Context context) {
        this.context = context;
        if (context == null) {
            throw new IllegalArgumentException("are you ok?");
        }
    }

    /**
     * Called by every listener setter: once a RecyclerView is attached it throws
     * IllegalStateException, since holders already created would never pick up the new listener.
     */
    private void ensureNotAttached() {
        if (recyclerView != null) {
            throw new IllegalStateException("are you ok?");
        }
    }

    /**
     * Used only when the attached RecyclerView has no layout manager; subclasses may override it,
     * and returning null leaves the RecyclerView without one.
     */
    protected RecyclerView.LayoutManager createLayoutManager(Context context) {
        return new LinearLayoutManager(context);
    }

    /**
     * Stores the listener under the child view's id, so a second call with the same id replaces
     * the first; the map is created on first use and stays null otherwise.
     */
    public void setChildLongClickListener(@IdRes int id, @Nullable OnChildLongClickListener listener) {
        ensureNotAttached();
        if (childLongClickListeners == null) {
            childLongClickListeners = new SparseArray<>();
        }
        childLongClickListeners.put(id, listener);
    }

    @Override
    public Context getContext() {
        return context;
    }

    public void setItemClickListener(@Nullable  OnItemClickListener itemClickListener) {
        ensureNotAttached();
        this.itemClickListener = itemClickListener;
    }

    @Nullable
    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        if (recyclerView.getLayoutManager() == null) {
            RecyclerView.LayoutManager layoutManager = createLayoutManager(context);
            if (layoutManager != null) {
                this.recyclerView.setLayoutManager(layoutManager);
            }
        }
    }

    /**
     * Shared by all holders and overwritten at every bind, so it holds the value from the most
     * recent bind.
     */
    private int positionOffset = 0;

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        this.recyclerView = null;
    }

    @Override
    public final void onBindViewHolder(@NonNull VH holder, int position) {
        // Example: binding position 4 to a holder whose adapter position reads 4 gives offset 0,
        // so clicks report the layout position unchanged.
        positionOffset = position - holder.getAdapterPosition();
        holder.bind(position);
    }

    public void setChildClickListener(@IdRes int id, @Nullable OnChildClickListener listener) {
        ensureNotAttached();
        if (childClickListeners == null) {
            childClickListeners = new SparseArray<>();
        }
        childClickListeners.put(id, listener);
    }

    public void setItemLongClickListener(@Nullable OnItemLongClickListener itemLongClickListener) {
        ensureNotAttached();
        this.itemLongClickListener = itemLongClickListener;
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClick(RecyclerView adapter, View view, int position);
    }

    public interface OnChildLongClickListener {
        boolean onChildLongClick(RecyclerView recyclerView, View view, int position);
    }

    public interface OnItemClickListener {
        void onItemClick(RecyclerView recyclerView, View view, int position);
    }

    public interface OnChildClickListener {
        void onChildClick(RecyclerView recyclerView, View view, int position);
    }

    /**
     * Inner, non-static class, so each holder reads the listener fields, recyclerView and
     * positionOffset of the adapter that created it.
     */
    public abstract class BaseItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

        public BaseItemViewHolder(View itemView) {
            super(itemView);
            // The holder itself is the click handler, and only views that have a listener at
            // construction time get it, which is why the setters are blocked after attach.
            if (itemClickListener != null) {
                itemView.setOnClickListener(this);
            }
            if (itemLongClickListener != null) {
                itemView.setOnLongClickListener(this);
            }

            if (childClickListeners != null) {
                for (int i = 0; i < childClickListeners.size(); i++) {
                    int key = childClickListeners.keyAt(i);
                    // Ids not present in this row's layout give null and are skipped.
                    View view = findViewById(key);
                    if (view != null) {
                        view.setOnClickListener(this);
                    }
                }
            }
            if (childLongClickListeners != null) {
                for (int i = 0; i < childLongClickListeners.size(); i++) {
                    int key = childLongClickListeners.keyAt(i);
                    View view = findViewById(key);
                    if (view != null) {
                        view.setOnLongClickListener(this);
                    }
                }
            }

        }

        public BaseItemViewHolder(@LayoutRes int layoutId) {
            // Inflates against the RecyclerView so the root view gets its layout params, with
            // attachToRoot false because RecyclerView adds the view itself.
            this(LayoutInflater.from(getContext()).inflate(layoutId, recyclerView, false));
        }

        public abstract void bind(int position);

        public final View getItemView() {
            return itemView;
        }

        public final <V extends View> V findViewById(@IdRes int id) {
            return getItemView().findViewById(id);
        }

        @Override
        public void onClick(View v) {
            // Positions outside 0 to getItemCount()-1 are ignored, so no listener is called for
            // them.
            int position = getPositionWithOffset();
            // 判断点击的是否为条目
            if (position >= 0 && position < getItemCount()) {
                if (v == getItemView()) {
                    // v is getItemView()
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(recyclerView, v, position);
                    }
                } else {
                    // v is child of getItemView()
                    if (childClickListeners != null) {
                        // The child listener is found by the clicked view's id, so two children
                        // sharing an id share one listener.
                        OnChildClickListener listener = childClickListeners.get(v.getId());
                        if (listener != null) {
                            listener.onChildClick(recyclerView, v, position);
                        }
                    }
                }
            }
        }

        @Override
        public boolean onLongClick(View v) {
            int position = getPositionWithOffset();
            // 判断点击的是否为条目
            if (position >= 0 && position < getItemCount()) {
                if (v == getItemView()) {
                    // v is getItemView()
                    if (itemLongClickListener != null) {
                        return itemLongClickListener.onItemLongClick(recyclerView, v, position);
                    }
                } else {
                    // v is child of getItemView()
                    if (childLongClickListeners != null) {
                        OnChildLongClickListener listener = childLongClickListeners.get(v.getId());
                        if (listener != null) {
                            return listener.onChildLongClick(recyclerView, v, position);
                        }
                    }
                }
            }
            // Returning false leaves the long click unconsumed when no listener handled it.
            return false;
        }

        // layout position shifted by the offset recorded at bind time
        protected final int getPositionWithOffset() {
            return getLayoutPosition() + positionOffset;
        }
    }
}
