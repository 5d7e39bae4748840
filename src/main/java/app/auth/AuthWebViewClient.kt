package app.auth

import android.webkit.CookieManager
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.dispatch.ActionDispatcher
import app.dispatch.TaskDispatcher
import com.talmetec.inreports.ui.auth.AuthWebViewActivity

class AuthWebViewClient(val activity: AuthWebViewActivity) : WebViewClient() {

    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?
    ): Boolean {
        // Navigation to the site's root URL counts as login complete; any other URL loads
        // normally.
        var isSamePage = request?.url.toString() == "https://www.instagram.com/"

        if (isSamePage) {
            activity.apply {
                val viewModel = getViewModel() as AuthViewModel
                // Success is posted before the cookies are saved, so it does not wait for the save
                // or the user-info load.
                viewModel.state.j(AuthActivityViewState(AuthState.SuccessState()))

                val cookieManger = CookieManager.getInstance()
                // !! throws if the cookie manager or the cookie string for that URL is null.
                val cookies: String = (cookieManger?.getCookie("https://www.instagram.com/"))!!
                // Save the cookies, then load the user info
                val saveCookies: dh.a_2 = oh.b_2(
                    TaskDispatcher(
                        cookies,
                        viewModel.cookieSaver
                    )
                )
                // Added to viewModel.disposables, so it is tracked with the view model's other
                // subscriptions.
                dc.c_2.m(
                    viewModel.disposables,
                    saveCookies.e(
                        sh.d_2(ActionDispatcher(viewModel.userInfoRepository))
                    )
                        .A(ci.a_2.c)
                        .v(fh.a_2.a())
                        .y(
                            AuthResultConsumer(viewModel, 0),
                            lh.a_2.e,
                            lh.a_2.c,
                            lh.a_2.d
                        )
                )

                // Returning true stops the WebView from loading the root page itself.
                return true
            }
        }

        return super.shouldOverrideUrlLoading(view, request)
    }
}
