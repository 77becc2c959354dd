package com.zyao89.view.zloading;

/**
 * Stand-in for ZLoading (com.zyao89.view.zloading): the loading animations; this stand-in draws
 * each as a plain turning clock face.
 */
public enum Z_TYPE {
    CIRCLE_CLOCK
}
