/*
 * Shows online background-music categories as tabs. loadData hands the list request to
 * TaskExecutor, and the repository callback stores the list and posts message 0 or 1 to handler.
 * handleMessage then either builds the pager with one OnlineTabFragment per category or shows the
 * failure tip. The type from the arguments goes to every tab fragment. A static map lets other
 * code register and look up TextViews by tag, and onDestroyView tears down the child fragments,
 * that map, pending messages and the download listener.
 */
package com.bl.twd.aiui.fragment;

import android.annotation.SuppressLint;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bl.twd.api.BgmRepository;
import com.bl.twd.R;
import com.bl.twd.network.bean.BgMusicItems;
import com.bl.twd.download.DownloadManager;
import com.bl.twd.data.TaskExecutor;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 在线音乐
 */


public class OnlineMusicFragment extends Fragment implements View.OnClickListener, ViewPager.OnPageChangeListener {

    /**
     * Assigned in onCreateView; onPageSelected and onDestroyView use it without a null check, so both
     * assume the view was created.
     */
    private ViewPager viewPager;
    private TextView failTip;
    SlidingTabLayout tabLayout;
    BgmRepository musicLoader;
    List<BgMusicItems> musicItems;
    private int currentPage = 0;
    private MusicPagerAdapter pagerAdapter;
    MediaPlayer mediaPlayer;
    int fragmentType;
    private static final String TAG = "OnlineMusicFragment";
    /**
     * Static, so it is shared by every instance; it is created on the first registerTagView and
     * cleared and set to null in onDestroyView.
     */
    public static Map<String, TextView> viewsByTag;
    LinearLayout loadingLayout;
    @Override
    public @Nullable View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_online_music, container, false);
        failTip = root.findViewById(R.id.fail_tip);
        viewPager = root.findViewById(R.id.vp);
        viewPager.addOnPageChangeListener(this);
        tabLayout = root.findViewById(R.id.tl_1);
        loadingLayout = root.findViewById(R.id.loading_layout);
        Log.e(TAG, "onCreateView: "+root);
        // Loading starts only after loadingLayout and the other views are found, since loadData
        // and handleMessage use them.
        loadData();
        return root;
    }

    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (getView() == null) return;
            switch (msg.what) {
                case 0:
                    Log.e(TAG, "handleMessage: 0");
                    loadingLayout.setVisibility(View.GONE);
                    failTip.setVisibility(View.GONE);
                    // behavior 1: only the current fragment is resumed
                    pagerAdapter = new MusicPagerAdapter(getChildFragmentManager(), 1);
                    viewPager.setAdapter(pagerAdapter);
                    // The adapter has to be set before the tab layout is bound, because the tabs
                    // take their titles from the adapter's getPageTitle.
                    tabLayout.setViewPager(viewPager);
                    //设置当前显示标签页为第一页
                    viewPager.setCurrentItem(0);
                    // A limit equal to the list size keeps every category page alive instead of
                    // letting the pager drop distant ones.
                    viewPager.setOffscreenPageLimit(musicItems.size());
                    break;
                case 1:
                    Log.e(TAG, "handleMessage: 1");
                    loadingLayout.setVisibility(View.GONE);
                    failTip.setVisibility(View.VISIBLE);
                    break;
            }
        }
    };
    void loadData(){
        if(getArguments()!=null){
            // Falls back to type 0 when the argument is missing; newInstance stores it under the
            // same key.
            fragmentType = getArguments().getInt("type",0);
        }
        loadingLayout.setVisibility(View.VISIBLE);
        // The callbacks report back only through handler, so views are touched in handleMessage
        // and never directly from the loading work.
        TaskExecutor.getInstance().execute(this::loadMusicList);
    }
    private class MusicPagerAdapter extends FragmentPagerAdapter {

        public MusicPagerAdapter(FragmentManager fm) {
            super(fm);
        }
        public MusicPagerAdapter(FragmentManager fm,int behavior) {
            super(fm,behavior);
        }

        @Override
        public int getCount() {
            // musicItems is assigned before message 0 creates this adapter, so it is non-null
            // here.
            return musicItems.size();
        }

        @Override
        public Fragment getItem(int position) {
            // Each call creates a new tab fragment from the category item and the type read from
            // the arguments.
            return OnlineTabFragment.newInstance(musicItems.get(position),fragmentType);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return musicItems.get(position).typename;

        }

    }


    @Override
    public void onClick(View v) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        currentPage = position;
        // Only a player that is currently playing is stopped and released on a page change; a
        // paused one is left for onDestroy.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    private void loadMusicList() {
        // The repository is created once per fragment and reused by later loads.
        if (musicLoader == null) {
            musicLoader = new BgmRepository();
        }
        musicLoader.load(false, new BgmRepository.MusicCallback() {
            @Override
            public void onSuccess(ArrayList<BgMusicItems> musicItemsList) {
                // Written on the callback's thread, then read by handleMessage and the adapter
                // once message 0 is handled.
                musicItems = musicItemsList;
                // A result arriving after onDestroyView is dropped in handleMessage instead of
                // touching views that are gone.
                if (handler != null) {
                    handler.sendEmptyMessage(0);
                }

            }

            @Override
            public void onFailed() {
                if (handler != null) {
                    handler.sendEmptyMessage(1);
                }

            }
        }, getContext());
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.e(TAG, "onDestroy: " );
        // Released whatever its playing state, unlike in onPageSelected.
        if(mediaPlayer!=null){
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    public static OnlineMusicFragment newInstance(int type) {
        OnlineMusicFragment fragment = new OnlineMusicFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    public static void registerTagView(String tag, TextView view) {
        // Created lazily; a second registration under the same tag replaces the earlier view.
        if (viewsByTag == null) viewsByTag = new HashMap<>();
        viewsByTag.put(tag, view);
    }
    /**
     * Returns null when nothing was registered for the tag or onDestroyView has cleared the map.
     */
    public static TextView getTagView(String tag){
        if(viewsByTag!=null){
            return viewsByTag.get(tag);
        }
        return null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.e(TAG, "onDestroyView: A");
        // The child tab fragments are removed in one transaction committed immediately. Allowing
        // state loss lets it commit after the state has been saved without throwing. The
        // transaction is committed even when it removes nothing.
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        MusicPagerAdapter adapter = (MusicPagerAdapter) viewPager.getAdapter();
        // Runs only if data loaded and an adapter was set, with one call per attached tab fragment.
        if (adapter != null && musicItems != null) {
            for (Fragment item : getChildFragmentManager().getFragments()) {
                Log.e(TAG, "onDestroy:transaction.remove(item); " );
                transaction.remove(item);
            }
        }
        transaction.commitNowAllowingStateLoss();
        if(pagerAdapter!=null){
            pagerAdapter = null;
        }
        if(viewsByTag!=null){
            viewsByTag.clear();
            viewsByTag = null;
        }
        if(handler!=null){
            // Dropping all pending messages means a load result posted before this point is never
            // handled.
            handler.removeCallbacksAndMessages(null);
        }
        // Clears the shared DownloadManager listener, whatever it was set to.
        DownloadManager.getInstance().setListener(null);
    }
}
