/*
 * Gives typed access to the views of the fragment_ai_draw_create layout, so callers read fields
 * instead of calling findViewById. Both inflate overloads build the view tree and hand its root to
 * bind. bind looks up each of the twenty-four required children by id in a fixed order and passes
 * them, with the root cast to LinearLayout, to the private constructor. If any lookup returns
 * null, bind throws a NullPointerException naming the first missing id, so a binding that is
 * returned has every field set. The fields are final, so the binding keeps pointing at the views
 * it found even if the tree is changed later.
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
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bl.twd.R;
import com.bl.twd.widget.ChineseNumberEditText;
import com.bl.twd.widget.CircleImageView;

public final class FragmentAiDrawCreateBinding implements ViewBinding {
    /**
     * Top-level view of the layout. It is private and reached only through getRoot, which returns
     * it typed as LinearLayout.
     */
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final TextView aisleTv;

    @NonNull
    public final TextView aisleTv2;

    @NonNull
    public final ImageView bgIv2;

    @NonNull
    public final ImageView bgIv3;

    @NonNull
    public final ImageView btnUpload;

    @NonNull
    public final ImageView describeIv;

    @NonNull
    public final TextView descriptionTv;

    @NonNull
    public final RecyclerView exampleRv;

    @NonNull
    public final TextView exampleTv;

    /**
     * A ConstraintLayout Group: setting its visibility also applies that visibility to each view
     * it references in the layout.
     */
    @NonNull
    public final Group groupScale;

    @NonNull
    public final ChineseNumberEditText inputEt;

    @NonNull
    public final CircleImageView ivPic;

    @NonNull
    public final View line;

    @NonNull
    public final NestedScrollView nestedScrollview;

    @NonNull
    public final TextView numberTv;

    @NonNull
    public final RecyclerView pictureScaleRv;

    @NonNull
    public final TextView pictureScaleTv;

    @NonNull
    public final RecyclerView styleRv;

    @NonNull
    public final TextView styleTv;

    @NonNull
    public final TextView styleTv2;

    @NonNull
    public final TextView submitGv;

    @NonNull
    public final TextView tvPicTitle;

    @NonNull
    public final TextView tvRandom;

    @NonNull
    public final View viewPicBg;

    /**
     * Private, so instances come only from bind, which checks every argument for null before
     * calling this.
     */
    private FragmentAiDrawCreateBinding(@NonNull LinearLayout root,
                                        @NonNull TextView aisleTv, @NonNull TextView aisleTv2,
                                        @NonNull ImageView bgIv2, @NonNull ImageView bgIv3,
                                        @NonNull ImageView btnUpload, @NonNull ImageView describeIv,
                                        @NonNull TextView descriptionTv,
                                        @NonNull RecyclerView exampleRv, @NonNull TextView exampleTv,
                                        @NonNull Group groupScale, @NonNull ChineseNumberEditText inputEt,
                                        @NonNull CircleImageView ivPic, @NonNull View line,
                                        @NonNull NestedScrollView nestedScrollview,
                                        @NonNull TextView numberTv,
                                        @NonNull RecyclerView pictureScaleRv,
                                        @NonNull TextView pictureScaleTv, @NonNull RecyclerView styleRv,
                                        @NonNull TextView styleTv, @NonNull TextView styleTv2,
                                        @NonNull TextView submitGv, @NonNull TextView tvPicTitle,
                                        @NonNull TextView tvRandom, @NonNull View viewPicBg) {
        this.root = root;
        this.aisleTv = aisleTv;
        this.aisleTv2 = aisleTv2;
        this.bgIv2 = bgIv2;
        this.bgIv3 = bgIv3;
        this.btnUpload = btnUpload;
        this.describeIv = describeIv;
        this.descriptionTv = descriptionTv;
        this.exampleRv = exampleRv;
        this.exampleTv = exampleTv;
        this.groupScale = groupScale;
        this.inputEt = inputEt;
        this.ivPic = ivPic;
        this.line = line;
        this.nestedScrollview = nestedScrollview;
        this.numberTv = numberTv;
        this.pictureScaleRv = pictureScaleRv;
        this.pictureScaleTv = pictureScaleTv;
        this.styleRv = styleRv;
        this.styleTv = styleTv;
        this.styleTv2 = styleTv2;
        this.submitGv = submitGv;
        this.tvPicTitle = tvPicTitle;
        this.tvRandom = tvRandom;
        this.viewPicBg = viewPicBg;
    }

    /**
     * Covariant override of ViewBinding.getRoot. It returns the LinearLayout type, so callers need
     * no cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Inflates with no parent, so LayoutInflater has no container to build LayoutParams for the
     * root from its layout_* attributes.
     */
    @NonNull
    public static FragmentAiDrawCreateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAiDrawCreateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so LayoutInflater can build matching LayoutParams for the
        // root. attachToRoot stays false so this call returns the layout root itself; with true,
        // inflate would return the parent instead.
        View root = inflater.inflate(R.layout.fragment_ai_draw_create, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        // The root is already added to parent before bind runs, so if bind throws, the view stays
        // attached.
        return bind(root);
    }

    /**
     * Works on any view whose subtree holds the required ids. rootView itself must be a
     * LinearLayout for the final cast to succeed.
     */
    @NonNull
    public static FragmentAiDrawCreateBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // Each step sets id before searching, so after a break id still holds the id that failed.
        // For example, if aisle_tv is found but aisle_tv2 is not, id equals R.id.aisle_tv2 and
        // none of the later lookups run.
        missingId: {
            // The lookups run in this fixed order. When several views are missing, only the
            // earliest one in this sequence is reported.
            id = R.id.aisle_tv;
            TextView aisleTv = rootView.findViewById(id);
            if (aisleTv == null) {
                break missingId;
            }

            id = R.id.aisle_tv2;
            TextView aisleTv2 = rootView.findViewById(id);
            if (aisleTv2 == null) {
                break missingId;
            }

            id = R.id.bg_iv2;
            ImageView bgIv2 = rootView.findViewById(id);
            if (bgIv2 == null) {
                break missingId;
            }

            id = R.id.bg_iv3;
            ImageView bgIv3 = rootView.findViewById(id);
            if (bgIv3 == null) {
                break missingId;
            }

            id = R.id.btnUpload;
            ImageView btnUpload = rootView.findViewById(id);
            if (btnUpload == null) {
                break missingId;
            }

            id = R.id.describe_iv;
            ImageView describeIv = rootView.findViewById(id);
            if (describeIv == null) {
                break missingId;
            }

            id = R.id.description_tv;
            TextView descriptionTv = rootView.findViewById(id);
            if (descriptionTv == null) {
                break missingId;
            }

            id = R.id.example_rv;
            RecyclerView exampleRv = rootView.findViewById(id);
            if (exampleRv == null) {
                break missingId;
            }

            id = R.id.example_tv;
            TextView exampleTv = rootView.findViewById(id);
            if (exampleTv == null) {
                break missingId;
            }

            id = R.id.groupScale;
            Group groupScale = rootView.findViewById(id);
            if (groupScale == null) {
                break missingId;
            }

            id = R.id.input_et;
            ChineseNumberEditText inputEt = rootView.findViewById(id);
            if (inputEt == null) {
                break missingId;
            }

            id = R.id.ivPic;
            CircleImageView ivPic = rootView.findViewById(id);
            if (ivPic == null) {
                break missingId;
            }

            id = R.id.line;
            View line = rootView.findViewById(id);
            if (line == null) {
                break missingId;
            }

            id = R.id.nested_scrollview;
            NestedScrollView nestedScrollview = rootView.findViewById(id);
            if (nestedScrollview == null) {
                break missingId;
            }

            id = R.id.number_tv;
            TextView numberTv = rootView.findViewById(id);
            if (numberTv == null) {
                break missingId;
            }

            id = R.id.picture_scale_rv;
            RecyclerView pictureScaleRv = rootView.findViewById(id);
            if (pictureScaleRv == null) {
                break missingId;
            }

            id = R.id.picture_scale_tv;
            TextView pictureScaleTv = rootView.findViewById(id);
            if (pictureScaleTv == null) {
                break missingId;
            }

            id = R.id.style_rv;
            RecyclerView styleRv = rootView.findViewById(id);
            if (styleRv == null) {
                break missingId;
            }

            id = R.id.style_tv;
            TextView styleTv = rootView.findViewById(id);
            if (styleTv == null) {
                break missingId;
            }

            id = R.id.style_tv2;
            TextView styleTv2 = rootView.findViewById(id);
            if (styleTv2 == null) {
                break missingId;
            }

            id = R.id.submit_gv;
            TextView submitGv = rootView.findViewById(id);
            if (submitGv == null) {
                break missingId;
            }

            id = R.id.tvPicTitle;
            TextView tvPicTitle = rootView.findViewById(id);
            if (tvPicTitle == null) {
                break missingId;
            }

            id = R.id.tvRandom;
            TextView tvRandom = rootView.findViewById(id);
            if (tvRandom == null) {
                break missingId;
            }

            id = R.id.viewPicBg;
            View viewPicBg = rootView.findViewById(id);
            if (viewPicBg == null) {
                break missingId;
            }

            // Reached only after all twenty-four lookups succeed. The LinearLayout cast is not
            // checked until here, so a root of another type fails with ClassCastException instead
            // of the missing-view error.
            return new FragmentAiDrawCreateBinding((LinearLayout) rootView, aisleTv, aisleTv2, bgIv2,
                    bgIv3, btnUpload, describeIv, descriptionTv, exampleRv, exampleTv, groupScale,
                    inputEt, ivPic, line, nestedScrollview, numberTv, pictureScaleRv, pictureScaleTv,
                    styleRv, styleTv, styleTv2, submitGv, tvPicTitle, tvRandom, viewPicBg);
        }
        // Turns the numeric id into its full resource name, in the form package:type/entry, for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported as NullPointerException, in line with the @NonNull contract
        // that a null field would otherwise break.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
