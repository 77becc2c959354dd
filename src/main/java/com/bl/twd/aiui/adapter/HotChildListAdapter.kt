/*
 * Binds one entry of the hot second-level list. It loads the cover with Glide, showing one image
 * while loading and another on failure. It sets the title and three optional labelled fields, each
 * hidden when its value is null or empty.
 */
package com.bl.twd.aiui.adapter

import android.widget.ImageView
import com.bl.twd.R
import com.bl.twd.network.bean.Item0
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 *
 * @Description:     热门的二级列表
 *
 */

class HotChildListAdapter : BaseQuickAdapter<Item0, BaseViewHolder>(R.layout.item_hot_list) {
    override fun convert(holder: BaseViewHolder, item: Item0) {
        val image = holder.getView<ImageView>(R.id.ivCover)
        Glide.with(image).load(item.image).placeholder(R.mipmap.img_draw_defult_pic)
            .error(R.mipmap.icon_defult_pic).into(image)
        holder.setText(R.id.tvTitle, item.name)
        // The commission rate gets its prefix only when present; for example partner_rate "5%"
        // shows "分佣比例:5%", while null or "" shows blank text.
        holder.setText(
            R.id.tvRatio,
            if (item.partner_rate.isNullOrEmpty()) "" else "分佣比例:${item.partner_rate}"
        )
        // Hiding the view on empty input keeps empty labels from leaving gaps; the same
        // text-then-hide pattern repeats for author and highest income below.
        holder.setGone(R.id.tvRatio, item.partner_rate.isNullOrEmpty())
        holder.setText(R.id.tvAuther, if (item.author.isNullOrEmpty()) "" else "作者:${item.author}")
        holder.setGone(R.id.tvAuther, item.author.isNullOrEmpty())
        holder.setText(
            R.id.tvIncome,
            if (item.max_income.isNullOrEmpty()) "" else "历史最高收益${item.max_income}"
        )
        holder.setGone(R.id.tvIncome, item.max_income.isNullOrEmpty())
    }
}
