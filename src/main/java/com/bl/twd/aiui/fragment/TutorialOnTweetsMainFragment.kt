/*
 * Fetches a category list from the network, then builds one TutorialListFragment page and one tab
 * title per category, linking a ViewPager to a MagicIndicator tab strip. init sets up the title
 * layout and starts the request; all pager and tab setup happens inside the success callback, so
 * both stay empty until a response arrives. The adapters and the navigator are kept in fields and
 * are created again on each successful response.
 */
package com.bl.twd.aiui.fragment

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import com.bl.twd.BaseApplication
import com.bl.twd.api.NetworkRequest
import com.bl.twd.aiui.adapter.HomeTitleAdapter
import com.bl.twd.aiui.adapter.FragmentsAdapter
import com.bl.twd.binding.ActivityTutorialOnTweetsBinding
import com.bl.twd.callback.RequestCallback2
import com.bl.twd.network.bean.BaseNetBean
import com.bl.twd.network.bean.HomeExampleBean
import com.bl.twd.utils.GsonUtils
import com.bl.twd.widget.MyCommonNavigator
import com.google.gson.reflect.TypeToken
import net.lucode.hackware.magicindicator.ViewPagerHelper

class TutorialOnTweetsMainFragment : BaseVBFragment<ActivityTutorialOnTweetsBinding>() {

    private var mMyCommonNavigator: MyCommonNavigator? = null
    private var mPagerAdapter: FragmentsAdapter? = null
    private var mNavigatorAdapter: HomeTitleAdapter? = null

    private var isInitView = false

    private var categoryList: List<HomeExampleBean> = ArrayList()


    private val TAG = "TutorialOnTweetsMainFra"

    private fun getCategoryList() {
        val map = HashMap<String, Any>()
        NetworkRequest.requestApi(BaseApplication.getInstance2(),
            "1204",
            GsonUtils.beanToJson(map),
            object : RequestCallback2 {
                override fun onSuccess(result: String) {
                    // The response can arrive after the fragment is detached or its view is
                    // destroyed; returning here keeps the code below from calling
                    // requireContext(), which throws when the fragment is not attached.
                    if (!isAdded || view == null) return
                    // The anonymous TypeToken subclass keeps the full generic type, so Gson can
                    // build the nested list of beans instead of losing the type arguments to
                    // erasure.
                    val beanType = object : TypeToken<BaseNetBean<List<HomeExampleBean>>>() {}.type
                    val bean = GsonUtils.buildGson()
                        .fromJson<BaseNetBean<List<HomeExampleBean>>>(result, beanType)

                    // 标签列表
                    val titles = ArrayList<String>()
                    // fragment列表
                    val fragmentList = ArrayList<Fragment>()

                    categoryList = bean.data
                    // Entry i supplies both tab title i and page i. For example, three categories
                    // give three tabs and three pages at indexes 0 to 2 in response order.
                    categoryList.forEach { item ->
                        titles.add(item.name)
                        fragmentList.add(TutorialListFragment.newInstance(item.id))
                    }

                    mNavigatorAdapter = HomeTitleAdapter()
                    // With this behavior only the visible page reaches RESUMED, and the other
                    // pages stay at STARTED.
                    mPagerAdapter = FragmentsAdapter(childFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT)
                    mMyCommonNavigator = MyCommonNavigator(requireContext())
                    mPagerAdapter?.setFragments(fragmentList)
                    binding.viewPager.adapter = mPagerAdapter
                    // 设置缓存数量
                    binding.viewPager.offscreenPageLimit = fragmentList.size
                    // 设置默认显示第一个
                    binding.viewPager.currentItem = 0
                    mNavigatorAdapter?.bindViewPager(binding.viewPager)
                    mNavigatorAdapter?.setTitles(titles)
                    mMyCommonNavigator?.adapter = mNavigatorAdapter
                    binding.magicIndicator.navigator = mMyCommonNavigator
                    // Marks the first tab as selected to match currentItem 0, before the helper
                    // starts forwarding later page changes.
                    binding.magicIndicator.onPageSelected(0)
                    mMyCommonNavigator?.isSkimOver = true
                    // relation
                    ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager)

                }

                override fun onFailed(result: String) {

                }

                override fun onFailed(code: String, result: String) {

                }
            })
    }

    private fun initViews() {
        initTitleLayout(binding.titleLayout)
    }

    /**
     * Sets up the title layout before the request starts.
     */
    override fun init() {
        initViews()
        getCategoryList()
    }

    override fun onResume() {
        super.onResume()

    }
}
