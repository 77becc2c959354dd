package com.bl.twd.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import java.util.ArrayList;
import java.util.List;

/**
 * An input that counts its characters (a Chinese character counts as one) and can be capped with
 * {@link #setMaxLength(int)}. Every change reports the new count to the {@link OnEditListener}.
 */
public class ChineseNumberEditText extends AppCompatEditText {

    public interface OnEditListener {
        void onEdit(int length);
    }

    private OnEditListener onEditListener;

    public ChineseNumberEditText(Context context) {
        super(context);
        init();
    }

    public ChineseNumberEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ChineseNumberEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (onEditListener != null) {
                    onEditListener.onEdit(s.length());
                }
            }
        });
    }

    public void setOnEditListener(OnEditListener listener) {
        this.onEditListener = listener;
    }

    /**
     * Caps the text at max characters, replacing an earlier cap and keeping the other filters.
     */
    public void setMaxLength(int max) {
        List<InputFilter> filters = new ArrayList<>();
        for (InputFilter filter : getFilters()) {
            if (!(filter instanceof InputFilter.LengthFilter)) {
                filters.add(filter);
            }
        }
        filters.add(new InputFilter.LengthFilter(max));
        setFilters(filters.toArray(new InputFilter[0]));
    }
}
