/*
 * Holds typed references to the views of the activity_cartoon_tweet layout, so callers avoid
 * repeated findViewById lookups. Either inflate overload creates the layout and hands its root to
 * bind. bind resolves each required child ID in a fixed order and passes the results to the
 * private constructor, and callers may also call it directly on a root that is already inflated.
 * Lookup stops at the first absent view and throws with that view's resource name, so an instance
 * exists only when every listed view was found. The included title bar is exposed as a nested
 * TitleBarBinding, and speedText is a second field pointing at the same view as paceText.
 */
package com.bl.twd.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bl.twd.R;
import com.bl.twd.widget.ChineseNumberEditText;
import com.bl.twd.widget.CircleImageView;

/**
 * Every field is final and is set once in the constructor, and nothing here reassigns or clears
 * them afterwards.
 */
public final class CartoonTweetBinding implements ViewBinding {

    /**
     * The layout's root, which bind receives and casts to ConstraintLayout; it is reachable only
     * through getRoot, not as a public field.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final TextView aiGenerateText;

    @NonNull
    public final LinearLayout anchorLayout;

    @NonNull
    public final LinearLayout audioLayout;

    @NonNull
    public final TextView audioText;

    @NonNull
    public final LinearLayout audioVideoLayout;

    @NonNull
    public final ImageView backgroundImage;

    /**
     * Bound from R.id.tvX.
     */
    @NonNull
    public final TextView closeText;

    /**
     * Bound from R.id.del_tv.
     */
    @NonNull
    public final TextView deleteText;

    @NonNull
    public final LinearLayout dubbingPaceLayout;

    @NonNull
    public final TextView dubbingText;

    @NonNull
    public final RecyclerView exampleList;

    @NonNull
    public final TextView exampleText;

    /**
     * Bound from R.id.tv_apply, the same ID name StoryboardDrawModeBinding resolves; each bind
     * searches only under its own root, so the two never pick up each other's view.
     */
    @NonNull
    public final TextView applyText;

    @NonNull
    public final ConstraintLayout inputLayout;

    /**
     * Bound from R.id.ivIcon and typed as CircleImageView, so the view at that ID must be of that
     * class or the assignment in bind fails with ClassCastException.
     */
    @NonNull
    public final CircleImageView avatarImage;

    @NonNull
    public final LinearLayout selectDubbingLayout;

    /**
     * Wraps the view found at R.id.include_title through TitleBarBinding.bind, so the title bar's
     * children are reached through this nested binding rather than through fields here.
     */
    @NonNull
    public final TitleBarBinding titleInclude;

    /**
     * Bound from R.id.pace_tv; speedText holds this same TextView, so a change made through either
     * field changes one view.
     */
    @NonNull
    public final TextView paceText;

    @NonNull
    public final RecyclerView styleList;

    @NonNull
    public final TextView titleStyleText;

    /**
     * Bound from R.id.tvTip.
     */
    @NonNull
    public final TextView tipText;

    /**
     * Bound from R.id.viewLine and typed as plain View, so any view class at that ID is accepted.
     */
    @NonNull
    public final View dividerLine;

    @NonNull
    public final LinearLayout videoLayout;

    @NonNull
    public final TextView videoText;

    /**
     * Bound from R.id.input_et as ChineseNumberEditText; as with avatarImage, a view of another
     * class at that ID fails the cast in bind.
     */
    @NonNull
    public final ChineseNumberEditText inputEdit;

    /**
     * Bound from R.id.text_num_tv.
     */
    @NonNull
    public final TextView textNumText;

    /**
     * The dubbing speed under the name CartoonTweetActivity uses.
     */
    @NonNull
    public final TextView speedText;

