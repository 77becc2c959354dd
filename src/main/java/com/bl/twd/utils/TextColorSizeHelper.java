/*
 * Builds a SpannableString in which every occurrence of each SpanInfo's text gets a colour span,
 * plus optional size, bold, underline and click spans. getTextSpan walks the infos in list order
 * and, for each one, finds non-overlapping occurrences left to right with indexOf. When one
 * ClickableSpan is needed at several places, copyOf wraps it so that each occurrence gets its own
 * span object, which delegates to the original.
 */
package com.bl.twd.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.View;

import java.util.List;

/**
 * Styles parts of a text: each SpanInfo's text gets its size, colour, click action, bold and
 * underline wherever it occurs.
 */
public class TextColorSizeHelper {

    /**
     * An immutable description of how to style one piece of text.
     */
    public static class SpanInfo {
        public final String text;
        public final int textSize;
        public final int color;
        public final ClickableSpan clickableSpan;
        public final boolean bold;
        public final boolean underline;

        /**
         * textSize in px; 0 keeps the view's size.
         */
        public SpanInfo(String text, int textSize, int color, ClickableSpan clickableSpan, boolean bold, boolean underline) {
            this.text = text;
            this.textSize = textSize;
            this.color = color;
            this.clickableSpan = clickableSpan;
            this.bold = bold;
            this.underline = underline;
        }
    }

    public static SpannableString getTextSpan(Context context, String content, List<SpanInfo> spanInfos) {
        SpannableString span = new SpannableString(content);
        for (SpanInfo info : spanInfos) {
            // An empty text would match at every index with end equal to start, so the search loop
            // would never advance.
            if (StringUtil.isEmpty(info.text)) {
                continue;
            }
            int start = content.indexOf(info.text);
            while (start >= 0) {
                int end = start + info.text.length();
                if (info.clickableSpan != null) {
                    // Setting a span object that is already attached moves it instead of adding a
                    // second range. The first occurrence therefore keeps the original, and later
                    // ones get a delegating copy; in "ok, ok", the original covers 0..2 and a copy
                    // covers 4..6.
                    ClickableSpan click = span.getSpanStart(info.clickableSpan) < 0 ? info.clickableSpan : copyOf(info.clickableSpan);
                    span.setSpan(click, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                // The colour is always applied, so callers must pass a full ARGB value; 0 would
                // make the text transparent.
                span.setSpan(new ForegroundColorSpan(info.color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                if (info.textSize > 0) {
                    span.setSpan(new AbsoluteSizeSpan(info.textSize), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                if (info.bold) {
                    span.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                if (info.underline) {
                    span.setSpan(new UnderlineSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                // The search resumes at the end of the match, so overlapping occurrences are
                // skipped; "aa" in "aaa" is styled only at 0..2.
                start = content.indexOf(info.text, end);
            }
        }
        return span;
    }

    /**
     * The wrapper forwards both the click and the link's draw state to the source, so every copy
     * looks and acts like the original.
     */
    private static ClickableSpan copyOf(final ClickableSpan source) {
        return new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                source.onClick(widget);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                source.updateDrawState(ds);
            }
        };
    }
}
