/*
 * Shows one novel's details. A caller passes the novel id through start. initView sets up the
 * title bar and buttons, then fetches the details, and the success callback fills in the views.
 * The request sends curr_version and novel_id as JSON with code "1217", and the reply is parsed
 * into NoveInfo, whose data sets the cover, title, ratio, author, income and content. Both buttons
 * read the content text back from its view, so they act on what the last successful load wrote, or
 * on empty text before that.
 */
package com.bl.twd.aiui.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.View
import com.bl.twd.BaseApplication
import com.bl.twd.R
import com.bl.twd.api.NetworkRequest
import com.bl.twd.callback.RequestCallback2
import com.bl.twd.data.ClipboardHelper
import com.bl.twd.binding.HotItemDetailBinding
import com.bl.twd.network.bean.DataInfo
import com.bl.twd.network.bean.NoveInfo
import com.bl.twd.utils.GsonUtils
import com.bumptech.glide.Glide

class HotItemDetailActivity : BaseVBActivity<HotItemDetailBinding>() {
    companion object {
        const val ID: String = "ID"

        fun start(context: Context, id: String?) {
            context.startActivity(Intent(context, HotItemDetailActivity::class.java).putExtra(ID, id))
        }
    }

    private fun getNovelDetail() {
        // A missing extra, or a start call given a null id, sends an empty novel_id instead of
        // failing.
        val id = intent?.getStringExtra(ID).orEmpty()
        val params = HashMap<String, String>().apply {
            put("curr_version", "1")
            put("novel_id", id)
        }
        NetworkRequest.requestApi(BaseApplication.getInstance2(), "1217", GsonUtils.beanToJson(params), object :
            RequestCallback2 {

            override fun onFailed(msg: String?) {
                super.onFailed(msg)
            }

            @SuppressLint("SetTextI18n")
            override fun onSuccess(result: String?) {
                // Nothing is parsed once the activity is destroyed, because the reply can arrive
                // after the screen has closed and Glide.with rejects a destroyed activity.
                if (!result.isNullOrEmpty() && !this@HotItemDetailActivity.isDestroyed) {
                    val response = GsonUtils.buildGson().fromJson(result, NoveInfo::class.java)
                    val item: DataInfo? = response.data
                    item?.let { data ->
                        Glide.with(this@HotItemDetailActivity)
                            .load(data.image)
                            .placeholder(R.mipmap.img_draw_defult_pic)
                            .error(R.mipmap.icon_defult_pic)
                            .into(binding.coverImage)
                        binding.titleText.text = data.name
                        // Only the ratio line is hidden when partner_rate is null or empty; the
                        // author and income lines get blank text but stay visible.
                        binding.ratioText.text =
                            if (data.partner_rate.isNullOrEmpty()) "" else "分佣比例:${data.partner_rate}"
                        binding.ratioText.visibility = if (data.partner_rate.isNullOrEmpty()) View.GONE else View.VISIBLE
                        binding.authorText.text = if (data.author.isNullOrEmpty()) "" else "作者:${data.author}"
                        binding.incomeText.text =
                            if (data.max_income.isNullOrEmpty()) "" else "历史最高收益${data.max_income}"
                        binding.contentText.text = data.content ?: ""
                    }


                }
            }
        })
    }

    private fun onCopyButtonClick(view: View) {
        ClipboardHelper.getInstance().copyWithPermission(this, binding.contentText.text.toString())
    }

    private fun onAiTextClick(view: View) {
        AiTextNavigator.openAiText(this, binding.contentText.text.toString())
    }

    /**
     * The fetch runs last, after the title text and both click listeners are set.
     */
    override fun initView() {
        applyImmersionBarView(binding.titleInclude.titleBar)
        binding.titleInclude.titleTv.text = "小说详情"
        binding.createButton.setOnClickListener { onAiTextClick(it) }
        binding.copyText.setOnClickListener { onCopyButtonClick(it) }
        getNovelDetail()
    }
}
