package app.util.map

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import okhttp3.Interceptor
import okhttp3.Response

/**
 * The last interceptor of the client, and what BaseFragment listens on: one shared instance.
 * A response that says the session has expired (HTTP 401 or 403, or a "login_required" body) is
 * reported to the listener once, on the main thread; isHandling stays set until a fragment
 * attaches again. A listener with a lifecycle hears it only while started: a stopped or destroyed
 * screen (such as the one a sign-out finished) can no longer show the session-expired dialog.
 */
class AuthErrorController : Interceptor {

    interface Listener {
        fun onAuthError(errorCode: Int)
    }

    var listener: Listener? = null
    var isHandling: Boolean = false

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        val code = response.code()
        if (!response.isSuccessful && (code == 401 || code == 403 ||
                    response.peekBody(Long.MAX_VALUE).string().contains("login_required"))
        ) {
            Handler(Looper.getMainLooper()).post {
                val current = listener
                if (current != null && !isHandling &&
                    (current as? LifecycleOwner)?.lifecycle?.currentState?.isAtLeast(Lifecycle.State.STARTED) != false
                ) {
                    isHandling = true
                    current.onAuthError(code)
                }
            }
        }
        return response
    }
}
