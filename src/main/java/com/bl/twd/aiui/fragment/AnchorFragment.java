/*
 * Shows a list of anchors (AnchorBean) that can be previewed by audio and chosen. Once the
 * lazy-load hook fires, loadData triggers a pull refresh. Its handler reads the list on a
 * background executor, from the JSON collection saved under "ANCHOR_COLLECT_DATA" when type is "0"
 * and from AnchorManager otherwise, then posts the adapter setup. The adapter's callback plays or
 * releases audio through the shared AudioPlayer, and a step sets AnchorManager's current anchor
 * and broadcasts a "refresh" event. An RxBus subscription reloads the collected list, and stopping
 * the fragment releases audio and clears the playing row.
 */
package com.bl.twd.aiui.fragment;

import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bl.twd.R;
import com.bl.twd.aiui.adapter.recyclerview.AnchorAdapter;
import com.bl.twd.anchor.AnchorBean;
import com.bl.twd.anchor.AnchorManager;
import com.bl.twd.callback.ProgressCallback;
import com.bl.twd.data.AudioPlayer;
import com.bl.twd.data.TaskExecutor;
import com.bl.twd.event.CouponMp3Holder;
import com.bl.twd.utils.GsonUtils;
import com.bl.twd.utils.SPUtils;
import com.bl.twd.utils.Utils;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class AnchorFragment extends BaseLazyFragment {

 @BindView(R.id.smartRefreshLayout)
  SmartRefreshLayout mSmartRefreshLayout;

 @BindView(R.id.recycler_view)
 RecyclerView mRecyclerView;
 private AnchorAdapter adapter;
 private List<AnchorBean> anchorList = new ArrayList<>();
 String type;

 /**
  * Releases any playing audio and sets the playing position to -1 so that no row shows as playing;
  * it runs when playback completes and in onStop.
  */
 private void clearSelection() {
  AudioPlayer.release();
  if (adapter != null) {
   adapter.setPlayingPosition(-1);
   adapter.notifyDataSetChanged();
  }
 }

 /**
  * The type is kept in the arguments and read back inside the refresh task, not in onCreateView.
  */
 public static AnchorFragment newInstance(String type) {
  AnchorFragment fragment = new AnchorFragment();
  Bundle bundle = new Bundle();
  bundle.putString("type", type);
  fragment.setArguments(bundle);
  return fragment;
 }

 private void loadData() {
  mSmartRefreshLayout.autoRefresh();
  mSmartRefreshLayout.setEnableLoadMore(false);
  mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
   @Override
   public void onRefresh(@NonNull RefreshLayout refreshLayout) {
    TaskExecutor.getInstance().execute(new Runnable() {
     @Override
     public void run() {
      // type is only set here, so until the first refresh runs it is null and the bus handler's
      // collected-list reload does nothing.
      if (getArguments() != null) {
       type = getArguments().getString("type");
      }
      final List<AnchorBean> loadedList;
      // The "0" tab reads the collected anchors from SPUtils as a JSON array, and the "[]" default
      // gives an empty list when nothing is saved.
      if ("0".equals(type)) {
       List<AnchorBean> collectList = GsonUtils.jsonToList(
        (String) SPUtils.get("ANCHOR_COLLECT_DATA", "[]"), AnchorBean.class);
       // The copy is a plain ArrayList, which onRefresh can later clear and refill in place.
       loadedList = new ArrayList<>(collectList);
      } else {
       loadedList = AnchorManager.getInstance().getAnchorsForType(type);
      }

      // The adapter and RecyclerView are set up inside this posted runnable, not on the executor
      // thread that loaded the list.
      post(new Runnable() {
       @Override
       public void run() {
        anchorList = loadedList;
        // 初始化RecyclerView
        adapter = new AnchorAdapter(getActivity());
        adapter.setAnchors(anchorList);
        adapter.setPlayer(new ProgressCallback() {
         @Override
         public void onProgress(String name, boolean isPlaying) {
          // A true flag plays the file named by name, starting it once prepared and clearing the
          // selection when it completes; a false flag just releases the player.
          if (isPlaying) {
           AudioPlayer.play(name, new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                 mp.start();
                }
               }, new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                 clearSelection();
                }
               }
           );
          } else {
           AudioPlayer.release();
          }
         }

         @Override
         public void onStep(int position) {
          // position indexes anchorList, the same list that was given to the adapter, so the
          // chosen row maps to its anchor.
          AnchorBean currentAnchor = anchorList.get(position);
          AnchorManager.getInstance().setCurrentAnchor(currentAnchor);
          AnchorManager.getInstance().setPaused(false);
          // Other subscribers listen on the "refresh" tag; the "anchor" name tells them that the
          // current anchor changed.
          RxBus.get().post("refresh", new CouponMp3Holder("anchor"));
          showToast("选择完成");
         }

        });
        // 设置Adapter
        mRecyclerView.setAdapter(adapter);
        // 设置布局管理器
        mRecyclerView.setLayoutManager(new LinearLayoutManager(requireContext(),
               LinearLayoutManager.VERTICAL, false));

        // item的margin
        if (mRecyclerView.getItemDecorationCount() == 0) {
         // This block runs only when the RecyclerView has no decorations, so repeated refreshes
         // keep a single 10dp bottom gap per item instead of stacking one per refresh.
         mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
          @Override
          public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
           super.getItemOffsets(outRect, view, parent, state);
           outRect.set(0, 0, 0, Utils.dip2px(requireContext(), 10.0F));
          }
         });
        }
       }
      });
      mSmartRefreshLayout.finishRefresh(true);
      mSmartRefreshLayout.setNoMoreData(false);
     }
    });
   }
  });
 }

 @Override
 public void onLazyLoad() {
  super.onLazyLoad();
  // Loading starts only from the lazy-load hook, not directly from onCreateView.
  loadData();
 }

 @Nullable
 @Override
 public View onCreateView(@NonNull LayoutInflater inflater,
                          @Nullable ViewGroup container,
                          @Nullable Bundle savedInstanceState) {
  View view = inflater.inflate(R.layout.fragment_anchor_list, container, false);
  ButterKnife.bind(this, view);
  Log.e("TAG", "onCreateView: ");
  // Registration lets onRefresh receive "ANCHOR_refresh" events; it is undone in onDestroy.
  RxBus.get().register(this);
  // Marks the view as ready so that the base class's tryLazyLoad can go on to call onLazyLoad.
  prepared = true;
  tryLazyLoad();
  return view;
 }

 @Override
 public void onDestroy() {
  Log.e("TAG", "onDestroy: ");
  RxBus.get().unregister(this);
  super.onDestroy();
 }

 @Subscribe(tags = {@Tag("ANCHOR_refresh")}, thread = EventThread.MAIN_THREAD)
 @SuppressLint("NotifyDataSetChanged")
 public void onRefresh(CouponMp3Holder holder) {
  // Only events named "ANCHOR_COLLECT_DATA" are handled, and only the "0" tab reloads its list,
  // refilling anchorList in place rather than replacing it.
  if (holder.name.equals("ANCHOR_COLLECT_DATA")) {
   if ("0".equals(type)) {
    anchorList.clear();
    List<AnchorBean> collectList = GsonUtils.jsonToList(
     (String) SPUtils.get("ANCHOR_COLLECT_DATA", "[]"), AnchorBean.class);
    anchorList.addAll(collectList);
   }
   if (adapter != null) {
    adapter.notifyDataSetChanged();
   }
  }

 }

 @Override
 public void onStop() {
  super.onStop();
  // Stopping the fragment always ends any preview playback and clears the playing row.
  clearSelection();
 }

}
