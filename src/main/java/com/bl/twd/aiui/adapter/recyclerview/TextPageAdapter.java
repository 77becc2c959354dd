package com.bl.twd.aiui.adapter.recyclerview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bl.twd.R;
import com.bl.twd.network.bean.TextBean;
import com.bl.twd.utils.FileUtil;
import com.bl.twd.utils.StringUtil;
import com.bl.twd.utils.Utils;
import com.bumptech.glide.Glide;

import java.util.List;

import logging.core.util.Logger;

/**
 * The pages of a picture post. Each item is one page of text (its title) drawn over the shared
 * background in the shared text style; the style's margins, size, spacing and font are the ones
 * the text was split into pages with. A style with a nested TextBean adds its text as a
 * watermark.
 */
public class TextPageAdapter extends ItemListAdapter<TextBean> {

    private int itemWidth;
    private int itemHeight;
    private TextBean style = new TextBean();

    public TextPageAdapter(@NonNull Context context) {
        super(context);
    }

    /**
     * Keeps the caller's list, which the caller refills in place.
     */
    public void setData(List<TextBean> pages) {
        setItems(pages);
    }

    public void setItemSize(int width, int height) {
        itemWidth = width;
        itemHeight = height;
        notifyDataSetChanged();
    }

    public void setTextStyle(TextBean style) {
        this.style = style;
    }

    /**
     * Draws the page at position into a new bitmap of the page size, off screen, so it may be
     * called off the main thread. Returns null before the page size is known or for a position
     * outside the list.
     */
    public Bitmap getItemBitmap(RecyclerView recyclerView, int position) {
        if (itemWidth <= 0 || itemHeight <= 0 || position < 0 || position >= getItemCount()) {
            return null;
        }
        View page = LayoutInflater.from(getContext()).inflate(R.layout.item_graphic_picture, recyclerView, false);
        bindPage(page, position, true);
        page.measure(View.MeasureSpec.makeMeasureSpec(itemWidth, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(itemHeight, View.MeasureSpec.EXACTLY));
        page.layout(0, 0, itemWidth, itemHeight);
        Bitmap bitmap = Bitmap.createBitmap(itemWidth, itemHeight, Bitmap.Config.ARGB_8888);
        page.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * sync loads a picked background image at once, as drawing off screen needs; otherwise it is
     * loaded into the view when ready.
     */
    private void bindPage(View page, int position, boolean sync) {
        Context context = getContext();
        ViewGroup.LayoutParams params = page.getLayoutParams();
        if (params != null && itemWidth > 0 && itemHeight > 0) {
            params.width = itemWidth;
            params.height = itemHeight;
            page.setLayoutParams(params);
        }

        View content = page.findViewById(R.id.content_cl);
        content.setBackgroundColor(StringUtil.isEmpty(style.colorStr) ? Color.WHITE : Color.parseColor(style.colorStr));
        ImageView background = page.findViewById(R.id.bg_iv);
        if (!StringUtil.isEmpty(style.imgUrl)) {
            if (sync) {
                try {
                    background.setImageBitmap(Glide.with(context).asBitmap().load(style.imgUrl)
                            .submit(itemWidth, itemHeight).get());
                } catch (Exception e) {
                    Logger.e(e.getMessage());
                    background.setImageDrawable(null);
                }
            } else {
                Glide.with(context).load(style.imgUrl).into(background);
            }
        } else if (style.imgId > 0) {
            background.setImageResource(style.imgId);
        } else {
            background.setImageDrawable(null);
        }

        TextView textView = page.findViewById(R.id.text_tv);
        applyTextStyle(textView, style);
        // Padding leaves the text the width and height it was measured for when split into pages.
        textView.setPadding(Utils.dip2px(context, style.left), Utils.dip2px(context, style.top),
                Utils.dip2px(context, style.right), Utils.dip2px(context, style.top));
        if (!StringUtil.isEmpty(style.fontColorStr)) {
            textView.setTextColor(Color.parseColor(style.fontColorStr));
        }
        textView.setText(getItemAt(position).title);

        TextView watermark = page.findViewById(R.id.watermark_rtv);
        TextBean mark = style.mTextBean;
        if (mark != null && !StringUtil.isEmpty(mark.text)) {
            watermark.setVisibility(View.VISIBLE);
            applyTextStyle(watermark, mark);
            watermark.setText(mark.text);
        } else {
            watermark.setVisibility(View.GONE);
        }
    }

    private void applyTextStyle(TextView textView, TextBean bean) {
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, bean.fontSize);
        if (bean.lineInterval >= 0) {
            textView.setLineSpacing(Utils.dip2px(getContext(), bean.lineInterval), 1f);
        }
        if (bean.fontInterval >= 0) {
            textView.setLetterSpacing(bean.fontInterval / 100f);
        }
        if (FileUtil.isExist(bean.fontPath)) {
            textView.setTypeface(Typeface.createFromFile(bean.fontPath));
        }
    }

    @NonNull
    @Override
    public BaseItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PageViewHolder();
    }

    private final class PageViewHolder extends BaseItemViewHolder {

        private PageViewHolder() {
            super(R.layout.item_graphic_picture);
        }

        @Override
        public void bind(int position) {
            bindPage(getItemView(), position, false);
        }
    }
}
