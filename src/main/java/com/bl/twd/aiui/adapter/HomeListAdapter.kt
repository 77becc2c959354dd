/*
 * Renders a mixed home feed where layout 0 shows a section title and layout 1 hosts a nested
 * RecyclerView of videos. Tapping a video in the nested list passes that entry to
 * VideoPlayActivity.start3.
 */
package com.bl.twd.aiui.adapter

import androidx.recyclerview.widget.RecyclerView
import com.bl.twd.R
import com.bl.twd.aiui.activity.tools.VideoPlayActivity
import com.bl.twd.aiui.adapter.recyclerview.HomeExampleAdapter
import com.bl.twd.network.bean.HomeListItem
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class HomeListAdapter : BaseMultiItemQuickAdapter<HomeListItem, BaseViewHolder>(null) {

    /**
     * Registers item type 0 to the title layout and item type 1 to the video-group layout, so each
     * HomeListItem picks its row layout by that type value.
     */
    init {
        addItemType(0, R.layout.item_home_title)
        addItemType(1, R.layout.item_home_video_group)

    }

    override fun convert(holder: BaseViewHolder, item: HomeListItem) {
        if (item is HomeListItem.Title) {
            holder.setText(R.id.tvTitle, item.title)
        } else if (item is HomeListItem.VideoList) {
            val tvRecyclerView = holder.getView<RecyclerView>(R.id.rvChildList)
            // Every bind creates a fresh child adapter, which replaces whatever adapter a recycled
            // holder had.
            val adapter = HomeExampleAdapter()
            tvRecyclerView.adapter = adapter
            adapter.setList(item.videos)
            // The click handler reads from the child adapter's own data, so index i refers to this
            // group's videos.
            adapter.setOnItemClickListener { baseQuickAdapter, view, i ->
                val bean = adapter.data[i]
                VideoPlayActivity.start3(context,bean)
            }
        }
    }
}
