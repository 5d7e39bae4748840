/*
 * Routes a logged-in user, or one whose initial data is already fetched, straight to MainActivity
 * with the deep-link extra forwarded; otherwise it shows the splash layout with two
 * SplashClickListener targets. onPause and onResume stop and rebuild the particle view's render
 * thread.
 */
package com.talmetec.inreports.ui.splash

import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.binding.AbstractLoginBinding
import app.click.BaseViewModelActivity
import app.initialstate.InitialDataState
import app.splash.SplashClickListener
import app.splash.SplashViewModel
import com.talmetec.inreports.ui.main.MainActivity

class SplashActivity : BaseViewModelActivity<SplashViewModel>() {

    lateinit var binding: AbstractLoginBinding

    override fun getViewModelClass(): Class<SplashViewModel> =
        SplashViewModel::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The generic call returns ViewDataBinding, and the cast throws ClassCastException if
        // activity_splash does not generate an AbstractLoginBinding.
        binding = DataBindingUtil.setContentView<ViewDataBinding>(
            this,
            com.talmetec.inreports.R.layout.activity_splash
        ) as AbstractLoginBinding

        // Skip the splash screen when logged in or when the initial data is already there
        val splashViewModel = viewModel
        if (splashViewModel.loginController.isLoggedIn() ||
            splashViewModel.initialDataPreferencesController.state.get(
                "KEY_INITIAL_DATA_STATE",
                InitialDataState(false),
                InitialDataState::class.java
            ).isInitialDataFetched
        ) {
            // This reads the activity's own intent; the next line declares a local intent that
            // shadows it, so this read must come first.
            val deeplinkData = intent.getStringExtra("deeplink_data")
            val intent = Intent(this, MainActivity::class.java)
            intent.putExtra("deeplink_data", deeplinkData)
            startActivity(intent)
            finish()
        }


        // The two listeners differ only by their int argument: DEFAULT_FLAG (0) here, and 1 on the
        // text below.
        binding.layoutCenter.setOnClickListener(
            SplashClickListener(
                this,
                DEFAULT_FLAG
            )
        )

        binding.textView.paintFlags = binding.textView.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        binding.textView.setOnClickListener(SplashClickListener(this, 1))

    }

    override fun onPause() {
        super.onPause()
        with(binding.particleView) {
            renderThread?.let {
                // Clearing running and then calling join waits for the thread to end before the
                // field is nulled, so onResume builds a new one.
                it.running = false
                try {
                    it.join()
                } catch (ignored: InterruptedException) {
                }
            }
            renderThread = null
        }
    }

    override fun onResume() {
        super.onResume()
        with(binding.particleView) {
            if (renderThread == null) {
                renderThread = RenderThread()
                // A mutable property cannot be smart-cast, hence the !!; the new thread stays
                // unstarted while isSurfaceReady is false.
                if (isSurfaceReady) renderThread!!.start()
            }
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
