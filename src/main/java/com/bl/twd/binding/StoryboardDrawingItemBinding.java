/*
 * Binds one storyboard drawing list item layout, exposing its content and title texts, an icon and
 * two nested LinearLayouts next to the LinearLayout root. inflate produces the item view
 * unattached by default and passes it to bind. bind resolves the five views in a fixed order and
 * throws, naming the first absent ID, instead of returning a partial binding.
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
import androidx.viewbinding.ViewBinding;

import com.bl.twd.R;

public final class StoryboardDrawingItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final TextView content;

    @NonNull
    public final LinearLayout item;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final LinearLayout style;

    @NonNull
    public final TextView title;

    private StoryboardDrawingItemBinding(@NonNull LinearLayout rootView, @NonNull TextView content, @NonNull LinearLayout item, @NonNull ImageView icon, @NonNull LinearLayout style, @NonNull TextView title) {
        this.root = rootView;
        this.content = content;
        this.item = item;
        this.icon = icon;
        this.style = style;
        this.title = title;
    }

    @NonNull
    public static StoryboardDrawingItemBinding bind(@NonNull View rootView) {

        // A break from the labelled block skips the constructor and lands on the throw, with id
        // still set to the lookup that returned null. If content_tv and item_ll exist but iv does
        // not, the message reports iv.
        int id = R.id.content_tv;
        missingView: {
        TextView content = rootView.findViewById(id);
        if (content == null) {
            break missingView;
        }
        id = R.id.item_ll;
        LinearLayout item = rootView.findViewById(id);
        if (item == null) {
            break missingView;
        }
        // icon is found by R.id.iv, so the field name and the ID name differ.
        id = R.id.iv;
        ImageView icon = rootView.findViewById(id);
        if (icon == null) {
            break missingView;
        }
        id = R.id.style_ll;
        LinearLayout style = rootView.findViewById(id);
        if (style == null) {
            break missingView;
        }
        id = R.id.title_tv;
        TextView title = rootView.findViewById(id);
        if (title == null) {
            break missingView;
        }

        // The root must be a LinearLayout or this cast throws ClassCastException. item and style
        // come from their own ID lookups, not from the root reference.
        return new StoryboardDrawingItemBinding((LinearLayout) rootView, content, item, icon, style,
                title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static StoryboardDrawingItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StoryboardDrawingItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_storyboard_drawing_method, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }
}
