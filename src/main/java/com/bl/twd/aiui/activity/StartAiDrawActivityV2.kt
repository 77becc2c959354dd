/*
 * Lets any Context open AiDrawActivityV2 with a plain intent that carries no extras.
 */
package com.bl.twd.aiui.activity

import android.content.Context
import android.content.Intent

fun Context.startAiDrawActivityV2() {
    val intent = Intent(this, AiDrawActivityV2::class.java)
    startActivity(intent)
}
