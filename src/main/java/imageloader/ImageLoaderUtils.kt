@file:JvmName("ImageLoaderUtils")

package imageloader

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import com.squareup.picasso.TargetAction
import app.solver.g_2
import sg.n_2

fun loadBitmap(url: String, onSuccess: (Bitmap) -> Unit,
               onError: () -> Unit) {
    val requestCreator = Picasso.get().load(url)

    val target = object : Target {
        override fun onBitmapFailed(e: Exception, errorDrawable: Drawable?) {
            onError()
        }

        override fun onBitmapLoaded(bitmap: Bitmap, from: Picasso.LoadedFrom) {
            onSuccess(bitmap)
        }
    }
    val nanoTime = System.nanoTime()
    n_2.a()
    // With no uri or resource there is nothing to load: the target's pending request is cancelled
    // and neither callback fires.
    if (!requestCreator.data.hasImage())
    {
        requestCreator.picasso.cancelRequest(target)
    } else {
        val data = requestCreator.createRequest(nanoTime)
        val keyBuilder = n_2.a
        val key = n_2.b(data, keyBuilder)
        // Empties the shared builder so the next key starts clean.
        keyBuilder.setLength(0)
        // Serve the bitmap straight from the memory cache when allowed
        if (g_2.l(0))
        {
            val bitmap = requestCreator.picasso.quickMemoryCacheCheck(key)
            if (bitmap != null)
            {
                // A cache hit is delivered synchronously on the calling thread, before this
                // function returns.
                requestCreator.picasso.cancelRequest(target)
                onSuccess(bitmap)
                return
            }
        }
        val request = TargetAction(requestCreator.picasso, target, data, 0, 0, null, key, null, 0)
        // Otherwise the result arrives later through the target's callbacks.
        requestCreator.picasso.enqueueAndSubmit(request)
    }
}
