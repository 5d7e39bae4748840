/*
 * A SurfaceView that animates drifting particles on a background thread and links nearby ones with
 * fading lines. init reads the XML styling and clamps it, surfaceCreated starts a RenderThread,
 * and surfaceDestroyed stops it and joins it. The thread creates the particles once and then
 * loops: it locks the canvas, fills the background, moves and wraps each particle, draws its links
 * and its circle, and posts the frame.
 */
package me.ibrahimsn.particle

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.SurfaceHolder
import android.view.SurfaceView
import app.particle.Particle
import app.particle.ThemeAttributes
import kotlin.random.Random as Random2
import kotlin.math.min
import kotlin.math.sqrt

class ParticleView(
    context: Context,
    attrs: AttributeSet
) : SurfaceView(context, attrs), SurfaceHolder.Callback {

    /**
     * This is null until the surface exists and again after it is destroyed, so each new surface
     * gets a new thread.
     */
    var renderThread: RenderThread? = null
    /**
     * Set on the first run that has a non-zero size, so the particles are made once and later
     * threads reuse them at their last positions.
     */
    private var particlesCreated = false
    private val particles = ArrayList<Particle>()
    /**
     * These defaults apply when the XML leaves an attribute unset, and init then clamps them.
     */
    private var mParticleCount = 20
    private var mMinParticleRadius = 5
    private var mMaxParticleRadius = 10
    private var mEnableLines = true
    private var mBackgroundColor = Color.BLACK
    private var mParticleColor = Color.WHITE
    private var mLineColor = Color.WHITE
    /**
     * Scratch values that drawConnection writes for each pair it checks.
     */
    private var distance = 0F
    private var alphaFactor = 0F
    /**
     * This path is reused for every line and reset after each draw, so segments don't pile up.
     */
    private val linePath = Path()

    private val particlePaint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.FILL
        strokeWidth = 2f
    }

    private val linePaint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.STROKE
        strokeWidth = 2f
    }

    var isSurfaceReady = false

    init {
        // Each value is read by index from ThemeAttributes.attrs and falls back to the default
        // above. recycle must come after the last read.
        val typedArray = context.obtainStyledAttributes(
            attrs, ThemeAttributes.attrs, 0, 0
        )
        mEnableLines =
            typedArray.getBoolean(1, mEnableLines)
        mParticleCount =
            typedArray.getInt(6, mParticleCount)
        mMinParticleRadius =
            typedArray.getInt(4, mMinParticleRadius)
        mMaxParticleRadius =
            typedArray.getInt(3, mMaxParticleRadius)
        mParticleColor =
            typedArray.getColor(5, mParticleColor)
        mLineColor =
            typedArray.getColor(2, mLineColor)
        mBackgroundColor =
            typedArray.getColor(0, mBackgroundColor)
        typedArray.recycle()

        particlePaint.color = mParticleColor
        linePaint.color = mLineColor

        // For example, a count of 80 becomes 50, a min radius of 0 becomes 1, and a max radius of
        // 1 then becomes 2. nextInt(min, max) needs max to be above min.
        if (mParticleCount > 50) mParticleCount = 50
        if (mMinParticleRadius <= 0) mMinParticleRadius = 1
        if (mMaxParticleRadius <= mMinParticleRadius) mMaxParticleRadius = mMinParticleRadius + 1

        holder?.addCallback(this)
        isSurfaceReady = false
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        isSurfaceReady = true
        if (renderThread == null) {
            renderThread = RenderThread()
        }
        renderThread?.start()
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {

    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        isSurfaceReady = false
        // Setting running to false ends the loop after the current frame. join waits so that no
        // frame draws on a destroyed surface, and the null lets the next surfaceCreated make a
        // fresh thread.
        renderThread?.running = false
        try {
            renderThread?.join()
        } catch (ignored: InterruptedException) {
        }
        renderThread = null
    }

    inner class RenderThread : Thread() {
        @Volatile
        var running: Boolean = true
        var canvas: Canvas? = null

        override fun run() {
            // With no size yet, the thread exits at once without drawing.
            if (width != 0 && height != 0) {
                if (!particlesCreated) {
                    particlesCreated = true
                    // nextInt excludes its upper bound. So the radius falls in [min, max), each
                    // speed is -2 to 1 per frame, and alpha is 150 to 254.
                    for (i in 0 until mParticleCount) {
                        particles.add(
                            Particle(
                                radius = Random2
                                    .nextInt(mMinParticleRadius, mMaxParticleRadius),
                                x = Random2.nextInt(0, width).toFloat(),
                                y = Random2.nextInt(0, height).toFloat(),
                                vx = Random2.nextInt(-2, 2),
                                vy = Random2.nextInt(-2, 2),
                                alpha = Random2.nextInt(150, 255)
                            )
                        )
                    }
                }
                while (running) {
                    try {
                        canvas = holder.lockCanvas()
                        synchronized(holder) {
                            canvas?.drawColor(mBackgroundColor)
                            for (i in 0 until mParticleCount) {
                                particles[i].x += particles[i].vx
                                particles[i].y += particles[i].vy
                                // Particles wrap at the edges: an x of -1 jumps to width, and an x
                                // past width goes to 0. y works the same way.
                                if (particles[i].x < 0) {
                                    particles[i].x = width.toFloat()
                                } else if (particles[i].x > width) {
                                    particles[i].x = 0F
                                }
                                if (particles[i].y < 0) {
                                    particles[i].y = height.toFloat()
                                } else if (particles[i].y > height) {
                                    particles[i].y = 0F
                                }
                                canvas?.let { safeCanvas ->
                                    if (mEnableLines) {
                                        // Every particle is checked against every other, so the
                                        // work grows with the square of the count.
                                        for (j in 0 until mParticleCount) {
                                            // To avoid unnecessary computations, Particle shouldn't be connected to itself
                                            if (i == j) continue
                                            drawConnection(this@ParticleView, safeCanvas, particles[i], particles[j])
                                        }
                                    }
                                }
                                particlePaint.alpha = particles[i].alpha
                                canvas?.drawCircle(
                                    particles[i].x,
                                    particles[i].y,
                                    particles[i].radius.toFloat(),
                                    particlePaint
                                )
                            }
                        }
                    } catch (e: Exception) {
                        // A failed frame is printed, and the loop goes on to the next one.
                        e.printStackTrace()
                    } finally {
                        // Only a canvas that was actually obtained is posted, since lockCanvas can
                        // return null.
                        canvas?.let { holder?.unlockCanvasAndPost(it) }
                    }
                }
            } else {
                running = false
            }
        }
    }

    companion object {
        /**
         * If the distance between two [Particle]s is smaller than this constant,
         * draw a line between them.
         */
        private const val LINE_MAX_DISTANCE = 220

        /**
         * Example: two particles 110 apart give alphaFactor (220 − 110) / 220 = 0.5. With alphas
         * 200 and 160, the line alpha is 0.5 × 160 / 2 = 40. At 220 or more, nothing is drawn.
         */
        fun drawConnection(view: ParticleView, canvas: Canvas, i: Particle, j: Particle) {
            // Closer the two particles, stronger the connection link should be.
            val difX = i.x - j.x
            val difY = i.y - j.y
            view.distance = sqrt(difX * difX + difY * difY)
            if (view.distance < LINE_MAX_DISTANCE) {
                // IMPORTANT!!: x, y values for both points are needed
                view.linePath?.moveTo(i.x, i.y)
                view.linePath?.lineTo(j.x, j.y)
                view.alphaFactor = (LINE_MAX_DISTANCE - view.distance) /
                        LINE_MAX_DISTANCE
                view.linePaint?.alpha = (view.alphaFactor * min(
                    i.alpha,
                    j.alpha
                ) / 2).toInt()
                view.linePath?.let { canvas.drawPath(it, view.linePaint!!) }
                view.linePath?.reset()
            }
        }
    }
}
