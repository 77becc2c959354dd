/*
 * Shows the story paragraphs held by the DataManager singleton as a vertical list in which at most
 * one row is marked as selected. initView styles the title bar, stores the paragraph list in
 * textBeans and attaches MemesAdapter. The adapter reads textBeans and selectedIndex straight from
 * the activity on every count and bind. Tapping a row stores its position, rebinds every row and
 * reveals the menu layout. The title bar's right text and the edit view each open a two-button tip
 * dialog through Utils.showTipBgBlue.
 */
package com.bl.twd.aiui.activity.tools;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bl.twd.callback.ItemClickListener;
import com.bl.twd.R;
import com.bl.twd.aiui.activity.BaseActivity;
import com.bl.twd.network.bean.TextBean;
import com.bl.twd.data.DataManager;
import com.bl.twd.utils.Utils;

import java.util.List;

/**
 * 分镜表情包
 */
@Deprecated
public class StoryboardMemesActivity extends BaseActivity {

    @BindView(R.id.m_root_ll)
    LinearLayout mRootLl;
    @BindView(R.id.m_title_tv)
    TextView mTitleTv;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.ll_menu)
    LinearLayout mMenuLl;
    @BindView(R.id.m_right_tv2)
    TextView mRightTv;

    /**
     * Minus one means no row is selected. Positions start at 0, so every row shows the unselected
     * icon until the first tap.
     */
    private int selectedIndex = -1;

    /**
     * Set once in initView and may be null. getItemCount treats null as an empty list, so nothing
     * is bound in that case.
     */
    private List<TextBean> textBeans;

    /**
     * Launches with a plain intent that carries no extras, so the screen builds everything from
     * DataManager.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, StoryboardMemesActivity.class));
    }

    @Override
    protected void initView() {
        applyImmersionBarWithView(mRootLl);
        mTitleTv.setText("分镜脚本");

        mRightTv.setText("AI匹配");
        mRightTv.setTextColor(getResources().getColor(R.color.white));
        mRightTv.setBackgroundResource(R.drawable.shape_right_tv_bg);
        // Each padding value goes through Utils.dip2px: 12 for the left and right sides and 8 for
        // the top and bottom.
        mRightTv.setPadding(Utils.dip2px(this, 12), Utils.dip2px(this, 8), Utils.dip2px(this, 12), Utils.dip2px(this, 8));

        // Only the list reference is kept here. The adapter reads it again on every count and
        // bind.
        textBeans = DataManager.getInstance().getStoryParagraphs();

        MemesAdapter memesAdapter = new MemesAdapter();
        mRv.setAdapter(memesAdapter);

        // Vertical and not reversed, so the first paragraph is at the top.
        mRv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @OnClick({R.id.m_right_tv2, R.id.tv_edit})
    public void onViewClicked(View view) {
        // Both cases show the same kind of tip dialog and differ only in the message and the
        // button labels.
        switch (view.getId()) {
            case R.id.m_right_tv2:
                // AI 匹配
                Utils.showTipBgBlue(StoryboardMemesActivity.this, "提示",
                        "AI自动根据脚本台词匹配表情包", "取消", "开始",
                        new ItemClickListener() {
                            @Override
                            public void onItemsClick(int position) {
                            }
                        });
                break;
            case R.id.tv_edit:
                // 编辑

                Utils.showTipBgBlue(StoryboardMemesActivity.this, "提示",
                        "部分分镜表情包未上传，是否提交\n任务。提交任务后系统将自动补全\n表情包", "取消", "提交",
                        new ItemClickListener() {
                            @Override
                            public void onItemsClick(int position) {
                            }
                        });
                break;
            default:
                break;
        }

    }

    /**
     * Inner class, so it shares the activity's textBeans, selectedIndex and mMenuLl instead of
     * holding its own copies.
     */
    class MemesAdapter extends RecyclerView.Adapter<MemesAdapter.MemeViewHolder> {
        @Override
        public int getItemCount() {
            return textBeans != null ? textBeans.size() : 0;
        }

        /**
         * The click listener captures the position passed to this bind. The lint check is silenced
         * because every tap calls notifyDataSetChanged, which rebinds all rows and refreshes the
         * captured positions.
         */
        @SuppressLint("RecyclerView")
        @RequiresApi(api = Build.VERSION_CODES.M)
        @Override
        public void onBindViewHolder(MemeViewHolder holder, int position) {
            TextBean textBean = textBeans.get(position);
            // Only the row whose position equals selectedIndex gets icon_select. For example, with
            // selectedIndex 2, row 2 is marked and all other rows are not.
            holder.selectIv.setImageResource(selectedIndex == position ? R.mipmap.icon_select : R.mipmap.icon_unselect);
            // Concatenating with an empty string yields a String, so setText takes its
            // CharSequence overload whatever the type of id is.
            holder.indexTv.setText("" + textBean.id);
            holder.contentTv.setText(textBean.title);

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The selection is stored before the refresh so that every rebind compares
                    // against the new index. A refresh of only the tapped row would leave the
                    // previously selected row showing icon_select.
                    selectedIndex = position;

                    notifyDataSetChanged();

                    // The menu becomes visible on the first tap and stays visible, because nothing
                    // in this class hides it again.
                    mMenuLl.setVisibility(View.VISIBLE);

                }
            });

            // Giving the image its own click listener makes it consume taps, so a tap on the image
            // does not select the row.
            holder.memesIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
        }

        @Override
        public MemeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The item is inflated with no parent, so the layout_ attributes on the item layout's
            // root are not applied and the LayoutManager supplies default layout params.
            View view = View.inflate(StoryboardMemesActivity.this, R.layout.item_storyboard_memes, null);
            return new MemeViewHolder(view);
        }

        /**
         * Looks up the four child views once per holder, so binding a row does not search the view
         * tree again.
         */
        class MemeViewHolder extends RecyclerView.ViewHolder {
            ImageView selectIv;
            ImageView memesIv;
            TextView contentTv;
            TextView indexTv;

            public MemeViewHolder(View itemView) {
                super(itemView);
                selectIv = itemView.findViewById(R.id.iv);
                memesIv = itemView.findViewById(R.id.iv_memes);
                contentTv = itemView.findViewById(R.id.tv_content);
                indexTv = itemView.findViewById(R.id.tv_index);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_storyboard_memes;
    }
}
