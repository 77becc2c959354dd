/*
 * Shows prompt terms in a grid built on ItemListAdapter, with the selected flag kept on each term
 * object rather than in the adapter, so the state travels with the data list. bind colours a term
 * from that flag. The holder's onClick flips the flag, redraws the cell and then passes the click
 * on to the base handling.
 */
package com.bl.twd.aiui.adapter.recyclerview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bl.twd.R;
import com.bl.twd.network.bean.AiCursesBean;

/**
 * Grid of the terms of one prompt group. Tapping a term turns its selected flag on or off before
 * the item click listener hears of it; selected terms are shown in the theme colour.
 */
public class CurseGridAdapter extends ItemListAdapter<AiCursesBean.ListDTOX.ListDTO> {

    public CurseGridAdapter(@NonNull Context context) {
        super(context);
    }

    public AiCursesBean.ListDTOX.ListDTO getCurseAt(int position) {
        return getItemAt(position);
    }

    @NonNull
    @Override
    public BaseItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CurseViewHolder();
    }

    private final class CurseViewHolder extends BaseItemViewHolder {
        private final TextView titleView = findViewById(R.id.title_tv);

        private CurseViewHolder() {
            super(R.layout.item_ai_curses_right_info);
        }

        @Override
        public void bind(int position) {
            AiCursesBean.ListDTOX.ListDTO dto = getItemAt(position);
            titleView.setText(dto.getContent());
            titleView.setSelected(dto.selected);
            titleView.setTextColor(getColor(dto.selected ? R.color.theme_color : R.color.title_color));
        }

        @Override
        public void onClick(View v) {
            // The range check keeps a position outside 0 to count minus 1 from reaching getItemAt,
            // and the flag changes only for clicks on the whole cell view.
            int position = getPositionWithOffset();
            if (v == getItemView() && position >= 0 && position < getItemCount()) {
                AiCursesBean.ListDTOX.ListDTO dto = getItemAt(position);
                dto.selected = !dto.selected;
                notifyItemChanged(position);
            }
            // This runs after the toggle, so a listener that reads the term sees its new selected
            // state.
            super.onClick(v);
        }
    }
}
