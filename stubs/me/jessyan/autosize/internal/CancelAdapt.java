package me.jessyan.autosize.internal;

/**
 * Stand-in for AndroidAutoSize (me.jessyan.autosize): an activity that implements this keeps the
 * system density; AutoSize.autoConvertDensity leaves it alone.
 */
public interface CancelAdapt {
}
