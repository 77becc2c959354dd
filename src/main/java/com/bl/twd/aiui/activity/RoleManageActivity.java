/*
 * Lists character personas and opens a bottom dialog to show or enter a persona's name and
 * description. initView takes the persona list from DataManager and displays it in a vertical
 * RecyclerView through the inner RoleListAdapter, with a 10dp gap below each row. A row's edit
 * icon opens showRoleEditDialog with that row's title and text, and the "new" button opens it with
 * empty strings. The dialog's confirm button closes it.
 */
package com.bl.twd.aiui.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bl.twd.R;
import com.bl.twd.data.DataManager;
import com.bl.twd.network.bean.TextBean;
import com.bl.twd.utils.Utils;

import java.util.List;

public class RoleManageActivity extends BaseActivity {
  @BindView(R.id.m_root_ll)
  LinearLayout mRootLl;
  @BindView(R.id.m_title_tv)
  TextView mTitleTv;
  @BindView(R.id.rv)
  RecyclerView mRv;
  @BindView(R.id.tv_new)
  TextView mNewTv;

  /**
   * Read directly by RoleListAdapter; while it is null the list shows no rows instead of failing.
   */
  private List<TextBean> textBeans;
  private int currentIndex = -1;
  private String draftName = "";
  private String draftDesc = "";

  public static void start(Context context) {
    Intent intent = new Intent(context, RoleManageActivity.class);
    context.startActivity(intent);
  }

  @Override
  protected void initView() {
    applyImmersionBarWithView(mRootLl);
    mTitleTv.setText("角色管理");
    //recyclerview 数据填充
    textBeans = DataManager.getInstance().getCharacterPersonas();
    RoleListAdapter adapter = new RoleListAdapter();
    mRv.setAdapter(adapter);
    mRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    // Sets only a bottom offset, so every row, including the last, gets a 10dp gap converted to
    // pixels for the screen.
    mRv.addItemDecoration(new RecyclerView.ItemDecoration() {
      @Override
      public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        outRect.set(0, 0, 0, Utils.dip2px(RoleManageActivity.this, 10.0F));
      }
    });
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_role_manage;
  }

  class RoleListAdapter extends RecyclerView.Adapter {
    @Override
    public int getItemCount() {
      // A null list yields 0 rows, which keeps onBindViewHolder from ever running against a
      // missing list.
      return textBeans != null ? textBeans.size() : 0;
    }

    @SuppressLint("RecyclerView") @RequiresApi(api = 23)
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      // The cast holds because onCreateViewHolder only ever returns RoleViewHolder.
      RoleViewHolder roleViewHolder = (RoleViewHolder) holder;
      TextBean textBean = textBeans.get(position);
      roleViewHolder.nameTv.setText(textBean.title);
      roleViewHolder.descTv.setText(textBean.text);

      // The listener captures the TextBean fetched for this position and is replaced on every
      // bind, so a recycled row opens the dialog for the item it currently shows.
      roleViewHolder.editIv.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          showRoleEditDialog(textBean.title, textBean.text);
        }
      });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      // Inflating with a null parent ignores the item root's XML layout params, so RecyclerView
      // assigns its default ones.
      View view = View.inflate(RoleManageActivity.this, R.layout.item_role_list, null);
      return new RoleViewHolder(view);
    }

    class RoleViewHolder extends RecyclerView.ViewHolder {
      TextView nameTv;
      TextView descTv;
      ImageView editIv;

      public RoleViewHolder(View itemView) {
        super(itemView);
        editIv = itemView.findViewById(R.id.iv_edit);
        descTv = itemView.findViewById(R.id.tv_desc);
        nameTv = itemView.findViewById(R.id.tv_name);
      }
    }
  }

  @OnClick(R.id.tv_new)
  public void onViewClicked(View view) {
    // The binding class attaches this handler only to tv_new, so this id check decides the only
    // case it acts on.
    if (view.getId() == R.id.tv_new) {
      showRoleEditDialog("", "");
    }
  }

  private void showRoleEditDialog(String nameStr, String descStr) {
    // Each call builds a new dialog with a freshly inflated content view, so the fields start from
    // the given strings every time.
    Dialog dialog = new Dialog(RoleManageActivity.this, R.style.DialogTheme);
    View mContentView = View.inflate(RoleManageActivity.this, R.layout.dialog_role_edit, null);
    dialog.setContentView(mContentView);

    Window dialogWindow = dialog.getWindow();
    dialogWindow.setGravity(Gravity.BOTTOM);  //此处可以设置dialog显示的位置
    dialogWindow.setWindowAnimations(R.style.BottomAnimStyle);  //添加动画
    // Full width and content height, combined with bottom gravity, make the dialog sit as a sheet
    // along the bottom edge.
    dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    dialog.show();

    // Found through the dialog because these views live in mContentView, not in the activity's
    // layout.
    EditText nameEt = dialog.findViewById(R.id.et_name);
    EditText descEt = dialog.findViewById(R.id.et_desc);

    nameEt.setText(nameStr);
    descEt.setText(descStr);

    dialog.findViewById(R.id.tv_ensure).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        dialog.dismiss();
      }
    });
  }
}
