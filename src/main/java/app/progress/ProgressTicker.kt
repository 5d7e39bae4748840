/*
 * Counts progress from 0 to 100, one step per run of tickerTask, which reports each value via
 * onProgress and reposts itself on the handler. The run after 100 calls onComplete unless paused
 * and resets progress, delay and flags.
 */
package app.progress

import android.os.Handler

class ProgressTicker {
  var onProgress: ((progress: Int) -> Unit)? = null
  var onComplete: (() -> Unit)? = null
  var onError: ((Throwable) -> Unit)? = null

  var delayMillis: Long = 500
  var handler = Handler()
  var progress = 0
  var isFastForward = false
  var isRunning = false
  var isPaused = false

  var tickerTask: Runnable = object : Runnable {
    override fun run() {
      if (progress >= 100) {
        if (!isPaused) onComplete?.invoke()
        handler.removeCallbacks(this)
        progress = 0
        delayMillis = 500
        isFastForward = false
        isPaused = false
        isRunning = false
        return
      }

      // The delay uses the value before the increment, so at 91 the next run waits 20000 ms;
      // fast-forward makes every delay 1 ms.
      delayMillis = when {
        isFastForward -> 1
        progress > 97 -> 500000
        progress > 90 -> 20000
        progress > 85 -> 5000
        progress > 80 -> 2000
        progress > 70 -> 1000
        else -> 500
      }

      progress++
      onProgress?.invoke(progress)
      handler.postDelayed(this, delayMillis)
    }
  }
}
