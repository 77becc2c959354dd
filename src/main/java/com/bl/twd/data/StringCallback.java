/*
 * Abstract callback that receives one string result through onResult.
 */
package com.bl.twd.data;

public abstract class StringCallback {
    public abstract void onResult(String result);
}
