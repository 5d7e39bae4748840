/*
 * Shows the analysis screen with an endlessly repeating pulse animation. onCreate inflates the
 * layout and routes view-model state to ObserverDispatcher. It then rebuilds the pulse layout's
 * animation: the old set is cancelled and its pulses cleared. One PulseDrawable and one
 * ObjectAnimator are made per pulse, and a new AnimatorSet plays them together.
 */
package com.talmetec.inreports.ui.initial

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.binding.AnimatedTextBinding
import app.click.BaseViewModelActivity
import com.talmetec.inreports.R
import app.downloading.ObserverDispatcher
import app.telrotix.TelroTixInfoStyle
import app.telrotix.TelroTixViewModel
import pulse.PulseDrawable
import pulse.PulseUpdateListener

class TelroTixActivity  : BaseViewModelActivity<TelroTixViewModel>() {
    lateinit var binding: AnimatedTextBinding
    lateinit var infoStyle: TelroTixInfoStyle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        infoStyle = TelroTixInfoStyle(this)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_initial_analyze)
        viewModel.viewStateLiveData.observe(this,ObserverDispatcher(this))

        val layout = binding.pulseLayout
        // Restart the pulse animation: one drawable and one staggered, endlessly repeating animator per pulse
        layout.animatorSet.cancel()
        layout.animatorSet.childAnimations.clear()
        layout.pulses.clear()
        layout.postInvalidate()
        val animators = ArrayList<Animator>()
        val pulseCount = layout.pulseCount
        for (index in 0 until pulseCount) {
            val drawable = PulseDrawable(layout.color, layout.style, layout.startRadius, layout.endRadius)
            layout.pulses.add(drawable)
            if (index == 0) {
                drawable.setCallback(layout.drawableCallback)
            }
            // Drives the animValue property of pulseTimer from 0 to 1 through its setter.
            val animator = ObjectAnimator.ofFloat(layout.pulseTimer, "animValue", 0.0f, 1.0f)
            // Pulses are spread evenly across one cycle. With duration 3000 and pulseCount 3, the
            // delays are 0, 1000 and 2000 ms. A pulseCount of 0 skips the loop, so this division
            // never sees zero.
            val startDelay = index * layout.duration / layout.pulseCount
            animator.repeatCount = ValueAnimator.INFINITE
            animator.repeatMode = ValueAnimator.RESTART
            animator.startDelay = startDelay
            // The listener gets the pulse index and its drawable, which ties each animator to one
            // pulse.
            animator.addUpdateListener(PulseUpdateListener(layout, index, drawable))
            animators.add(animator)
        }
        layout.animatorSet = AnimatorSet()
        // AnimatorSet.setDuration applies this duration to every child animator, replacing their
        // own durations.
        layout.animatorSet.setDuration(layout.duration)
        layout.animatorSet.playTogether(animators)
        layout.animatorSet.cancel()
        layout.animatorSet.start()
    }

    override fun getViewModelClass(): Class<TelroTixViewModel> = TelroTixViewModel::class.java

}
