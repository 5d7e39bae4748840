/*
 * Checks whether an ImageBlurProcessor's blurred bitmap is still usable, and reacts to its events
 * by reading that processor's fields. c returns true only when the blurred bitmap exists and has
 * not been recycled. d branches on mode: mode 0 paints the scaled bitmap onto the processor's
 * canvas, and any other mode passes a mutable ARGB_8888 copy of the blurred bitmap to onResult.
 * Nothing is written back to the processor.
 */
package app.blur;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import core.util.g_2;

import jh.e_2;
import jh.i_2;

import functions.l_2;

public final class RecycledBitmapHandler implements e_2, i_2 {
    /**
     * Fixed at construction; d compares it with 0 and treats every other value alike.
     */
    public final int mode;
    public final ImageBlurProcessor owner;

    public RecycledBitmapHandler(ImageBlurProcessor imageBlurProcessor, int mode) {
        this.mode = mode;
        this.owner = imageBlurProcessor;
    }

    @Override
    public boolean c(Object object) {
        ImageBlurProcessor imageBlurProcessor = this.owner;
        Integer it = (Integer)object;
        // The cast value is not used past this point; only the owner's current bitmap decides the
        // result.
        w.e_2.e((Object)imageBlurProcessor, (String)"this$0");
        w.e_2.e((Object)it, (String)"it");
        Bitmap blurredBitmap = imageBlurProcessor.blurredBitmap;
        if (blurredBitmap != null) {
            // XOR with true negates, so a recycled bitmap yields false.
            return blurredBitmap.isRecycled() ^ true;
        }
        return false;
    }

    @Override
    public void d(Object object) {
        // mode 0 draws the scaled bitmap onto the canvas, any other mode hands a copy of the blurred bitmap to the callback
        switch (this.mode) {
            case 0: {
                ImageBlurProcessor imageBlurProcessor = this.owner;
                Integer it = (Integer)object;
                w.e_2.e((Object)imageBlurProcessor, (String)"this$0");
                Bitmap scaledBitmap = imageBlurProcessor.scaledBitmap;
                // A missing bitmap or canvas ends the call without drawing anything.
                if (scaledBitmap == null) break;
                Canvas canvas = imageBlurProcessor.canvas;
                if (canvas == null) break;
                // Drawn at the canvas origin with the owner's paint.
                canvas.drawBitmap(scaledBitmap, 0.0f, 0.0f, imageBlurProcessor.paint);
                break;
            }
            default: {
                ImageBlurProcessor imageBlurProcessor = this.owner;
                g_2 it = (g_2)object;
                w.e_2.e((Object)imageBlurProcessor, (String)"this$0");
                Bitmap blurredBitmap = imageBlurProcessor.blurredBitmap;
                // Stored as 1 or 0 instead of a boolean; 0 ends the call with no callback.
                int usable = blurredBitmap != null && !blurredBitmap.isRecycled() ? 1 : 0;
                if (usable == 0) break;
                l_2 onResult = imageBlurProcessor.onResult;
                if (onResult == null) break;
                // The field is read again here, so the copy is made from whatever bitmap the owner
                // holds at this moment.
                Bitmap current = imageBlurProcessor.blurredBitmap;
                // Bitmap.copy creates a separate bitmap, so the receiver keeps valid pixels even
                // if the owner later recycles its own.
                Bitmap copy = current == null ? null : current.copy(Bitmap.Config.ARGB_8888, true);
                onResult.d(copy);
            }
        }
    }
}
