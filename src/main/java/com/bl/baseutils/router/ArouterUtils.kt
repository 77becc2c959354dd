/*
 * Holds route path strings for three app screens as compile-time constants in a companion object.
 */
package com.bl.baseutils.router

class ArouterUtils {
    companion object {
        const val VIP_CENTER_ACTIVITY: String = "/app/VipCenterActivity2"
        const val AI_TEXT_ACTIVITY: String = "/app/AiTextActivity"
        const val TEXT_RSP_ACTIVITY: String = "/app/ExtractCopyActivity"
    }
}
