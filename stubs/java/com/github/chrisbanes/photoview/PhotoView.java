// Stand-in for com.github.chrisbanes.photoview.PhotoView (PhotoView 2.x, not served by the
// registry). The app only inflates it in fragment_photo_preview and loads a picture into it, so
// it is a plain image view: it shows the picture without pinch-to-zoom.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {

    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
