/*
 * Callback reporting an int type together with a String named resurl.
 */
package com.bl.twd.callback;

public interface ResultListener {
    void onResult(int type,String resurl);
}
