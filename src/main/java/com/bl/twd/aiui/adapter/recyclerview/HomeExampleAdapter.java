/*
 * Binds HomeExampleBean items to item_home_example rows through BaseQuickAdapter, which calls
 * convert for each row it shows.
 */
package com.bl.twd.aiui.adapter.recyclerview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bl.baseutils.image.ImageLoader;
import com.bl.twd.R;
import com.bl.twd.network.bean.HomeExampleBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class HomeExampleAdapter extends BaseQuickAdapter<HomeExampleBean, HomeExampleAdapter.HomeExampleViewHolder> {
    public HomeExampleAdapter() {
        super(R.layout.item_home_example);
    }

    static class HomeExampleViewHolder extends BaseViewHolder {
        /**
         * Looked up once in the field initializers, which run after super(itemView) has stored the
         * row view, so convert uses them without repeated lookups.
         */
        private final TextView typeView = findView(R.id.type_tv);
        private final ImageView imageView = findView(R.id.iv);

        public HomeExampleViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    @Override
    protected void convert(@NonNull HomeExampleViewHolder holder, HomeExampleBean item) {
        // centerCrop fills the image view with the cover and crops whatever overflows its bounds.
        ImageLoader.with(getContext()).load(item.getCover_url()).centerCrop().into(holder.imageView);
        holder.typeView.setText(item.getResource_name());
    }

    public HomeExampleAdapter(int layoutId) {
        super(layoutId);
    }
}
