/*
 * Loads a bitmap from a URL with Picasso and reports the outcome through the callbacks. Each
 * target is kept in pendingTargets until it succeeds or fails, because Picasso holds targets only
 * weakly and an unreferenced target could be collected mid-load.
 */
@file:JvmName("ImageLoaderUtils")

package imageloader

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target

private val pendingTargets = mutableSetOf<Target>()

fun loadBitmap(url: String, onSuccess: (Bitmap) -> Unit,
               onError: () -> Unit) {
    val requestCreator = Picasso.get().load(url)

    val target = object : Target {
        override fun onBitmapFailed(e: Exception, errorDrawable: Drawable?) {
            pendingTargets.remove(this)
            onError()
        }

        override fun onBitmapLoaded(bitmap: Bitmap, from: Picasso.LoadedFrom) {
            pendingTargets.remove(this)
            onSuccess(bitmap)
        }

        override fun onPrepareLoad(placeHolderDrawable: Drawable?) {
        }
    }
    // Added before into() because a cached bitmap can be delivered synchronously, and its removal
    // must find the target already in the set.
    pendingTargets.add(target)
    requestCreator.into(target)
}
