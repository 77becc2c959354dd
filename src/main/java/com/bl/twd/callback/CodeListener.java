/*
 * Callback taking an int mode and an int code, plus constants ONE through FIVE.
 */
package com.bl.twd.callback;

public interface CodeListener {
    int ONE = 1;
    int TWO = 2;
    int THREE = 3;
    int FOUR = 4;
    int FIVE = 5;

    void setMode(int mode);

    void setCode(int code);
}
