/*
 * Wraps DialogX CustomDialog.show so callers pass a layout id and a bind callback, bottom-aligned
 * by default, and get back the shown dialog with a translucent mask and the chosen cancelability.
 */
package com.bl.twd.utils

import android.graphics.Color
import android.view.View
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView

object CustomDialogUtils {
    fun show(
        layoutId: Int,
        cancelable: Boolean = true,
        align:CustomDialog.ALIGN = CustomDialog.ALIGN.BOTTOM,
        onBind: (dialog: CustomDialog, view: View) -> Unit = { _, _ -> }
    ): CustomDialog {
        return CustomDialog.show(object :
            OnBindView<CustomDialog>(layoutId) {
            override fun onBind(dialog: CustomDialog, v: View) {
                onBind.invoke(dialog,v)
            }
        }, align).apply {
            // Alpha 0x99 (153 of 255) shades the screen behind in black at about 60% opacity.
            setMaskColor(Color.parseColor("#99000000"))
            setCancelable(cancelable)
        }
    }
}
