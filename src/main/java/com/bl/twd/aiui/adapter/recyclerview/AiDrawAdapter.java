/*
 * Shows a list of AI drawing entries, each row holding the entry's prompt text and a thumbnail
 * loaded with Glide. The adapter creates AiDrawViewHolder instances, and ItemListAdapter supplies
 * the items through getItemAt. On each bind the holder first cancels any earlier image load and
 * sets the prompt. It then loads the thumbnail into a custom target, which resizes the image view
 * to the bitmap's aspect ratio before showing it.
 */
package com.bl.twd.aiui.adapter.recyclerview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bl.baseutils.widget.RoundImageView;
import com.bl.twd.R;
import com.bl.twd.network.bean.AiDrawInfo2;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;

public class AiDrawAdapter extends ItemListAdapter<AiDrawInfo2> {

    public AiDrawAdapter(Context context) {
        super(context);
    }

    @Override
    public @NonNull BaseClickAdapter<?>.BaseItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AiDrawViewHolder();
    }

    private final class AiDrawViewHolder extends BaseItemViewHolder {

        /**
         * Field initializers run after the BaseItemViewHolder constructor has inflated
         * item_ai_draw_list, so these lookups find views in that layout.
         */
        private final TextView titleText = findViewById(R.id.title_tv);
        private final TextView contentText = findViewById(R.id.content_tv);
        private final RoundImageView image= findViewById(R.id.iv);
        private final TextView sameDrawButton = findViewById(R.id.tv_draw_same);

        /**
         * Kept across binds so the next bind can cancel this holder's previous load; it is null
         * until the first bind.
         */
        private SimpleTarget<Bitmap> imageTarget;

        private AiDrawViewHolder() {
            super(R.layout.item_ai_draw_list);
        }

        @Override
        public void bind(int position) {
            // Clearing both the view and the earlier custom target stops a load started for a
            // previous item from landing on this recycled row.
            com.bumptech.glide.Glide.with(itemView.getContext()).clear(image);
            if (imageTarget != null) {
                com.bumptech.glide.Glide.with(itemView.getContext()).clear(imageTarget);
            }
            AiDrawInfo2 cartoon = getItemAt(position);
            contentText.setText(cartoon.getPrompt());

            // SIZE_ORIGINAL asks Glide for the full-size bitmap, so its real width and height
            // drive the height calculation below.
            imageTarget = new SimpleTarget<Bitmap>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    int h = resource.getHeight();
                    int w = resource.getWidth();
                    ViewGroup.MarginLayoutParams lp = (ConstraintLayout.LayoutParams) image.getLayoutParams();
                    // Keeps the view's width and scales its height by the bitmap's aspect ratio;
                    // for a 300-wide view and a 600x800 bitmap, 300*800/600 gives 400.
                    lp.height = (int) ((float) lp.width * h / w);
                    image.setLayoutParams(lp);
                    image.setImageBitmap(resource);
                }

                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    image.setImageResource(R.mipmap.icon_defult_pic2);
                }

                @Override
                public void onLoadStarted(@Nullable Drawable placeholder) {
                    // The placeholder passed in is ignored; the fixed default picture is shown
                    // while loading, the same one used on failure.
                    image.setImageResource(R.mipmap.icon_defult_pic2);
                }
            };
            com.bumptech.glide.Glide.with(image)
                    .asBitmap()
                    .load(cartoon.getThumb_url())
                    .placeholder(R.mipmap.icon_defult_pic2)
                    .error(R.mipmap.icon_defult_pic2)
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)// 缓存策略
                    .into(imageTarget);

        }
    }
}
