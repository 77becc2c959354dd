/*
 * Named style resource ids for animations: app styles from R.style, the platform toast animation,
 * and the sentinel values NONE (-1) and NO_ANIM (0).
 */
package com.bl.twd.ui;

import com.bl.twd.R;

public interface ToastStyles {
    int NONE = -1;
    int SCALE_ANIM = R.style.ScaleAnimStyle;
    int LEFT_ANIM = R.style.LeftAnimStyle;
    int TOP_ANIM = R.style.TopAnimStyle;
    int RIGHT_ANIM = R.style.RightAnimStyle;
    int BOTTOM_ANIM = R.style.BottomAnimStyle;
    int IOS_ANIM = R.style.IOSAnimStyle;

 int SYSTEM_ANIM = android.R.style.Animation_Toast;
    int NO_ANIM = 0;

}
