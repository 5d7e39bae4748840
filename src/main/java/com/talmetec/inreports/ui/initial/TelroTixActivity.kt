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

        binding = DataBindingUtil.setContentView(this, R.layout.activity_initial_analyze)
        viewModel.viewStateLiveData.observe(this,ObserverDispatcher(this))

        val layout = binding.pulseLayout
        // Restart the pulse animation: one drawable and one staggered, endlessly repeating animator per pulse
        layout.J.cancel()
        layout.J.childAnimations.clear()
        layout.H.clear()
        layout.postInvalidate()
        val animators = ArrayList<Animator>()
        val pulseCount = layout.K
        for (index in 0 until pulseCount) {
            val drawable = PulseDrawable(layout.M, layout.N, layout.P, layout.O)
            layout.H.add(drawable)
            if (index == 0) {
                drawable.setCallback(layout.I)
            }
            // ObjectAnimator finds the "animValue" setter by reflection, so renaming it silently
            // stops the pulse.
            val animator = ObjectAnimator.ofFloat(layout.G, "animValue", 0.0f, 1.0f)
            // Multiplying before dividing spaces the pulses evenly, e.g. with a 3000 ms period and
            // 3 pulses the delays are 0, 1000 and 2000 ms.
            val startDelay = index * layout.L / layout.K
            animator.repeatCount = ValueAnimator.INFINITE
            animator.repeatMode = ValueAnimator.RESTART
            animator.startDelay = startDelay
            animator.addUpdateListener(PulseUpdateListener(layout, index, drawable))
            animators.add(animator)
        }
        layout.J = AnimatorSet()
        // AnimatorSet.setDuration overrides each child's duration, so every pulse runs for one
        // period.
        layout.J.setDuration(layout.L)
        layout.J.playTogether(animators)
        layout.J.cancel()
        layout.J.start()
    }

    override fun getViewModelClass(): Class<TelroTixViewModel> = TelroTixViewModel::class.java

}
