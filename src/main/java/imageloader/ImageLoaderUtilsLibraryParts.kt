// Picasso's RequestCreator.into(Target) as the minifier inlined it into ImageLoaderUtils.loadBitmap
// (package-private Picasso internals: Utils, TargetAction, enqueueAndSubmit). The served Picasso
// does the same through the public requestCreator.into(target) that loadBitmap now calls. Kept out
// of the build.

package imageloader

import com.squareup.picasso.TargetAction
import app.solver.g_2
import sg.n_2

private fun inlinedInto(requestCreator: com.squareup.picasso.RequestCreator, target: com.squareup.picasso.Target,
                        onSuccess: (android.graphics.Bitmap) -> Unit) {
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
