/*
 * Holds the asset manager plus empty typeface maps keyed by name or by a k_2 key, with ".ttf" as
 * the default font file extension.
 */
package app.assets;

import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.widget.k_2;

import java.util.HashMap;
import java.util.Map;

public class FontCache {
    public final AssetManager assets;
    public final k_2 lruCache = new k_2(5);
    public final Map<k_2, Typeface> typefacesByKey = new HashMap<>();
    public final Map<String, Typeface> typefacesByName = new HashMap<>();
    public String extension = ".ttf";

    /**
     * When the callback is not a View, a message is logged and assets is left null.
     */
    public FontCache(Drawable.Callback callback) {
        if (callback instanceof View) {
            this.assets = ((View) callback).getContext().getAssets();
        } else {
            p2.c_2.a("LottieDrawable must be inside of a view for images to work.");
            this.assets = null;
        }

    }
}
