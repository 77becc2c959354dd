/*
 * Lists course groups, each row showing a group title above its own three-column grid of courses,
 * and reports a chosen course through one shared OnItemSelectListener. Rows are built by
 * CursesGroupViewHolder, which inflates the layout chosen at construction and creates a fresh
 * CurseGridAdapter on every bind. Taps inside a grid and calls to selectById both end in the same
 * listener, so setOnItemSelectListener should be called before either can fire. appendBeans
 * flattens several response beans into the one item list.
 */
package com.bl.twd.aiui.adapter.recyclerview;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bl.twd.R;
import com.bl.twd.network.bean.AiCursesBean;

import java.util.ArrayList;
import java.util.List;

public class AiCursesAdapter extends ItemListAdapter<AiCursesBean.ListDTOX> {
    private OnItemSelectListener itemSelectListener;

    /**
     * Layout inflated by every group holder; the one-argument constructor sets the right-side item
     * layout.
     */
    private int layoutResId = -1;

    /**
     * Scrolls to each group whose first course has the given type id. Every group's list must hold
     * at least one course, because get(0) is read without a check.
     */
    public void scrollToTypeId(int typeId) {
        if (getItems() == null || getRecyclerView() == null) {
            Log.e("curses", "curses is null");
            return;
        }
        for (int i = 0; i < getItemCount(); i++) {
            if (getItems().get(i).getList().get(0).getTypeId() == typeId) {
                getRecyclerView().smoothScrollToPosition(i);
            }
        }
    }

    /**
     * Marks the first course with the given id as selected, refreshes its group row, notifies the
     * listener, then stops. A group is scanned only when its last course id is at least id: for
     * ids 5, 6, 7 and id 6, the check 7 >= 6 passes and the scan finds 6.
     */
    public void selectById(int id) {
        for (int i = 0; i < getItemCount(); i++) {
            AiCursesBean.ListDTOX listDTOX = getItems().get(i);
            if (listDTOX != null) {
                List<AiCursesBean.ListDTOX.ListDTO> list = listDTOX.getList();
                if (list.get(list.size() - 1).id >= id) {
                    for (AiCursesBean.ListDTOX.ListDTO dto : list) {
                        if (dto.id == id) {
                            dto.selected = true;
                            notifyItemChanged(i);
                            if (itemSelectListener != null) {
                                itemSelectListener.onItemSelected(dto);
                            }
                            return;
                        }
                    }
                }
            }
        }
    }

    public interface OnItemSelectListener {
        void onItemSelected(AiCursesBean.ListDTOX.ListDTO dto);
    }

    public AiCursesAdapter(@NonNull Context context, int layoutResId) {
        super(context);
        this.layoutResId = layoutResId;
    }

    public AiCursesAdapter(@NonNull Context context) {
        super(context);
        this.layoutResId = R.layout.item_ai_curses_right;
    }

    @NonNull
    @Override
    public BaseClickAdapter<?>.BaseItemViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new CursesGroupViewHolder();
    }

    /**
     * Creates the backing list on first use, then appends each bean's groups in order. Beans with
     * a null group list add nothing.
     */
    public void appendBeans(List<AiCursesBean> list) {
        if (getItems() == null) {
            setItems(new ArrayList<>());
        }
        for (AiCursesBean bean : list) {
            if (bean.getList() != null) {
                getItems().addAll(bean.getList());
            }
        }
    }

    private final class CursesGroupViewHolder extends BaseItemViewHolder {

        private final TextView titleTv;
        private final RecyclerView childRv;

        private CursesGroupViewHolder() {
            super(layoutResId);
            titleTv = (TextView) findViewById(R.id.title_tv);
            childRv = (RecyclerView) findViewById(R.id.child_rv);
        }


        /**
         * Resolves the tapped grid position to its course and forwards it to the shared listener,
         * if one is set.
         */
        private void onChildItemClick(CurseGridAdapter adapter, RecyclerView recyclerView, View view, int position) {
            AiCursesBean.ListDTOX.ListDTO curse = adapter.getCurseAt(position);
            if (itemSelectListener != null) {
                itemSelectListener.onItemSelected(curse);
            }
        }

        @Override
        public void bind(int position) {
            AiCursesBean.ListDTOX listDTO = AiCursesAdapter.this.getItemAt(position);
            titleTv.setText(listDTO.getSencondName());
            // A new child adapter on each bind keeps the grid in step with the group now shown in
            // this recycled row.
            final CurseGridAdapter adapter = new CurseGridAdapter(AiCursesAdapter.this.getContext());
            adapter.setItemClickListener((recyclerView, view, i) -> onChildItemClick(adapter, recyclerView, view, i));
            adapter.setItems(listDTO.getList());
            childRv.setLayoutManager(new GridLayoutManager(AiCursesAdapter.this.getContext(), 3));
            childRv.setAdapter(adapter);
            childRv.setItemAnimator(null);
        }
    }

    public void setOnItemSelectListener(OnItemSelectListener itemSelectListener) {
        this.itemSelectListener = itemSelectListener;
    }

    @Override
    public void setItems(@Nullable List<AiCursesBean.ListDTOX> list) {
        super.setItems(list);
    }

}
