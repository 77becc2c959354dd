/*
 * Shows article categories as rows with a text label and an icon, drawing the row at
 * selectedPosition as selected with white text and its selected icon URL, and every other row with
 * the title color and its unselected icon. setSelectedPosition moves the highlight by refreshing
 * only the old and the new row.
 */
package com.bl.twd.aiui.adapter.recyclerview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bl.baseutils.image.ImageLoader;
import com.bl.twd.R;
import com.bl.twd.network.bean.ArticleTypeBean;
import com.bl.twd.utils.GsonUtils;
import logging.core.util.Logger;

public class ArticleTypeAdapter extends ItemListAdapter<ArticleTypeBean> {
    /**
     * Both start at 0, so the first row is highlighted before any call; lastPosition tracks the
     * row last drawn as selected.
     */
    private int selectedPosition=0;
    private int lastPosition=0;
    private int layoutId=R.layout.item_article_type;
    public ArticleTypeAdapter(Context context) {
        super(context);
    }


    @NonNull
    @Override
    public BaseItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ArticleTypeViewHolder();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // The previous row is refreshed first so its highlight clears, then the new one. Example:
        // from 0, setSelectedPosition(3) refreshes rows 0 and 3 and leaves lastPosition at 3.
        notifyItemChanged(lastPosition);
        lastPosition=this.selectedPosition;
        notifyItemChanged(lastPosition);
    }

    private final class ArticleTypeViewHolder extends BaseItemViewHolder {
        private final TextView contentView = findViewById(R.id.content_tv);
        private final ImageView iconView = findViewById(R.id.iv);
        private final LinearLayout itemLayout = findViewById(R.id.item_ll);

        private ArticleTypeViewHolder() {
            super(layoutId);
        }

        @Override
        public void bind(int position) {
            ArticleTypeBean bean = getItemAt(position);
            // Writes the bean as JSON to the log on every bind, including each rebind while
            // scrolling.
            Logger.log(GsonUtils.beanToJson(bean));
            contentView.setText(bean.getContent());
            if(position == selectedPosition){
                itemLayout.setSelected(true);
                contentView.setTextColor(getColor(R.color.white));
                ImageLoader.with(getContext())
                        .placeholders(R.mipmap.ic_article_type_1, R.mipmap.ic_article_type_1, "")
                        .load(bean.getSelectIcon())
                        .into(iconView);
            }else{
                itemLayout.setSelected(false);
                contentView.setTextColor(getColor(R.color.title_color));
                ImageLoader.with(getContext())
                        .placeholders(R.mipmap.ic_article_type_1, R.mipmap.ic_article_type_1, "")
                        .load(bean.getUnSelectIcon())
                        .into(iconView);
            }
        }
    }


    public ArticleTypeAdapter(Context context,int layoutId) {
        super(context);
        this.layoutId=layoutId;
    }
}
