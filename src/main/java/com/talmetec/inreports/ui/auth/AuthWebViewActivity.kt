/*
 * Presents a login web page beside a walkthrough pager that advances on its own. onCreate reads
 * the launch config and inflates the layout. It then gives the pager its adapter and the timer its
 * page-advance action, and configures the WebView. Finally it hands page loading to
 * AuthWebViewClient and view-model state to ActionDispatcher.
 */
package com.talmetec.inreports.ui.auth

import android.annotation.SuppressLint
import android.os.Bundle
import app.util.RepeatingTimer as k_2
import androidx.databinding.DataBindingUtil
import app.auth.AuthActivityConfig
import app.auth.AuthViewModel
import app.auth.AuthWebViewClient
import app.binding.ActivityAuthWebviewBinding
import app.click.BaseViewModelActivity
import com.talmetec.inreports.R
import app.dispatch.ActionDispatcher
import app.common.ImageBindingAdapters
import walkthrough.WalkthroughPagerAdapter

class AuthWebViewActivity : BaseViewModelActivity<AuthViewModel>() {
    lateinit var authActivityConfig: AuthActivityConfig
    lateinit var binding: ActivityAuthWebviewBinding
    val autoScrollTimer = k_2(6)
    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The launching intent must carry a parcelable under this key. If it is absent, !! throws
        // a NullPointerException and the activity fails to start.
        authActivityConfig = intent.getParcelableExtra("KEY_BUNDLE_AUTH_TYPE")!!
        binding = DataBindingUtil.setContentView(this, R.layout.activity_auth_webview)
        val pagerAdapter = WalkthroughPagerAdapter(this, supportFragmentManager)
        binding.viewPagerWalkThrough.adapter = pagerAdapter
        // Each run of this lambda moves the walkthrough pager to its next page.
        autoScrollTimer.q = { ImageBindingAdapters.showNextPage(binding.viewPagerWalkThrough) }
        autoScrollTimer.r(2500L)
        val settings = binding.webViewAuth.settings
        settings.javaScriptEnabled = true
        settings.loadWithOverviewMode = true
        settings.useWideViewPort = true
        settings.setSupportZoom(false)

        // DOM storage lets the login page use the web storage APIs.
        settings.domStorageEnabled = true
        settings.loadWithOverviewMode = true
        settings.useWideViewPort = true
        settings.javaScriptEnabled = true

        binding.webViewAuth.webViewClient = AuthWebViewClient(this)
        viewModel.state.observe(this, ActionDispatcher(this))
    }
    override fun getViewModelClass(): Class<AuthViewModel> = AuthViewModel::class.java

    companion object {
        const val NO_FLAGS = 0
    }

}
