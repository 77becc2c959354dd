/*
 * Binds fragment_mine, a ScrollView whose tree holds 24 required child views, and exposes each one
 * as a public final field so screen code can reach buttons, labels, images, menu layouts and the
 * RecyclerView without searching. Both inflate methods inflate the layout and hand the root to
 * bind. bind looks the children up one by one in a fixed order and builds the holder only when
 * every lookup succeeds. The constructor is private and is called only from bind, so every field
 * is non-null once a binding exists.
 */
package com.bl.twd.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bl.twd.widget.CircleImageView;
import com.bl.twd.R;

public final class MineBinding implements ViewBinding {
    /**
     * banIv is typed TextView, matching the cast used for m_ban_iv in bind, so the layout element
     * under that ID must be a TextView or a subclass.
     */
    @NonNull
    public final TextView banIv;
    /**
     * btnGotoVip is the only child kept as a plain View, because bind stores the findViewById
     * result without a cast; any widget type under that ID is accepted.
     */
    @NonNull
    public final View btnGotoVip;
    @NonNull
    public final TextView btnOrderList;
    /**
     * btnStatistics is filled from the ID btnsSatistics. The field name and the resource ID
     * therefore differ, and searching the layout by field name will not find the entry.
     */
    @NonNull
    public final TextView btnStatistics;
    @NonNull
    public final TextView btnVipCenter;
    @NonNull
    public final TextView btnWorks;
    @NonNull
    public final ImageView chargeIv;
    /**
     * headIv needs the element under m_head_iv to be a CircleImageView from the project's widget
     * package; a plain ImageView there makes the cast in bind throw ClassCastException.
     */
    @NonNull
    public final CircleImageView headIv;
    @NonNull
    public final TextView imageFrequencyTv;
    @NonNull
    public final ImageView ivCoupon;
    @NonNull
    public final ImageView ivVipCon;
    @NonNull
    public final LinearLayout llMenu;
    @NonNull
    public final TextView memeTweetIv;
    @NonNull
    public final TextView nameTv;
    @NonNull
    public final TextView novelWritingIv;
    @NonNull
    public final TextView openVipTipTv;
    @NonNull
    public final TextView photoTweetIv;
    @NonNull
    public final TextView pictureProductionIv;
    @NonNull
    public final TextView refreshVipTv;
    /**
     * recyclerView maps to the ID rv; it is the only RecyclerView in this binding.
     */
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * root is private and is reached through getRoot, which returns the ScrollView passed to bind.
     */
    @NonNull
    private final ScrollView root;
    @NonNull
    public final LinearLayout userInfoLayout;
    @NonNull
    public final TextView userInfoTv;
    @NonNull
    public final TextView videoTimeTv;
    @NonNull
    public final TextView vipTimeTv;

    /**
     * Parameters arrive in bind's lookup order, which differs from the field declaration order.
     * Sixteen of them are TextViews, so swapping two arguments still compiles but wires a field to
     * the wrong view. Any change to the lookup list must keep bind's final call and these
     * assignments in step.
     */
    private MineBinding(@NonNull ScrollView scrollView, @NonNull View findViewById, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView5, @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull LinearLayout linearLayout, @NonNull TextView textView6, @NonNull ImageView imageView3, @NonNull CircleImageView circleImageView, @NonNull TextView textView7, @NonNull LinearLayout linearLayout2, @NonNull TextView textView8, @NonNull TextView textView9, @NonNull TextView textView10, @NonNull TextView textView11, @NonNull TextView textView12, @NonNull TextView textView13, @NonNull TextView textView14, @NonNull RecyclerView recyclerView2, @NonNull TextView textView15, @NonNull TextView textView16) {
        this.root = scrollView;
        this.btnGotoVip = findViewById;
        this.btnOrderList = textView;
        this.btnVipCenter = textView2;
        this.btnWorks = textView3;
        this.btnStatistics = textView4;
        this.imageFrequencyTv = textView5;
        this.ivCoupon = imageView;
        this.ivVipCon = imageView2;
        this.llMenu = linearLayout;
        this.banIv = textView6;
        this.chargeIv = imageView3;
        this.headIv = circleImageView;
        this.nameTv = textView7;
        this.userInfoLayout = linearLayout2;
        this.userInfoTv = textView8;
        this.vipTimeTv = textView9;
        this.memeTweetIv = textView10;
        this.novelWritingIv = textView11;
        this.photoTweetIv = textView12;
        this.pictureProductionIv = textView13;
        this.refreshVipTv = textView14;
        this.recyclerView = recyclerView2;
        this.openVipTipTv = textView15;
        this.videoTimeTv = textView16;
    }

