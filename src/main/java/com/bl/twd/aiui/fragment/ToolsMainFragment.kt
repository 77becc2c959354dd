/*
 * Builds a tools screen where a horizontal title indicator and a vertical list are both filled
 * from the same category array in a bundled JSON asset, so title index i and list position i refer
 * to the same category. Tapping a title highlights it and smooth-scrolls the list until that item
 * snaps to the top. Scrolling the list by hand moves the highlight to the first visible item. The
 * isRecyclerScrolling flag is set on a tap and cleared when the list goes idle, which stops scroll
 * callbacks from moving the highlight during a tap-driven scroll.
 */
package com.bl.twd.aiui.fragment

import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.bl.twd.aiui.adapter.ToolsTitleAdapter
import com.bl.twd.aiui.adapter.recyclerview.ToolsListAdapter
import com.bl.twd.binding.ToolsMainFragmentBinding
import com.bl.twd.network.bean.ToolsCategory
import com.bl.twd.widget.MyCommonNavigator
import com.google.gson.Gson
import java.nio.charset.Charset

class ToolsMainFragment : BaseVBFragment<ToolsMainFragmentBinding>() {

    /**
     * 适配器(列表)
     */
    private val mToolsListAdapter by lazy {
        ToolsListAdapter()
    }

    /**
     * 适配器(标题)
     */
    private val mToolsNavigatorAdapter by lazy {
        ToolsTitleAdapter()
    }

    /**
     * 自定义MyCommonNavigator(标题)
     */
    private val mMyCommonNavigator by lazy {
        MyCommonNavigator(requireContext())
    }

    /**
     * 标记Recycler是否在滚动中
     */
    private var isRecyclerScrolling: Boolean = false
    private var isTabClick: Boolean = false

    /**
     * 读取并解析工具分类 json文件内容
     */
    private fun parseJson(): ToolsCategory {
        // 读取json文件内容
        val jsonString = loadJsonFromAssets("sort_tools.json")

        // gson解析json文件
        val gson = Gson()
        // Gson maps the asset text onto ToolsCategory, so malformed JSON makes fromJson throw
        // during init.
        return gson.fromJson(jsonString, ToolsCategory::class.java)
    }

    /**
     * 获取标题列表
     */
    private fun getCategoryTitles(category: ToolsCategory): List<String> {
        // Titles keep the order of categoryOneArray, which keeps tab indices aligned with list
        // positions.
        return category.categoryOneArray.map { it.title }
    }

    private fun initTabView() {
        val category = parseJson()
        val listTools = category.categoryOneArray
        val titles = getCategoryTitles(category)
        mToolsNavigatorAdapter.setTitles(titles)

        // 设置适配器(标题)
        mMyCommonNavigator.adapter = mToolsNavigatorAdapter
        binding.magicIndicator.apply {
            // 设置导航器
            navigator = mMyCommonNavigator
            // 绑定选中第一个Item
            onPageSelected(0)
        }
        // 开启导航器的skimOver模式
        mMyCommonNavigator.isSkimOver = true
        // 绑定导航器
        binding.magicIndicator.navigator = mMyCommonNavigator
        // 设置列表适配器
        binding.rvList.adapter = mToolsListAdapter
        // 列表数据
        mToolsListAdapter.setList(listTools)

        // 设置标题点击事件
        mToolsNavigatorAdapter.setItemClickListener { index: Int ->
            val listLayoutManager = binding.rvList.layoutManager as LinearLayoutManager
            // Returns null when the target item is not currently laid out, for example when it is
            // off screen; that case counts as needing a scroll.
            val targetView = listLayoutManager.findViewByPosition(index)
            // The flag stays false only when the target is already snapped: its top minus its top
            // margin equals the list's top padding. For example, with padding 0, a decorated top
            // of 0 and a margin of 0, no scroll starts, so no idle event would come to clear the
            // flag.
            binding.magicIndicator.apply {
                // 标记正在滚动(目标已对齐顶部时列表不会滚动，不标记)
                isRecyclerScrolling = targetView == null ||
                    listLayoutManager.getDecoratedTop(targetView) -
                    (targetView.layoutParams as RecyclerView.LayoutParams).topMargin !=
                    binding.rvList.paddingTop
                // 设置选中图标位置和标题颜色
                onPageSelected(index)
                // 设置滑动条位置
                onPageScrolled(index, 0f, 0)
                // 让列表滑动到指定位置
                smoothScrollToPosition(index)
            }
        }

        // 设置Recycler滚动事件
        binding.rvList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Idle is the only point where isRecyclerScrolling is reset, which hands tab
                // syncing back to manual scrolling.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // 标记停止滚动
                    isTabClick = false
                    isRecyclerScrolling = false
                } else {
                    isTabClick = true
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // While a tap-driven scroll runs, the first visible position passes through
                // intermediate items, so those positions are ignored to keep the tapped title
                // highlighted.
                if (!isRecyclerScrolling) {
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                    val currentPosition = layoutManager.findFirstVisibleItemPosition()
                    binding.magicIndicator.apply {
                        // 设置选中图标位置和标题颜色
                        onPageSelected(currentPosition)
                        // 设置滑动条位置
                        onPageScrolled(currentPosition, 0f, 0)
                    }

                }
            }
        })

    }

    private fun loadJsonFromAssets(fileName: String): String {
        val inputStream = requireContext().assets.open(fileName)
        // use closes the stream even if reading fails, and the bytes are decoded with the platform
        // default charset.
        return inputStream.use { String(it.readBytes(), Charset.defaultCharset()) }
    }

    /**
     * 平滑滚动到指定位置
     */
    private fun smoothScrollToPosition(position: Int) {
        val layoutManager = binding.rvList.layoutManager as LinearLayoutManager
        // 创建自定义的LinearSmoothScroller，并重写它的calculateSpeedPerPixel方法来定制滚动速度
        val smoothScroller = object : LinearSmoothScroller(requireContext()) {
            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                // 控制滑动速度
                return 80f / displayMetrics.densityDpi
            }

            override fun getVerticalSnapPreference(): Int {
                // SNAP_TO_START aligns the target's top with the list's top padding, which is
                // exactly the position the click handler checks.
                return SNAP_TO_START
            }
        }
        smoothScroller.targetPosition = position

        // 将自定义的LinearSmoothScroller应用到RecyclerView的滚动中
        layoutManager.startSmoothScroll(smoothScroller)

    }

    /**
     * 初始化主界面
     */
    private fun initViews() {
        initTabView()
    }

    /**
     * The title layout is set up first, then initViews reads the asset and wires the indicator and
     * the list.
     */
    override fun init() {
        initTitleLayout(binding.flTitle)
        initViews()
    }
}
