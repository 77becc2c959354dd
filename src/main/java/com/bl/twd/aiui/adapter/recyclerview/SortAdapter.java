/*
 * Lists sort categories and supports a case-insensitive title search. setItems keeps a full copy
 * in allItems beside the displayed items, and filterByTitle rebuilds the displayed list from that
 * copy. Items must therefore go through setItems before filtering. Each row shows a collected or
 * uncollected icon, decided by a JSON list read from preferences under "COLLECT_DATA", along with
 * its title, content and one of six backgrounds that cycle by position.
 */
package com.bl.twd.aiui.adapter.recyclerview;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bl.twd.R;
import com.bl.twd.network.bean.SortInfo;
import com.bl.twd.utils.GsonUtils;
import com.bl.twd.utils.SPUtils;
import com.bl.twd.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SortAdapter extends ItemListAdapter<SortInfo> {
    List<SortInfo> allItems = new ArrayList<>();

    public SortAdapter(@NonNull Context context) {
        super(context);
    }

    /**
     * Backslashes are stripped, then the text is quoted so regex characters match literally. For
     * example, "a.b" matches only titles that contain "a.b", in any case.
     */
    public void filterByTitle(String title) {
        if (!StringUtil.isEmpty(title)) {
            title = title.replaceAll("\\\\", "");
        }

        // The displayed list is cleared and then refilled in allItems order. An empty query quotes
        // to a pattern that matches every title, so it restores the full list.
        getItems().clear();
        Pattern p = Pattern.compile("(?i)" + Pattern.quote(String.valueOf(title)));
        for (int i = 0; i < allItems.size(); i++) {
            final Matcher m = p.matcher(allItems.get(i).title);

            if (m.find()) {
                getItems().add(allItems.get(i));
            }
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public BaseClickAdapter<?>.BaseItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SortViewHolder(R.layout.adapter_sort2);
    }

    @Override
    public void setItems(@Nullable List<SortInfo> items) {
        super.setItems(items);
        // allItems is a separate list, so clearing the displayed items while filtering does not
        // lose the full set. A null argument leaves it empty.
        allItems.clear();
        if (items != null) {
            allItems.addAll(items);
        }
    }

    private class SortViewHolder extends BaseClickAdapter<BaseClickAdapter<?>.BaseItemViewHolder>.BaseItemViewHolder {
        /**
         * These initializers run after super(layoutId) returns, so the inflated item view already
         * exists when findViewById is called.
         */
        ImageView collectIcon = findViewById(R.id.collect_iv);
        TextView sortTitle = findViewById(R.id.m_sort_tv);
        TextView tipView = findViewById(R.id.m_tip_tv);
        ConstraintLayout itemLayout = findViewById(R.id.item_cl);

        public SortViewHolder(int layoutId) {
            super(layoutId);
        }

        @Override
        public void bind(int index) {
            SortInfo sort = getItemAt(index);
            // Preferences are read and parsed on every bind. The default "[]" gives an empty list,
            // so no row shows as collected.
            String localSortData = (String) SPUtils.get("COLLECT_DATA", "[]");
            List<SortInfo> SortInfoList = GsonUtils.jsonToList(localSortData, SortInfo.class);
            // The match relies on SortInfo's equals against the stored entries.
            if (SortInfoList.contains(sort)) {
                collectIcon.setImageResource(R.mipmap.ic_collect_checked);
            } else {
                collectIcon.setImageResource(R.mipmap.ic_collect_unchecked);
            }
            sortTitle.setText(sort.title);
            tipView.setText(sort.content);
            // For example, index 7 gives 7 % 6 = 1, which is the second background. The default
            // branch is never reached for a non-negative index.
            switch (index % 6) {
                case 0:
                    itemLayout.setBackgroundResource(R.mipmap.bg_creater_item_1);
                    break;
                case 1:
                    itemLayout.setBackgroundResource(R.mipmap.bg_creater_item_2);
                    break;
                case 2:
                    itemLayout.setBackgroundResource(R.mipmap.bg_creater_item_3);
                    break;
                case 3:
                    itemLayout.setBackgroundResource(R.mipmap.bg_creater_item_4);
                    break;
                case 4:
                    itemLayout.setBackgroundResource(R.mipmap.bg_creater_item_5);
                    break;
                case 5:
                    itemLayout.setBackgroundResource(R.mipmap.bg_creater_item_6);
                    break;
                default:
                    break;
            }
        }
    }

}
