/*
 * Reports a failed font load by passing the stored result code to the request's FontLoadCallback
 * when run.
 */
package app.fonts;

import app.fontload.FontLoading.FontLoadCallback;
import app.typeface.TypefaceLoading.FontLoadRequest;

public class ResultCodeDelivery implements Runnable {
    public final FontCallbackHolder holder;
    public final int resultCode;

    public ResultCodeDelivery(FontFetcher fetcher, FontCallbackHolder holder, int resultCode) {
        this.holder = holder;
        this.resultCode = resultCode;
    }

    @Override
    public void run() {
        // holder must be a FontLoadRequest or the cast throws; with a null callback nothing is
        // reported.
        FontLoadCallback callback = ((FontLoadRequest) this.holder).callback;
        if (callback != null) {
            callback.onLoadFailed(this.resultCode);
        }
    }
}