    /**
     * Only bind calls this, and it passes the views by position in this parameter order, which
     * differs from the field declaration order. Many parameters share the type TextView or
     * LinearLayout, so swapping two arguments still compiles and silently binds the wrong view;
     * keep the argument list in bind aligned with these names.
     */
    private CartoonTweetBinding(@NonNull ConstraintLayout rootLayout, @NonNull TextView aiGenerateText, @NonNull LinearLayout anchorLayout, @NonNull LinearLayout audioLayout, @NonNull TextView audioText, @NonNull LinearLayout audioVideoLayout, @NonNull ImageView backgroundImage, @NonNull TextView deleteText, @NonNull LinearLayout dubbingPaceLayout, @NonNull TextView dubbingText, @NonNull RecyclerView exampleList, @NonNull TextView exampleText, @NonNull TitleBarBinding titleInclude, @NonNull ConstraintLayout inputLayout, @NonNull ChineseNumberEditText inputEdit, @NonNull CircleImageView avatarImage, @NonNull TextView paceText, @NonNull LinearLayout selectDubbingLayout, @NonNull RecyclerView styleList, @NonNull TextView textNumText, @NonNull TextView titleStyleText, @NonNull TextView applyText, @NonNull TextView tipText, @NonNull TextView closeText, @NonNull LinearLayout videoLayout, @NonNull TextView videoText, @NonNull View dividerLine) {
        this.rootLayout = rootLayout;
        this.aiGenerateText = aiGenerateText;
        this.anchorLayout = anchorLayout;
        this.audioLayout = audioLayout;
        this.audioText = audioText;
        this.audioVideoLayout = audioVideoLayout;
        this.backgroundImage = backgroundImage;
        this.deleteText = deleteText;
        this.dubbingPaceLayout = dubbingPaceLayout;
        this.dubbingText = dubbingText;
        this.exampleList = exampleList;
        this.exampleText = exampleText;
        this.titleInclude = titleInclude;
        this.inputLayout = inputLayout;
        this.inputEdit = inputEdit;
        this.avatarImage = avatarImage;
        this.paceText = paceText;
        this.selectDubbingLayout = selectDubbingLayout;
        this.styleList = styleList;
        this.textNumText = textNumText;
        this.titleStyleText = titleStyleText;
        this.applyText = applyText;
        this.tipText = tipText;
        this.closeText = closeText;
        this.videoLayout = videoLayout;
        this.videoText = videoText;
        this.dividerLine = dividerLine;
        // speedText has no lookup or parameter of its own; it aliases paceText, so both names
        // refer to the view found at R.id.pace_tv.
        this.speedText = paceText;
    }

