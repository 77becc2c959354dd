package com.bl.twd.network.bean;

import com.bl.twd.data.DataManager;

import java.util.ArrayList;
import java.util.List;

/**
 * A subtitle colour "#RRGGBB". The first entry of the list is the custom slot that the colour
 * picker fills; the others are the app's palette.
 */
public class ColorData {
    public static final Companion Companion = new Companion();

    private String color;

    public ColorData(String color) {
        this.color = color;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public static final class Companion {
        private Companion() {
        }

        public List<ColorData> getColorData() {
            List<ColorData> list = new ArrayList<>();
            list.add(new ColorData("#FFFFFF"));
            for (TextBean bean : DataManager.getInstance().getColorPalette()) {
                list.add(new ColorData(bean.title));
            }
            return list;
        }
    }
}
