/*
 * Gives typed access to the tools fragment layout: a title, a background image and five tool
 * groups for audio, image, text, tweet and video. Each group pairs a LinearLayout container with a
 * RecyclerView list. Both inflate overloads inflate R.layout.fragment_tools2 and then call bind,
 * which checks all thirteen required ids in a fixed order. bind throws for the first one missing
 * and otherwise fills the immutable fields. getRoot returns the FrameLayout top view for a
 * fragment to return as its content.
 */
package com.bl.twd.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bl.twd.R;

public final class ToolsFragmentBinding implements ViewBinding {
    /**
     * Top view, obtained by casting the bound view to FrameLayout after every lookup succeeds.
     */
    @NonNull
    private final FrameLayout root;

    /**
     * Container around audioToolMenuList. Each tool group is bound as this pair of a LinearLayout
     * and its RecyclerView, so a group can be shown or hidden as a whole while its list is filled
     * separately.
     */
    @NonNull
    public final LinearLayout audioToolMenuLayout;

    @NonNull
    public final RecyclerView audioToolMenuList;

    /**
     * Uses the same R.id.bg_iv name as the article-extraction layout. Lookups are scoped to the
     * rootView passed to bind, so the two layouts do not interfere.
     */
    @NonNull
    public final ImageView bgImage;

    @NonNull
    public final LinearLayout imageToolMenuLayout;

    @NonNull
    public final RecyclerView imageToolMenuList;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final LinearLayout textToolMenuLayout;

    @NonNull
    public final RecyclerView textToolMenuList;

    /**
     * Declared as plain View, so whatever class the layout uses under R.id.title_view is accepted
     * without a cast failure.
     */
    @NonNull
    public final View titleView;

    @NonNull
    public final LinearLayout tweetToolMenuLayout;

    @NonNull
    public final RecyclerView tweetToolMenuList;

    @NonNull
    public final LinearLayout videoToolMenuLayout;

    @NonNull
    public final RecyclerView videoToolMenuList;

    /**
     * Private; arguments reach it only from bind, in the same order as bind's lookups.
     */
    private ToolsFragmentBinding(@NonNull FrameLayout root,
            @NonNull LinearLayout audioToolMenuLayout,
            @NonNull RecyclerView audioToolMenuList,
            @NonNull ImageView bgImage,
            @NonNull LinearLayout imageToolMenuLayout,
            @NonNull RecyclerView imageToolMenuList,
            @NonNull TextView titleText,
            @NonNull LinearLayout textToolMenuLayout,
            @NonNull RecyclerView textToolMenuList,
            @NonNull View titleView,
            @NonNull LinearLayout tweetToolMenuLayout,
            @NonNull RecyclerView tweetToolMenuList,
            @NonNull LinearLayout videoToolMenuLayout,
            @NonNull RecyclerView videoToolMenuList) {
        this.root = root;
        this.audioToolMenuLayout = audioToolMenuLayout;
        this.audioToolMenuList = audioToolMenuList;
        this.bgImage = bgImage;
        this.imageToolMenuLayout = imageToolMenuLayout;
        this.imageToolMenuList = imageToolMenuList;
        this.titleText = titleText;
        this.textToolMenuLayout = textToolMenuLayout;
        this.textToolMenuList = textToolMenuList;
        this.titleView = titleView;
        this.tweetToolMenuLayout = tweetToolMenuLayout;
        this.tweetToolMenuList = tweetToolMenuList;
        this.videoToolMenuLayout = videoToolMenuLayout;
        this.videoToolMenuList = videoToolMenuList;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static ToolsFragmentBinding bind(@NonNull View rootView) {
        int id;
        // The thirteen lookups run in declaration order. Each assigns id first, so a null result
        // breaks out of this block with id naming the failing view. For example, if the audio and
        // image groups and text_title resolve but text_tool_menu_ll does not, the exception names
        // text_tool_menu_ll, and the remaining six ids are never searched.
        missingId: {
            id = R.id.audio_tool_menu_ll;
            LinearLayout audioToolMenuLayout = rootView.findViewById(id);
            if (audioToolMenuLayout == null) {
                break missingId;
            }

            id = R.id.audio_tool_menu_rv;
            RecyclerView audioToolMenuList = rootView.findViewById(id);
            if (audioToolMenuList == null) {
                break missingId;
            }

            id = R.id.bg_iv;
            ImageView bgImage = rootView.findViewById(id);
            if (bgImage == null) {
                break missingId;
            }

            id = R.id.image_tool_menu_ll;
            LinearLayout imageToolMenuLayout = rootView.findViewById(id);
            if (imageToolMenuLayout == null) {
                break missingId;
            }

            id = R.id.image_tool_menu_rv;
            RecyclerView imageToolMenuList = rootView.findViewById(id);
            if (imageToolMenuList == null) {
                break missingId;
            }

            id = R.id.text_title;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.text_tool_menu_ll;
            LinearLayout textToolMenuLayout = rootView.findViewById(id);
            if (textToolMenuLayout == null) {
                break missingId;
            }

            id = R.id.text_tool_menu_rv;
            RecyclerView textToolMenuList = rootView.findViewById(id);
            if (textToolMenuList == null) {
                break missingId;
            }

            // findViewById here returns a plain View, so this lookup fails only when the id is
            // absent, never because of the view's class.
            id = R.id.title_view;
            View titleView = rootView.findViewById(id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.tweet_tool_menu_ll;
            LinearLayout tweetToolMenuLayout = rootView.findViewById(id);
            if (tweetToolMenuLayout == null) {
                break missingId;
            }

            id = R.id.tweet_tool_menu_rv;
            RecyclerView tweetToolMenuList = rootView.findViewById(id);
            if (tweetToolMenuList == null) {
                break missingId;
            }

            id = R.id.video_tool_menu_ll;
            LinearLayout videoToolMenuLayout = rootView.findViewById(id);
            if (videoToolMenuLayout == null) {
                break missingId;
            }

            id = R.id.video_tool_menu_rv;
            RecyclerView videoToolMenuList = rootView.findViewById(id);
            if (videoToolMenuList == null) {
                break missingId;
            }

            // Reached only after all thirteen lookups succeed. The root element of the layout must
            // be a FrameLayout for this cast to pass.
            return new ToolsFragmentBinding((FrameLayout) rootView, audioToolMenuLayout, audioToolMenuList, bgImage, imageToolMenuLayout, imageToolMenuList, titleText, textToolMenuLayout, textToolMenuList, titleView, tweetToolMenuLayout, tweetToolMenuList, videoToolMenuLayout, videoToolMenuList);
        }
        // getResourceName expands the failing numeric id into its full resource name, so the
        // message points at the exact absent child.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ToolsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToolsFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so parent only provides layout parameters and the inflated root is
        // what gets bound. When attachToParent is true, the view is added once via addView, which
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_tools2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
