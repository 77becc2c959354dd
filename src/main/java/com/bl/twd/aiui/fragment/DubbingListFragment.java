/*
 * Shows the entries of DataManager's author list in a vertical RecyclerView. A tap on a row
 * toggles it as the one "playing" row. A tap on a row's use button returns that entry's title and
 * the host's speed as the activity result, then finishes the host. The fragment and its inner
 * adapter share textList and playingPosition: the adapter reads both on every bind and writes
 * playingPosition on taps. The use button casts the host to SelectDubbingActivity, so the fragment
 * must be placed in that activity.
 */
package com.bl.twd.aiui.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bl.twd.widget.CircleImageView;
import com.bl.twd.R;
import com.bl.twd.aiui.activity.SelectDubbingActivity;
import com.bl.twd.network.bean.TextBean;
import com.bl.twd.data.DataManager;
import com.bl.twd.utils.Utils;
import com.hwangjr.rxbus.RxBus;

import java.util.ArrayList;
import java.util.List;

public class DubbingListFragment extends BaseLazyFragment {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private List<TextBean> textList = new ArrayList<>();
    /**
     * Adapter position of the row drawn as playing, or -1 when no row is.
     */
    private int playingPosition = -1;

    private DubbingListAdapter adapter;

    /**
     * The type is stored in the arguments under the key "index".
     */
    public static DubbingListFragment newInstance(int type) {
        DubbingListFragment fragment = new DubbingListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dubbing_list,null);
        ButterKnife.bind(this,view);
        RxBus.get().register(this);
        initRecyclerView();
        return view;
    }

    private void initRecyclerView(){
        // Replaces the initial empty list with DataManager's list. The adapter reads textList
        // directly, so it sees whatever this returns, including null.
        textList = DataManager.getInstance().getAuthorList();
        adapter = new DubbingListAdapter();
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL,false));
        // Adds a 10dp gap below every item, converted to pixels with dip2px.
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.set(0, 0, 0, Utils.dip2px(requireContext(),10));
            }
        });
    }

    class DubbingListAdapter extends RecyclerView.Adapter {

            @Override
            public int getItemCount() {
                // A null list shows zero rows instead of throwing.
                return textList != null ? textList.size() : 0;
            }

            /**
             * The listeners capture the position from bind time. Every row tap calls
             * notifyDataSetChanged, which rebinds the visible rows with current positions.
             */
            @SuppressLint("RecyclerView")
            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
                final DubbingViewHolder holder = (DubbingViewHolder) viewHolder;
                TextBean t = textList.get(position);
                holder.nameText.setText(t.title);
                holder.descText.setText(t.text);
                // Both branches set the mask and icon, so a recycled holder never keeps a previous
                // row's playing look.
                if(playingPosition == position){
                    holder.maskImage.setBackgroundResource(R.drawable.shape_head_bg_playing);
                    holder.playIcon.setVisibility(View.GONE);
                }else{
                    holder.maskImage.setBackgroundResource(R.drawable.shape_head_bg);
                    holder.playIcon.setVisibility(View.VISIBLE);
                }
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the playing row turns it off, and tapping another row moves the
                        // mark. With row 2 playing, tapping 2 gives -1 and tapping 4 gives 4.
                        playingPosition = playingPosition ==  position ? -1 : position;
                        // A full refresh is used because two rows change at once: the old playing
                        // row and the new one.
                        notifyDataSetChanged();
                    }
                });
                holder.useText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.putExtra("name",textList.get(position).title);
                        // This cast throws ClassCastException if the host activity is not
                        // SelectDubbingActivity. The result carries "name" and "speed".
                        intent.putExtra("speed",((SelectDubbingActivity)getActivity()).getSpeed());
                        getActivity().setResult(Activity.RESULT_OK, intent);
                        getActivity().finish();
                    }
                });
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
                View view = View.inflate(getActivity(), R.layout.item_dubbing_list, null);
                return new DubbingViewHolder(view);
            }

            /**
             * Looks up each child view once, so binding a row only sets values on cached
             * references.
             */
            class DubbingViewHolder extends RecyclerView.ViewHolder {

                CircleImageView headImage;
                CircleImageView maskImage;
                TextView nameText;
                TextView descText;
                TextView useText;
                ImageView playIcon;
                RelativeLayout headLayout;

                public DubbingViewHolder(View view) {
                    super(view);
                    this.headImage = view.findViewById(R.id.m_head_iv);
                    this.maskImage = view.findViewById(R.id.m_mask_iv);
                    this.nameText = view.findViewById(R.id.tv_name);
                    this.descText = view.findViewById(R.id.tv_desc);
                    this.useText = view.findViewById(R.id.tv_use);
                    this.playIcon = view.findViewById(R.id.m_play_iv);
                    this.headLayout = view.findViewById(R.id.m_head_rl);
                }
            }
    }
}
