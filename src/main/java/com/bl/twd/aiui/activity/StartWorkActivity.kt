/*
 * Lets any Context open WorkActivity with a plain intent that carries no extras.
 */
package com.bl.twd.aiui.activity

import android.content.Context
import android.content.Intent

fun Context.startWorkActivity() {
    val intent = Intent(this, WorkActivity::class.java)
    startActivity(intent)
}
