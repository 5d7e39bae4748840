/*
 * Picasso transformation that cuts the centered square out of a bitmap and paints it as an
 * anti-aliased circle on a new square bitmap. The corners outside the circle stay unpainted.
 */
package image.transform

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Shader
import com.squareup.picasso.Transformation as l_2
import kotlin.math.min

/**
 * Crop the bitmap to the center as a circle,
 * resulting bitmap is a square with the size of the smallest edge
 */
class CircleCropTransformation : l_2 {
    override fun transform(source: Bitmap): Bitmap {
        val size = min(source.width, source.height)
        // The offsets center the square on the longer edge. For example, 300x200 gives size 200, x
        // 50 and y 0.
        val x = (source.width - size) / 2
        val y = (source.height - size) / 2

        val squared = Bitmap.createBitmap(source, x, y, size, size)
        // createBitmap can return the source itself when the crop covers the whole bitmap, so
        // source is recycled here only when a new bitmap was made.
        if (squared != source) {
            source.recycle()
        }

        val bitmap = Bitmap.createBitmap(size, size, source.config)
        val canvas = Canvas(bitmap)
        val paint = Paint()
        val rect = BitmapShader(
            squared,
            Shader.TileMode.CLAMP, Shader.TileMode.CLAMP
        )

        paint.shader = rect

        paint.isAntiAlias = true
        // A circle of radius size/2 drawn at (r, r) touches all four edges of the square.
        val r = size / 2f

        canvas.drawCircle(r, r, r, paint)
        squared.recycle()

        return bitmap
    }

    override fun key(): String {
        // Picasso adds this key to its cache key, so it must stay unique among transformations.
        return "circle"
    }
}
