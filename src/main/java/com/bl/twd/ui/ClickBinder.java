package com.bl.twd.ui;

import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;

public interface ClickBinder extends View.OnClickListener {
    // 查找指定id的View
    <V extends View> V findViewById(@IdRes int id);

    /** 默認不處理點擊事件 */
    @Override
    default void onClick(View v) {
    }


    /** 給參數中 id 所標識的 view 設置本物件為 OnClickListener */
    default void setClickIds( @IdRes int... ids) {
        // Binds this object, whose default onClick does nothing until it is overridden.
        setClickListener( this, ids);
    }

    /** 給參數中 id 所標識的 view 設置 OnClickListener */
    default void setClickListener( @Nullable View.OnClickListener listener,
                                   @IdRes int... ids) {
        for (int id : ids) {
            // An id with no matching view throws NullPointerException, and the ids after it stay
            // unbound.
            findViewById(id).setOnClickListener(listener);
        }
    }

    /** 給参數中 view 逐个设置本物件為 OnClickListener */
    default void setViewClicks( View... views) {
        setViewListener( this, views);
    }


    /** 給参數中 view 逐个设置 OnClickListener */
    default void setViewListener( @Nullable View.OnClickListener listener,
                                  View... views) {
        for (View view : views) {
            // A null view in the array throws and stops binding of the rest.
            view.setOnClickListener(listener);
        }
    }
}
