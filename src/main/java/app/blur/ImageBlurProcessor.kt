/*
 * Blurs a bitmap off the main thread and delivers the result on the main thread through a
 * callback. setBitmap must run first: it stores a copy shrunk by blurRadius, an empty ARGB_8888
 * work bitmap of that size and a canvas over it. Each process call pushes a radius into a subject.
 * Once 100 ms pass without a newer radius, the stored copy is drawn onto the work bitmap, which is
 * shrunk by the radius and scaled back with filtering, and the latest callback gets the new
 * bitmap.
 */
package app.blur

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.functions.Functions as RxFunctions
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit

class ImageBlurProcessor {
  var scaledBitmap: Bitmap? = null
  @JvmField
  var blurredBitmap: Bitmap? = null
  var canvas: Canvas? = null
  var onResult: ((Bitmap) -> Unit)? = null
  val inputSubject = PublishSubject.create<Int>()
  val disposables = CompositeDisposable()

  var blurRadius: Float = 2.0f
  val paint = Paint().also {
    it.isAntiAlias = true
  }

  init {
    disposables.add(
      inputSubject
        .debounce(100L, TimeUnit.MILLISECONDS)
        .doOnNext {
          scaledBitmap?.let { source -> canvas?.drawBitmap(source, 0f, 0f, paint) }
          canvas = null
        }
        .doAfterNext {
          blurredBitmap?.let { canvas = Canvas(it) }
        }
        .map { radius ->
          // Blur by shrinking the work bitmap by the radius and scaling it back up with filtering
          val source = blurredBitmap!!
          // A radius of 0 or below counts as 1. For example, radius 4 turns a 200x150 work bitmap
          // into 50x37 before scaling it back to 200x150, and each side is kept at least 1 pixel.
          val step = radius.coerceAtLeast(1)
          val reduced = Bitmap.createScaledBitmap(
            source,
            (source.width / step).coerceAtLeast(1),
            (source.height / step).coerceAtLeast(1), true
          )
          Bitmap.createScaledBitmap(reduced, source.width, source.height, true)
        }
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
          {
            onResult?.invoke(it)
          },
          RxFunctions.ON_ERROR_MISSING,
          RxFunctions.EMPTY_ACTION,
          RxFunctions.emptyConsumer()
        )
    )
  }

  fun setBitmap(bitmap: Bitmap?) {
    scaledBitmap = Bitmap.createScaledBitmap(
      bitmap!!,
      (bitmap.width / blurRadius).toInt(),
      (bitmap.height / blurRadius).toInt(), false
    )
    blurredBitmap = Bitmap.createBitmap(
      (bitmap.width / blurRadius).toInt(),
      (bitmap.height / blurRadius).toInt(),
      Bitmap.Config.ARGB_8888
    )
    canvas = Canvas(blurredBitmap!!)
  }

  fun process(radius: Int, onResult: (Bitmap) -> Unit) {
    if (blurredBitmap?.isRecycled == true) return
    if (scaledBitmap != null && scaledBitmap?.isRecycled == true) return
    this.onResult = onResult
    inputSubject.onNext(radius)
  }
}
