package com.dmcbig.mediapicker;

/**
 * Stand-in for MediaPicker (com.dmcbig.mediapicker): the extras and codes of PickerActivity.
 */
public class PickerConfig {

    public static final String SELECT_MODE = "select_mode";
    public static final String MAX_SELECT_COUNT = "max_select_count";
    /** Largest file, in bytes, that may be picked. */
    public static final String MAX_SELECT_SIZE = "max_select_size";
    public static final String EXTRA_RESULT = "select_result";
    public static final int RESULT_CODE = 19901026;

    public static final int PICKER_IMAGE = 100;
    public static final int PICKER_IMAGE_VIDEO = 101;
    public static final int PICKER_VIDEO = 102;
}
