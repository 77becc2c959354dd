package com.bl.twd.widget.colorpicker;

import com.bl.twd.aiui.dialog.ColorPickerDialog;

/**
 * Told by {@link ColorPickerDialog} about the colour being picked.
 */
public interface ColorChangeListener {

    /** The colour changed while the user drags on the plate, the hue bar or the alpha bar. */
    void onColorChanged(ColorPickerDialog dialog, int color);

    /** The user confirmed the colour. */
    void onColorSelected(ColorPickerDialog dialog, int color);

    /** The user closed the dialog without a colour. */
    void onCancel(ColorPickerDialog dialog);
}
