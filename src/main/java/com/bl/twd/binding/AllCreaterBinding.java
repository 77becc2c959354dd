/*
 * Builds a typed holder for the views of the activity_all_creater layout, so callers read its
 * widgets as fields instead of looking each one up. The inflate overloads inflate that layout and
 * hand the resulting root to bind, which is the one place the fields are filled. bind looks up
 * fourteen required child views in a fixed order and either returns a fully populated binding or
 * throws, naming the first ID it could not find. After construction the holder only exposes the
 * view references it received; it keeps no other state.
 */
package com.bl.twd.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bl.twd.R;
import com.bl.twd.widget.ChineseNumberEditText;

/**
 * Instances come only from bind, through the private constructor, so every public field has
 * already been checked for null when the object exists.
 */
public final class AllCreaterBinding implements ViewBinding {
    /**
     * The inflated layout root itself, cast to LinearLayout in bind; getRoot returns this same
     * view.
     */
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final RecyclerView exampleRv;

    @NonNull
    public final EditText mContentEt;

    @NonNull
    public final TextView mCreateTv;

    @NonNull
    public final LinearLayout mDeleteLl;

    @NonNull
    public final ChineseNumberEditText mInputEt;

    @NonNull
    public final LinearLayout mMarkLl;

    @NonNull
    public final TextView mMarkTv;

    @NonNull
    public final LinearLayout mNumberLl;

    @NonNull
    public final TextView mNumberTv;

    @NonNull
    public final TextView mSizeTv;

    @NonNull
    public final LinearLayout mTargetLl;

    @NonNull
    public final TextView mTargetTv;

    @NonNull
    public final NestedScrollView nestedScrollview;

    @NonNull
    public final LinearLayout photoFetchLl;

    /**
     * Stores the references as given and does no checking of its own, because bind has already
     * rejected any missing view before calling it.
     */
    private AllCreaterBinding(@NonNull LinearLayout rootLayout, @NonNull RecyclerView exampleRv,
            @NonNull EditText mContentEt, @NonNull TextView mCreateTv,
            @NonNull LinearLayout mDeleteLl, @NonNull ChineseNumberEditText mInputEt,
            @NonNull LinearLayout mMarkLl, @NonNull TextView mMarkTv,
            @NonNull LinearLayout mNumberLl, @NonNull TextView mNumberTv,
            @NonNull TextView mSizeTv, @NonNull LinearLayout mTargetLl,
            @NonNull TextView mTargetTv, @NonNull NestedScrollView nestedScrollview,
            @NonNull LinearLayout photoFetchLl) {
        this.rootLayout = rootLayout;
        this.exampleRv = exampleRv;
        this.mContentEt = mContentEt;
        this.mCreateTv = mCreateTv;
        this.mDeleteLl = mDeleteLl;
        this.mInputEt = mInputEt;
        this.mMarkLl = mMarkLl;
        this.mMarkTv = mMarkTv;
        this.mNumberLl = mNumberLl;
        this.mNumberTv = mNumberTv;
        this.mSizeTv = mSizeTv;
        this.mTargetLl = mTargetLl;
        this.mTargetTv = mTargetTv;
        this.nestedScrollview = nestedScrollview;
        this.photoFetchLl = photoFetchLl;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    /**
     * Inflates without a parent, so the root view gets no layout parameters from a container and
     * is not attached anywhere.
     */
    @NonNull
    public static AllCreaterBinding inflate(@NonNull LayoutInflater inflate) {
        return inflate(inflate, null, false);
    }

    /**
     * When bind is true the container must be non-null, because it is dereferenced to add the
     * root. With bind false, the container is passed to the inflater only so it can supply layout
     * parameters.
     */
    @NonNull
    public static AllCreaterBinding inflate(@NonNull LayoutInflater inflate, @Nullable ViewGroup container,
            boolean bind) {
        // attachToRoot is false so the returned View is the layout's own root rather than the
        // container, which is what bind must receive.
        View root = inflate.inflate(R.layout.activity_all_creater, container, false);
        if (bind) {
            // Attaching here, after inflation, keeps the root view as the value handed to bind
            // while still placing it in the container.
            container.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AllCreaterBinding bind(@NonNull View rootView) {
        // Holds the ID of the most recent lookup, so when the nested checks fall through it names
        // exactly the first view that was missing.
        int id;
        id = R.id.example_rv;
        // findViewById searches rootView and its descendants, so each ID must exist somewhere
        // inside this inflated layout.
        RecyclerView exampleRv = rootView.findViewById(id);
        if (exampleRv != null) {
            id = R.id.m_content_et;
            EditText mContentEt = rootView.findViewById(id);
            if (mContentEt != null) {
                id = R.id.m_create_tv;
                TextView mCreateTv = rootView.findViewById(id);
                if (mCreateTv != null) {
                    id = R.id.m_delete_ll;
                    LinearLayout mDeleteLl = rootView.findViewById(id);
                    if (mDeleteLl != null) {
                        id = R.id.m_input_et;
                        ChineseNumberEditText mInputEt = rootView.findViewById(id);
                        if (mInputEt != null) {
                            id = R.id.m_mark_ll;
                            LinearLayout mMarkLl = rootView.findViewById(id);
                            if (mMarkLl != null) {
                                id = R.id.m_mark_tv;
                                TextView mMarkTv = rootView.findViewById(id);
                                if (mMarkTv != null) {
                                    id = R.id.m_number_ll;
                                    LinearLayout mNumberLl = rootView.findViewById(id);
                                    if (mNumberLl != null) {
                                        id = R.id.m_number_tv;
                                        TextView mNumberTv = rootView.findViewById(id);
                                        if (mNumberTv != null) {
                                            id = R.id.m_size_tv;
                                            TextView mSizeTv = rootView.findViewById(id);
                                            if (mSizeTv != null) {
                                                id = R.id.m_target_ll;
                                                LinearLayout mTargetLl = rootView.findViewById(id);
                                                if (mTargetLl != null) {
                                                    id = R.id.m_target_tv;
                                                    TextView mTargetTv = rootView.findViewById(id);
                                                    if (mTargetTv != null) {
                                                        id = R.id.nested_scrollview;
                                                        NestedScrollView nestedScrollview = rootView.findViewById(id);
                                                        if (nestedScrollview != null) {
                                                            id = R.id.photo_fetch_ll;
                                                            LinearLayout photoFetchLl = rootView.findViewById(id);
                                                            if (photoFetchLl != null) {
                                                                // Reached only when all fourteen lookups succeeded.
                                                                // The cast throws ClassCastException if the layout
                                                                // root is not a LinearLayout.
                                                                return new AllCreaterBinding((LinearLayout) rootView, exampleRv, mContentEt, mCreateTv, mDeleteLl, mInputEt, mMarkLl, mMarkTv, mNumberLl, mNumberTv, mSizeTv, mTargetLl, mTargetTv, nestedScrollview, photoFetchLl);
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
        // For example, if m_create_tv is absent, the chain stops after the third lookup with id
        // equal to R.id.m_create_tv. getResourceName then yields a string in package:type/entry
        // form ending in id/m_create_tv, and that string is appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
