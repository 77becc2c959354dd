/*
 * Shows a paged, pull-to-refresh list of hot items for one type id, fetched through NetworkRequest
 * with request code "1216". init attaches the adapter and the refresh and load-more listeners.
 * lazyLoad then reads the type id and calls autoRefresh, which fires the refresh listener.
 * onRefresh and onLoadMore set the shared page counter before getNovelList sends the request, and
 * the callback reads that same counter to choose between replacing the list, appending to it, or
 * ending paging.
 */
package com.bl.twd.aiui.fragment

import kotlin.collections.listOf
import android.os.Bundle
import android.util.Log
import android.view.View
import com.bl.twd.BaseApplication
import com.bl.twd.aiui.activity.HotItemDetailActivity
import com.bl.twd.aiui.adapter.HotChildListAdapter
import com.bl.twd.api.NetworkRequest
import com.bl.twd.callback.RequestCallback2
import com.bl.twd.binding.FragmentHotChildBinding
import com.bl.twd.network.bean.DataHot
import com.bl.twd.network.bean.HotList
import com.bl.twd.utils.GsonUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import java.util.HashMap

class HotChildFragment : BaseVBFragment<FragmentHotChildBinding>() {

    companion object {
        private const val ARG_NUMBER = "arg_1"
        /**
         * The id is stored under ARG_NUMBER and read back as typeId in lazyLoad.
         */
        fun newInstance(id: String): HotChildFragment {
            return HotChildFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_NUMBER, id)
                }
            }
        }
    }


    private val TAG = "HotChildFragment"

    /**
     * Stays empty until lazyLoad reads the argument, and falls back to "" when the argument is
     * absent; whatever it holds is sent as the only element of type_ids.
     */
    private var typeId = ""
    /**
     * Shared between the listeners and the callback: 1 marks a refresh that replaces the list, and
     * any larger value marks a load-more that appends.
     */
    private var page = 1

    private val mHotChildListAdapter by lazy { HotChildListAdapter() }

    override fun init() {
        initViews()
        initListener()
    }

    private fun initViews() {
        binding.rvList.adapter = mHotChildListAdapter
        mHotChildListAdapter.setOnItemClickListener { adapter, view, position -> onItemClick(adapter,view,position) }
    }

    private fun initListener() {
        binding.refreshLayout.setOnRefreshListener { refreshLayout -> onRefresh(refreshLayout) }
        binding.refreshLayout.setOnLoadMoreListener { refreshLayout -> onLoadMore(refreshLayout) }
    }

    override fun lazyLoad() {
        Log.e(TAG, "onLazyLoad: ")
        // Must run before autoRefresh, because the request built in getNovelList reads typeId.
        typeId = arguments?.getString(ARG_NUMBER) ?: ""
        binding.refreshLayout.autoRefresh()
    }

    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        HotItemDetailActivity.start(requireContext(), this.mHotChildListAdapter.getItem(position).id);
    }

    private fun onLoadMore(refreshLayout : RefreshLayout) {
        // The page is advanced before the request goes out. onFailed steps it back, so a failed
        // load of page 3 leaves page at 2 and the next load-more asks for page 3 again.
        page = 1 + page
        getNovelList()
    }

    private fun onRefresh(refreshLayout : RefreshLayout) {
        page = 1
        getNovelList()
    }

    private fun getNovelList() {
        val map: MutableMap<String, Any> = HashMap()
        map["curr_version"] = "1"
        map["page"] = page
        map["pageSize"] = 10
        // The server receives type_ids as a JSON array, here with exactly one entry.
        val ids = listOf(typeId).toTypedArray()
        map["type_ids"] = ids
        NetworkRequest.requestApi(
            BaseApplication.getInstance2(),
            "1216",
            GsonUtils.beanToJson(map),
            object : RequestCallback2 {
                override fun onFailed(errorCode: String?) {
                    super.onFailed(errorCode)
                    // On page 1 only the refresh indicator is closed and page stays at 1;
                    // load-more failures also undo the increment.
                    if (page == 1) {
                        binding.refreshLayout.finishRefresh(false)
                    } else {
                        page -= 1
                        binding.refreshLayout.finishLoadMore(false)
                    }
                }

                override fun onSuccess(data: String?) {
                    if (data != null) {
                        if (data.isNotEmpty()) {
                            val hot: HotList =
                                GsonUtils.buildGson().fromJson(data, HotList::class.java)
                            // Only status "0" counts as success. Any other status is passed to
                            // onFailed as the error code, so it also closes the indicator and
                            // rolls back the page.
                            if (hot.status == "0") {
                                val hotData: DataHot? = hot.data
                                val list = hotData?.list
                                if (page == 1) {
                                    mHotChildListAdapter.setNewData(list)
                                    binding.refreshLayout.finishRefresh()
                                    // Re-enables load-more after an earlier
                                    // finishLoadMoreWithNoMoreData.
                                    binding.refreshLayout.resetNoMoreData()
                                }

                                if (page > 1) {
                                    // An empty or null list on a later page ends paging, and page
                                    // is not stepped back here.
                                    if (list.isNullOrEmpty()) {//没有更多数据了
                                        binding.refreshLayout.finishLoadMoreWithNoMoreData()
                                    } else {
                                        mHotChildListAdapter.addData(list)
                                        binding.refreshLayout.finishLoadMore()
                                    }
                                }

                            } else {
                                onFailed(hot.status)
                            }
                        }
                    }
                }

            })

    }


}
