/*
 * Lets any Context open HomeMoreActivity with a plain intent that carries no extras.
 */
package com.bl.twd.aiui.activity

import android.content.Context
import android.content.Intent

fun Context.startHomeMoreActivity() {
    val intent = Intent(this, HomeMoreActivity::class.java)
    startActivity(intent)
}
