/*
 * Keeps a normalised image folder path and a string-keyed map of k_2 image entries, and stores
 * decoded bitmaps into those entries under one lock shared by all instances. The constructor takes
 * the context and delegate from the hosting view.
 */
package app.assets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import d2.k_2;

import java.util.HashMap;
import java.util.Map;

public class ImageAssetManager {
    public static final Object lock = new Object();
    public final Map<String, k_2> imageAssets;
    public final Context context;
    public d2.b_2 delegate;
    public String imageFolder;

    public ImageAssetManager(Drawable.Callback callback, String folder, d2.b_2 assetDelegate, Map<String, k_2> assets) {
        this.imageFolder = folder;
        // A non-empty folder gets a trailing slash, so "img" becomes "img/", while "img/" and an
        // empty or null folder stay as they are.
        if (!TextUtils.isEmpty(folder) && this.imageFolder.charAt(folder.length() - 1) != '/') {
            StringBuilder builder = new StringBuilder();
            builder.append(folder);
            builder.append('/');
            this.imageFolder = builder.toString();
        }

        if (callback instanceof View) {
            this.context = ((View) callback).getContext();
            this.imageAssets = assets;
            this.delegate = assetDelegate;
        } else {
            // Without a View there is no context, so an empty map replaces the given assets and
            // the delegate stays null.
            p2.c_2.a("LottieDrawable must be inside of a view for images to work.");
            this.imageAssets = new HashMap<>();
            this.context = null;
        }
    }

    /**
     * The lock is static, so writes from every instance are serialised; a key absent from the map
     * throws NullPointerException.
     */
    public final Bitmap putBitmap(String key, Bitmap bitmap) {
        synchronized (lock) {
            this.imageAssets.get(key).e = bitmap;
            return bitmap;
        }
    }
}
