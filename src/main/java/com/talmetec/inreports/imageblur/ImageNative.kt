/*
 * Loads the native blur library once and exposes its bitmap blur.
 */
package com.talmetec.inreports.imageblur

import android.graphics.Bitmap

object ImageNative {

    init {
        System.loadLibrary("blur-lib")
    }

    external fun blur(bitmap: Bitmap, radius: Int)
}
