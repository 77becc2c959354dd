/*
 * Shows luxury car entries as a name and a cover image, with a create button in each row. The
 * constructor registers that button's id with BaseQuickAdapter so taps on it reach the adapter's
 * child click listener. convert fills in the name and loads the cover through Glide.
 */
package com.bl.twd.aiui.adapter.recyclerview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bl.twd.R;
import com.bl.twd.network.bean.LuxuryCar;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class LuxuryCarAdapter extends BaseQuickAdapter<LuxuryCar, LuxuryCarAdapter.LuxuryCarViewHolder> {

    public LuxuryCarAdapter() {

        super(R.layout.adapter_luxury_car);

        // Without this registration, taps on the create button would not be reported to the child
        // click listener.
        addChildClickViewIds(R.id.luxury_car_create);
    }

    @Override
    protected void convert(@NonNull LuxuryCarViewHolder holder, LuxuryCar luxuryCar) {

        // Views are looked up by id on each bind rather than cached in the holder.
        ImageView imageView = holder.getView(R.id.show_luxury_car);
        TextView name = holder.getView(R.id.luxury_car_name);
        name.setText(luxuryCar.getTitle());
        // The default car picture shows while loading and on failure; RoundedCorners(1) rounds the
        // bitmap with a one-pixel radius.
        com.bumptech.glide.Glide.with(imageView)
                .asBitmap()
                .load(luxuryCar.getCoverURL())
                .placeholder(R.drawable.default_luxury_car_pic)
                .error(R.drawable.default_luxury_car_pic)
                .apply(RequestOptions.bitmapTransform(new com.bumptech.glide.load.resource.bitmap.RoundedCorners(1)))
                .into(imageView);
    }

    static class LuxuryCarViewHolder extends BaseViewHolder  {

        public LuxuryCarViewHolder(@NonNull View view) {
            super(view);
        }
    }
}
