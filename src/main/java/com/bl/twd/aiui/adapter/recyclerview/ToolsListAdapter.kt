/*
 * Binds a tool category row: a title, a description and a nested grid of sub-tools filled from
 * categoryTwoArray. Tapping a sub-tool starts the activity whose class name is stored in that
 * entry. The sub-tool's name goes along as the "title" extra, and an optional code as "key". When
 * no activity matches, a toast shows the sub-tool's name instead of crashing.
 */
package com.bl.twd.aiui.adapter.recyclerview

import android.content.Intent
import android.text.TextUtils
import androidx.recyclerview.widget.RecyclerView
import com.bl.baseutils.router.ToastUtils
import com.bl.twd.R
import com.bl.twd.aiui.adapter.ToolsListChildAdapter
import com.bl.twd.network.bean.CategoryOne
import com.bl.twd.utils.DisplayUtil
import com.bl.twd.widget.GridSpacingItemDecoration
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class ToolsListAdapter : BaseQuickAdapter<CategoryOne, BaseViewHolder>(R.layout.item_tools_group) {

    override fun convert(holder: BaseViewHolder, item: CategoryOne) {
        holder.setText(R.id.tvTitle, item.title)
        holder.setText(R.id.tvTitleDes, item.titleDes)
        val tvRecyclerView = holder.getView<RecyclerView>(R.id.rvList)
        val adapter = ToolsListChildAdapter()
        // Recycled holders keep their decoration; add it only once
        if (tvRecyclerView.itemDecorationCount == 0) {
            // The decoration is built from 2 and 12 dp converted to pixels.
            tvRecyclerView.addItemDecoration(GridSpacingItemDecoration(2, DisplayUtil.dp2px(12f)))
        }
        tvRecyclerView.adapter = adapter
        adapter.setList(item.categoryTwoArray)
        adapter.setOnItemClickListener { baseQuickAdapter, view, i ->
            val bean = adapter.data[i]
            try {
                val intent = Intent()
                intent.putExtra("title", bean.name)
                // The "key" extra is set only when cacode is non-empty, so target screens receive
                // no key otherwise.
                if (!TextUtils.isEmpty(bean.cacode)) {
                    intent.putExtra("key", bean.cacode)
                }
                // setClassName with a Context resolves activityClass inside this app's own
                // package.
                intent.setClassName(context, bean.activityClass)
                context.startActivity(intent)
            } catch (e: Exception) {
                // An unknown class name makes startActivity throw. That exception lands here and
                // produces the "page not found" toast with the tool's name.
                ToastUtils.show(context.applicationContext, "未找到页面-${bean.name}")
                e.printStackTrace()
            }

        }
    }
}
