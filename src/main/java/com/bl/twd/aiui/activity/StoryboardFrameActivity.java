/*
 * Lets the user browse storyboard frames taken from DataManager.getSceneExamples(). A vertical
 * list on the left shows one "分镜N" entry per frame, and tapping one makes it current. The current
 * frame, tracked by currentFrameIndex, fills the content and prompt editors and supplies the roles
 * shown in a three-column grid. FrameAdapter reads frames, and RoleAdapter reads the roles field,
 * which showCurrentFrame repoints at the selected frame's roleList before refreshing. initView
 * must load frames and create roleAdapter before its first showCurrentFrame call.
 */
package com.bl.twd.aiui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bl.baseutils.widget.GradientView;
import com.bl.baseutils.widget.RoundImageView;
import com.bl.twd.ui.ToastHelper;
import com.bl.twd.R;
import com.bl.twd.network.bean.TextBean;
import com.bl.twd.data.DataManager;
import com.bl.twd.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class StoryboardFrameActivity extends BaseActivity implements ToastHelper {
    /**
     * Replaced in initView by the list from DataManager. FrameAdapter and showCurrentFrame both
     * index into whatever list this field holds at the time.
     */
    private List<TextBean> frames = new ArrayList<>();
    @BindView(R.id.m_root_ll)
    LinearLayout mRootLl;
    @BindView(R.id.left_rv)
    RecyclerView mLeftRv;
    @BindView(R.id.save_tv)
    GradientView mSaveTv;
    @BindView(R.id.et_content)
    EditText mContentEt;
    @BindView(R.id.et_prompt)
    EditText mPromptEt;
    @BindView(R.id.role_rv)
    RecyclerView mRoleRv;
    @BindView(R.id.frame_riv)
    RoundImageView mFrameRiv;
    @BindView(R.id.m_right_tv2)
    TextView mRightTv;
    /**
     * Position in frames of the selected frame. As an int field it starts at 0, so the first frame
     * is shown when the screen opens.
     */
    private int currentFrameIndex;
    /**
     * Holds the selected frame's roleList itself, not a copy. RoleAdapter reads this field on
     * every bind, so reassigning it and notifying is enough to switch grids.
     */
    private List<TextBean> roles = new ArrayList<>();
    private RoleAdapter roleAdapter;

    /**
     * Needs frames to have an entry at currentFrameIndex and needs roleAdapter to exist. An empty
     * scene list makes frames.get throw here.
     */
    private void showCurrentFrame() {
        TextBean textBean = frames.get(currentFrameIndex);
        mContentEt.setText(textBean.content);
        mPromptEt.setText(textBean.firstContent);
        roles = textBean.roleList;
        roleAdapter.notifyDataSetChanged();
    }


    public static void start(Context context) {
        Intent starter = new Intent(context, StoryboardFrameActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void initView() {
        applyImmersionBarWithView(mRootLl);

        setTitleText("分镜画面");
        mRightTv.setText("生成视频");
        mRightTv.setTextColor(getResources().getColor(R.color.white));
        mRightTv.setBackgroundResource(R.drawable.shape_right_tv_bg);
        mRightTv.setPadding(Utils.dip2px(this, 12),Utils.dip2px(this, 8),Utils.dip2px(this, 12),Utils.dip2px(this, 8));

        // Loaded before the adapters are attached, so their first getItemCount already sees the
        // scene list.
        frames = DataManager.getInstance().getSceneExamples();

        FrameAdapter frameAdapter = new FrameAdapter();
        mLeftRv.setAdapter(frameAdapter);
        mLeftRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));


        // roleAdapter has to be assigned before showCurrentFrame below, because that method calls
        // notifyDataSetChanged on it.
        roleAdapter = new RoleAdapter();
        mRoleRv.setAdapter(roleAdapter);
        mRoleRv.setLayoutManager(new GridLayoutManager(this, 3));

        showCurrentFrame();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_storyboard_frame;
    }

    @OnClick({R.id.tv_role_setting, R.id.save_tv, R.id.m_right_tv2})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.tv_role_setting:
                RoleManageActivity.start(this);
                break;
            case R.id.save_tv:
                break;
            case R.id.m_right_tv2:
                break;
        }
    }

    class FrameAdapter extends RecyclerView.Adapter {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = View.inflate(StoryboardFrameActivity.this, R.layout.item_storyboard_frame_left, null);
            return new FrameViewHolder(view);
        }

        @SuppressLint("RecyclerView")
        @RequiresApi(api = Build.VERSION_CODES.M)
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            FrameViewHolder viewHolder = (FrameViewHolder) holder;
            TextBean textBean = frames.get(position);
            // Context.getColor(int) needs API 23, hence the @RequiresApi on this method. The
            // selected row uses title_color_select1, and every other row uses title_color.
            viewHolder.titleTv.setTextColor(currentFrameIndex == position ? getColor(R.color.title_color_select1) : getColor(R.color.title_color));
            // Labels are 1-based: position 0 reads 分镜1, and position 2 reads 分镜3.
            viewHolder.titleTv.setText("分镜" + (position + 1));
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener keeps the position it was bound with, and the lint warning for
                    // that is suppressed above. After storing it, all rows are rebound so both the
                    // old and new selection recolour, then the editors and role grid reload.
                    currentFrameIndex = position;
                    notifyDataSetChanged();
                    showCurrentFrame();
                }
            });
        }

        @Override
        public int getItemCount() {
            return frames != null ? frames.size() : 0;
        }

        class FrameViewHolder extends RecyclerView.ViewHolder {
            TextView titleTv;

            public FrameViewHolder(View itemView) {
                super(itemView);
                titleTv = itemView.findViewById(R.id.tv);
            }
        }
    }

    class RoleAdapter extends RecyclerView.Adapter {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = View.inflate(StoryboardFrameActivity.this, R.layout.item_storyboard_frame_role, null);
            return new RoleViewHolder(view);
        }

        @SuppressLint("RecyclerView")
        @RequiresApi(api = Build.VERSION_CODES.M)
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            RoleViewHolder viewHolder = (RoleViewHolder) holder;
            TextBean textBean = roles.get(position);
            viewHolder.titleTv.setText(textBean.title);
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }

        @Override
        public int getItemCount() {
            // A frame whose roleList is null yields an empty grid instead of an exception.
            return roles != null ? roles.size() : 0;
        }

        class RoleViewHolder extends RecyclerView.ViewHolder {
            TextView titleTv;

            public RoleViewHolder(View itemView) {
                super(itemView);
                titleTv = itemView.findViewById(R.id.tv);
            }
        }
    }
}
