/*
 * Runs FontRequestExecutor.requestFont with the stored arguments as a Callable, but turns any
 * Throwable into a FontResult with code -3, so call() never throws.
 */
package app.fonts;

import android.content.Context;

import java.util.concurrent.Callable;

public class SafeFontFetchTask implements Callable<FontRequestExecutor.FontResult> {
    public final String fontName;
    public final Context context;
    public final FontRequest request;
    public final int style;

    public SafeFontFetchTask(String fontName, Context context, FontRequest request, int style) {
        this.fontName = fontName;
        this.context = context;
        this.request = request;
        this.style = style;
    }

    @Override
    public FontRequestExecutor.FontResult call() {
        FontRequestExecutor.FontResult result;
        try {
            result = FontRequestExecutor.requestFont(this.fontName, this.context, this.request, this.style);
        } catch (Throwable e) {
            result = new FontRequestExecutor.FontResult(-3);
        }
        return result;
    }
}