    /**
     * getRoot is narrowed from the View that ViewBinding declares to ScrollView, so callers get
     * the scroll container without a cast.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ScrollView getRoot() {
        return this.root;
    }

    @NonNull
    public static MineBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * When z is true the inflated ScrollView is added to viewGroup, which must then be non-null.
     * With z false the caller is responsible for attaching the returned root.
     */
    @NonNull
    public static MineBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.fragment_mine, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static MineBinding bind(@NonNull View view) {
        // i always holds the ID currently being looked up. When a lookup returns null, the nested
        // ifs fall straight through to the throw with that ID still in i.
        int i = R.id.btnGotoVip;
        // Unlike the later steps, this lookup has no cast, so only a missing ID can stop it here.
        View findViewById = view.findViewById(i);
        if (findViewById != null) {
            i = R.id.btnOrderList;
            TextView textView = (TextView) view.findViewById(i);
            if (textView != null) {
                i = R.id.btnVipCenter;
                TextView textView2 = (TextView) view.findViewById(i);
                if (textView2 != null) {
                    i = R.id.btnWorks;
                    TextView textView3 = (TextView) view.findViewById(i);
                    if (textView3 != null) {
                        // The resource here is btnsSatistics; its view becomes textView4, which
                        // the constructor stores in btnStatistics.
                        i = R.id.btnsSatistics;
                        TextView textView4 = (TextView) view.findViewById(i);
                        if (textView4 != null) {
                            i = R.id.image_frequency_tv;
                            TextView textView5 = (TextView) view.findViewById(i);
                            if (textView5 != null) {
                                i = R.id.iv_coupon;
                                // From here the casts alternate between ImageView, LinearLayout,
                                // CircleImageView, TextView and RecyclerView. A cast that does not
                                // match the layout throws ClassCastException, which escapes bind
                                // instead of reaching the NullPointerException at the end.
                                ImageView imageView = (ImageView) view.findViewById(i);
                                if (imageView != null) {
                                    i = R.id.ivVipCon;
                                    ImageView imageView2 = (ImageView) view.findViewById(i);
                                    if (imageView2 != null) {
                                        i = R.id.llMenu;
                                        LinearLayout linearLayout = (LinearLayout) view.findViewById(i);
                                        if (linearLayout != null) {
                                            i = R.id.m_ban_iv;
                                            TextView textView6 = (TextView) view.findViewById(i);
                                            if (textView6 != null) {
                                                i = R.id.m_charge_iv;
                                                ImageView imageView3 = (ImageView) view.findViewById(i);
                                                if (imageView3 != null) {
                                                    i = R.id.m_head_iv;
                                                    CircleImageView circleImageView = (CircleImageView) view.findViewById(i);
                                                    if (circleImageView != null) {
                                                        i = R.id.m_name_tv;
                                                        TextView textView7 = (TextView) view.findViewById(i);
                                                        if (textView7 != null) {
                                                            // Two LinearLayouts are bound, llMenu earlier and
                                                            // m_userinfo_ll here. They reach the constructor as
                                                            // linearLayout and linearLayout2 and must not be
                                                            // swapped.
                                                            i = R.id.m_userinfo_ll;
                                                            LinearLayout linearLayout2 = (LinearLayout) view.findViewById(i);
                                                            if (linearLayout2 != null) {
                                                                i = R.id.m_userinfo_tv;
                                                                TextView textView8 = (TextView) view.findViewById(i);
                                                                if (textView8 != null) {
                                                                    i = R.id.m_viptime_tv;
                                                                    TextView textView9 = (TextView) view.findViewById(i);
                                                                    if (textView9 != null) {
                                                                        i = R.id.meme_tweet_iv;
                                                                        TextView textView10 = (TextView) view.findViewById(i);
                                                                        if (textView10 != null) {
                                                                            i = R.id.novel_writing_iv;
                                                                            TextView textView11 = (TextView) view.findViewById(i);
                                                                            if (textView11 != null) {
                                                                                i = R.id.photo_tweet_iv;
                                                                                TextView textView12 = (TextView) view.findViewById(i);
                                                                                if (textView12 != null) {
                                                                                    i = R.id.picture_production_iv;
                                                                                    TextView textView13 = (TextView) view.findViewById(i);
                                                                                    if (textView13 != null) {
                                                                                        i = R.id.refresh_vip_tv;
                                                                                        TextView textView14 = (TextView) view.findViewById(i);
                                                                                        if (textView14 != null) {
                                                                                            // The RecyclerView is found under rv. No adapter or
                                                                                            // layout manager is set here, so the caller
                                                                                            // configures it after binding.
                                                                                            i = R.id.rv;
                                                                                            RecyclerView recyclerView2 = (RecyclerView) view.findViewById(i);
                                                                                            if (recyclerView2 != null) {
                                                                                                i = R.id.tvOpenVipTip;
                                                                                                TextView textView15 = (TextView) view.findViewById(i);
                                                                                                if (textView15 != null) {
                                                                                                    i = R.id.video_time_tv;
                                                                                                    TextView textView16 = (TextView) view.findViewById(i);
                                                                                                    if (textView16 != null) {
                                                                                                        // Reached only after all 24 lookups succeed. The
                                                                                                        // root is cast to ScrollView last, so a wrong root
                                                                                                        // type fails only after every child was found.
                                                                                                        return new MineBinding((ScrollView) view, findViewById, textView, textView2, textView3, textView4, textView5, imageView, imageView2, linearLayout, textView6, imageView3, circleImageView, textView7, linearLayout2, textView8, textView9, textView10, textView11, textView12, textView13, textView14, recyclerView2, textView15, textView16);
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Trace: if btnGotoVip through btnWorks are found but btnsSatistics is missing, i was last
        // set to R.id.btnsSatistics. The message is then "Missing required view with ID: "
        // followed by that resource's name in the package:type/entry form that getResourceName
        // returns.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
