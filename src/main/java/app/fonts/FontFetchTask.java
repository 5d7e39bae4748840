/*
 * Lets FontRequestExecutor.requestFont run as a Callable with the stored name, context, request
 * and style, on whichever thread invokes call().
 */
package app.fonts;

import android.content.Context;

import java.util.concurrent.Callable;

public class FontFetchTask implements Callable<FontRequestExecutor.FontResult> {
    public final String fontName;
    public final Context context;
    public final FontRequest request;
    public final int style;

    public FontFetchTask(String fontName, Context context, FontRequest request, int style) {
        this.fontName = fontName;
        this.context = context;
        this.request = request;
        this.style = style;
    }

    @Override
    public FontRequestExecutor.FontResult call() {
        // Unlike SafeFontFetchTask, any unchecked exception from requestFont propagates to the
        // caller.
        FontRequestExecutor.FontResult result = FontRequestExecutor.requestFont(
                this.fontName, this.context, this.request, this.style
        );
        return result;
    }
}
