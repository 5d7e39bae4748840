/*
 * Hands a loaded Typeface to the request's FontLoadCallback when run, the success counterpart of
 * ResultCodeDelivery.
 */
package app.fonts;

import android.graphics.Typeface;

import app.fontload.FontLoading.FontLoadCallback;
import app.typeface.TypefaceLoading.FontLoadRequest;

public class TypefaceDelivery implements Runnable {
    public final FontCallbackHolder holder;
    public final Typeface typeface;

    public TypefaceDelivery(FontFetcher fetcher, FontCallbackHolder holder, Typeface typeface) {
        this.holder = holder;
        this.typeface = typeface;
    }

    @Override
    public void run() {
        // holder must be a FontLoadRequest or the cast throws; without a callback the typeface is
        // dropped.
        FontLoadCallback callback = ((FontLoadRequest) this.holder).callback;
        if (callback != null) {
            callback.onTypefaceLoaded(this.typeface);
        }
    }
}
