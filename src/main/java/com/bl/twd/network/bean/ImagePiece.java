package com.bl.twd.network.bean;

import android.graphics.Bitmap;

/**
 * One tile of a picture cut into a grid.
 */
public class ImagePiece {
    public Bitmap bitmap;
}
