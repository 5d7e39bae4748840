/*
 * Watches the login WebView for navigation to the Instagram home URL, which is treated as a
 * finished login. On that match it marks the view model as successful and reads the WebView
 * cookies for that URL. It then saves them through the view model's cookieSaver and loads user
 * info from the repository, handing the result to an AuthResultConsumer.
 */
package app.auth

import android.webkit.CookieManager
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.dispatch.ActionDispatcher
import app.dispatch.TaskDispatcher
import app.net.ServerSetting
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import com.talmetec.inreports.ui.auth.AuthWebViewActivity

class AuthWebViewClient(val activity: AuthWebViewActivity) : WebViewClient() {

    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?
    ): Boolean {
        // A null request gives the text "null", which never matches, so it falls through to the
        // default handling.
        var isSamePage = request?.url.toString() == ServerSetting.url("https://www.instagram.com/")

        if (isSamePage) {
            activity.apply {
                val viewModel = viewModel as AuthViewModel
                // Success is published before the cookie save starts, so observers see it even if
                // saving later fails.
                viewModel.state.setValue(AuthActivityViewState(AuthState.SuccessState()))

                val cookieManger = CookieManager.getInstance()
                // The !! throws if the cookie manager or the cookie string is null.
                val cookies: String = (cookieManger?.getCookie(ServerSetting.url("https://www.instagram.com/")))!!
                // Save the cookies, then load the user info
                val saveCookies: Completable = Completable.create(
                    TaskDispatcher(
                        cookies,
                        viewModel.cookieSaver
                    )
                )
                // andThen subscribes to the user-info Observable only after the cookie Completable
                // completes; an error there skips the load. Adding the subscription to disposables
                // ties its lifetime to the view model.
                viewModel.disposables.add(
                    saveCookies.andThen(
                        Observable.create(ActionDispatcher(viewModel.userInfoRepository))
                    )
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                            AuthResultConsumer(viewModel, 0)
                        )
                )

                // Returning true stops the WebView from loading the matched page itself.
                return true
            }
        }

        return super.shouldOverrideUrlLoading(view, request)
    }
}