    /**
     * Satisfies ViewBinding by returning the same root view that bind was given, under the
     * narrower ConstraintLayout type.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }

    /**
     * Inflates with no parent and without attaching, so the root's layout attributes are not
     * turned into LayoutParams until a container adds the view.
     */
    @NonNull
    public static CartoonTweetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing parent to inflate while attachToRoot is false lets LayoutInflater build LayoutParams
     * that fit the parent without adding the view. The view is then added by hand only when
     * attachToParent is true, so parent may be null only when attachToParent is false, because
     * addView is called on it directly.
     */
    @NonNull
    public static CartoonTweetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_cartoon_tweet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so if it throws, the root has already been added to parent
        // when attachToParent was true.
        return bind(root);
    }

    /**
     * Resolves each required ID in turn, searching rootView and its descendants. Each next lookup
     * is nested inside the previous success, so control reaches the constructor only when all 26
     * child views were found. rootView must itself be a ConstraintLayout, because it is cast when
     * the binding is built.
     */
    @NonNull
    public static CartoonTweetBinding bind(@NonNull View rootView) {
        // id is reassigned just before each lookup, so when a check fails it still holds the ID
        // that came back null, and the error after the nest names that view.
        int id = R.id.ai_generate_tv;
        TextView aiGenerateTv = rootView.findViewById(id);
        if (aiGenerateTv != null) {
            id = R.id.anchor_ll;
            LinearLayout anchorLl = rootView.findViewById(id);
            if (anchorLl != null) {
                id = R.id.audio_ll;
                LinearLayout audioLl = rootView.findViewById(id);
                if (audioLl != null) {
                    id = R.id.audio_tv;
                    TextView audioTv = rootView.findViewById(id);
                    if (audioTv != null) {
                        id = R.id.audio_video_ll;
                        LinearLayout audioVideoLl = rootView.findViewById(id);
                        if (audioVideoLl != null) {
                            id = R.id.bg_iv;
                            ImageView bgIv = rootView.findViewById(id);
                            if (bgIv != null) {
                                id = R.id.del_tv;
                                TextView delTv = rootView.findViewById(id);
                                if (delTv != null) {
                                    id = R.id.dubbing_pace_ll;
                                    LinearLayout dubbingPaceLl = rootView.findViewById(id);
                                    if (dubbingPaceLl != null) {
                                        id = R.id.dubbing_tv;
                                        TextView dubbingTv = rootView.findViewById(id);
                                        if (dubbingTv != null) {
                                            id = R.id.example_rv;
                                            RecyclerView exampleRv = rootView.findViewById(id);
                                            if (exampleRv != null) {
                                                id = R.id.example_tv;
                                                TextView exampleTv = rootView.findViewById(id);
                                                if (exampleTv != null) {
                                                    id = R.id.include_title;
                                                    // Looked up as a plain View because it is the root
                                                    // of an included layout; only once it is found is it
                                                    // handed to TitleBarBinding.bind.
                                                    View includeTitle = rootView.findViewById(id);
                                                    if (includeTitle != null) {
                                                        // Runs before input_cl is looked up, so any
                                                        // exception from the nested bind surfaces before the
                                                        // remaining views here are checked.
                                                        TitleBarBinding titleInclude = TitleBarBinding.bind(includeTitle);
                                                        id = R.id.input_cl;
                                                        ConstraintLayout inputCl = rootView.findViewById(id);
                                                        if (inputCl != null) {
                                                            id = R.id.input_et;
                                                            ChineseNumberEditText inputEt = rootView.findViewById(id);
                                                            if (inputEt != null) {
                                                                id = R.id.ivIcon;
                                                                CircleImageView ivIcon = rootView.findViewById(id);
                                                                if (ivIcon != null) {
                                                                    id = R.id.pace_tv;
                                                                    TextView paceTv = rootView.findViewById(id);
                                                                    if (paceTv != null) {
                                                                        id = R.id.select_dubbing_ll;
                                                                        LinearLayout selectDubbingLl = rootView.findViewById(id);
                                                                        if (selectDubbingLl != null) {
                                                                            id = R.id.style_rv;
                                                                            RecyclerView styleRv = rootView.findViewById(id);
                                                                            if (styleRv != null) {
                                                                                id = R.id.text_num_tv;
                                                                                TextView textNumTv = rootView.findViewById(id);
                                                                                if (textNumTv != null) {
                                                                                    id = R.id.title_style_tv;
                                                                                    TextView titleStyleTv = rootView.findViewById(id);
                                                                                    if (titleStyleTv != null) {
                                                                                        id = R.id.tv_apply;
                                                                                        TextView applyTv = rootView.findViewById(id);
                                                                                        if (applyTv != null) {
                                                                                            id = R.id.tvTip;
                                                                                            TextView tipTv = rootView.findViewById(id);
                                                                                            if (tipTv != null) {
                                                                                                id = R.id.tvX;
                                                                                                TextView closeTv = rootView.findViewById(id);
                                                                                                if (closeTv != null) {
                                                                                                    id = R.id.video_ll;
                                                                                                    LinearLayout videoLl = rootView.findViewById(id);
                                                                                                    if (videoLl != null) {
                                                                                                        id = R.id.video_tv;
                                                                                                        TextView videoTv = rootView.findViewById(id);
                                                                                                        if (videoTv != null) {
                                                                                                            id = R.id.viewLine;
                                                                                                            View viewLine = rootView.findViewById(id);
                                                                                                            if (viewLine != null) {
                                                                                                                // The cast assumes the layout's root element is a
                                                                                                                // ConstraintLayout, and the arguments here must
                                                                                                                // follow the constructor's parameter order, not the
                                                                                                                // field order.
                                                                                                                return new CartoonTweetBinding((ConstraintLayout) rootView, aiGenerateTv, anchorLl, audioLl, audioTv,
                                                                                                                        audioVideoLl, bgIv, delTv, dubbingPaceLl, dubbingTv,
                                                                                                                        exampleRv, exampleTv, titleInclude, inputCl, inputEt,
                                                                                                                        ivIcon, paceTv, selectDubbingLl, styleRv, textNumTv,
                                                                                                                        titleStyleTv, applyTv, tipTv, closeTv, videoLl,
                                                                                                                        videoTv, viewLine);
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
            }
        }
        // Reached only when some lookup returned null. Example: if R.id.audio_ll is absent, the
        // checks for ai_generate_tv and anchor_ll pass, id still equals R.id.audio_ll, and
        // getResourceName yields its full name in package:id/audio_ll form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure is reported as a NullPointerException, so a caller catching that type also
        // catches a missing view here; no partial binding is ever returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
