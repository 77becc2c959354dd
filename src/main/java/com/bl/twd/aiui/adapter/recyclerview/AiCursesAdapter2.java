/*
 * Shows AiCursesBean types as rows with a name, highlighted when selected, and a count badge shown
 * only while the amount is above zero. selectType and selectPosition mark the selected row, and
 * updateAmount adds or subtracts one from the row whose typeId matches a toggled sub-item. Each
 * change edits the bean in the item list and refreshes only the affected rows, so bind always
 * reads the current flag and amount.
 */
package com.bl.twd.aiui.adapter.recyclerview;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bl.baseutils.widget.GradientView;
import com.bl.twd.R;
import com.bl.twd.network.bean.AiCursesBean;
import com.bl.twd.network.bean.TextBean;

import java.util.List;

public class AiCursesAdapter2 extends ItemListAdapter<AiCursesBean> {
    /**
     * Read when each holder is created; the one-argument constructor sets item_ai_curses_left.
     */
    private int layoutId = -1;
    public AiCursesAdapter2(@NonNull Context context) {
        super(context);
        layoutId = R.layout.item_ai_curses_left;
    }
    /**
     * 数量+1
     */
    private void increaseAmount(int typeId) {
       //查找typeId
        for (int i=0;i<getDataSize();i++){
            // Stops at the first bean with a matching typeId, so at most one row changes; with no
            // match nothing changes.
            AiCursesBean bean = getItems().get(i);
            if(bean.getTypeId() == typeId){
                bean.setAmount(bean.getAmount()+1);
                notifyItemChanged(i);
                break;
            }
        }
    }
    /**
     * 数量-1
     */
    private void decreaseAmount(int typeId) {
        //查找typeId
        for (int i=0;i<getDataSize();i++){
            AiCursesBean bean = getItems().get(i);
            if(bean.getTypeId() == typeId){
                // The amount can reach zero or below; bind hides the badge for any such value.
                bean.setAmount(bean.getAmount()-1);
                notifyItemChanged(i);
                break;
            }
        }
    }

    public void selectType(int typeId) {
        for(int i=0;i<getItemCount();i++){
            AiCursesBean bean = getItems().get(i);
            //如果已经选中，则取消
            if(bean.selected){
                bean.selected=false;
                notifyItemChanged(i);
            }
            // Checked after the clear above, so the matching row ends selected even if it already
            // was; with no match every row ends unselected.
            if(bean.getTypeId() == typeId){
                bean.selected=true;
                notifyItemChanged(i);
            }
        }
    }

    /**
     * 子项选中则对应类型数量+1，否则-1
     */
    public void updateAmount(AiCursesBean.ListDTOX.ListDTO item) {
        if (item == null) {
            return;
        }
        // Example: a child of type 5 with selected true raises that type's amount from 2 to 3;
        // with selected false it lowers 2 to 1.
        if (item.selected) {
            increaseAmount(item.getTypeId());
        } else {
            decreaseAmount(item.getTypeId());
        }
    }

    @NonNull
    @Override
    public BaseItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AiCursesViewHolder();
    }

    public void selectPosition(int position) {
        for(int i=0;i<getItemCount();i++){
            // The assignment compiles because AiCursesBean is a TextBean subtype; only rows whose
            // flag flips are refreshed, so moving from 1 to 3 refreshes rows 1 and 3.
            TextBean bean = getItems().get(i);
            if(bean.selected != (position == i)){
                bean.selected = position == i;
                notifyItemChanged(i);
            }
        }
    }

    @Override
    public void setItems(@Nullable List<AiCursesBean> items) {
        super.setItems(items);
    }

    private final class AiCursesViewHolder extends BaseItemViewHolder {
        private final TextView titleView = findViewById(R.id.title_tv);
        private final GradientView numView = findViewById(R.id.num_tv);

        private AiCursesViewHolder() {
            super(layoutId);
        }

        @Override
        public void bind(int position) {
            AiCursesBean bean = getItemAt(position);
            titleView.setText(bean.getTypeName());
            if(bean.selected){
                titleView.setTextColor(getColor(R.color.theme_color));
                titleView.setTypeface(null,Typeface.BOLD);
            }else{
                titleView.setTextColor(getColor(R.color.title_color));
                titleView.setTypeface(null,Typeface.NORMAL);
            }
            if(bean.getAmount()>0){
                numView.setVisibility(View.VISIBLE);
                numView.setText(bean.getAmount()+"");
            }else{
                numView.setVisibility(View.GONE);
            }
        }
    }

    public AiCursesAdapter2(@NonNull Context context, int layoutId) {
        super(context);
        this.layoutId = layoutId;
    }
}
