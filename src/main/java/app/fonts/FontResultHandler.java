/*
 * Passes a fetched FontResult to FontFetcher.deliverResult and never hands it null.
 */
package app.fonts;

import app.callback.ResultCallback;

public class FontResultHandler implements ResultCallback<FontRequestExecutor.FontResult> {
    public final FontFetcher callback;

    public FontResultHandler(FontFetcher fetcher) {
        this.callback = fetcher;
    }

    @Override
    public void onResult(FontRequestExecutor.FontResult result) {
        FontRequestExecutor.FontResult delivered = result;
        // A null result, which CallableResultPoster delivers after a failure, becomes a FontResult
        // with code -3.
        if (result == null) {
            delivered = new FontRequestExecutor.FontResult(-3);
        }

        this.callback.deliverResult(delivered);
    }
}
