/*
 * OkHttp interceptor that passes each request on unchanged and reports every 4xx or 5xx response
 * to Crashlytics as an HttpErrorException naming status and URL.
 */
package app.network

import com.google.firebase.crashlytics.FirebaseCrashlytics
import okhttp3.Response as d0_2
import okhttp3.Interceptor as t_2
import okhttp3.internal.http.RealInterceptorChain as f_2

class ErrorLoggingInterceptor : t_2 {
    override fun intercept(chain: t_2.Chain): d0_2 {
        val realChain: f_2 = chain as f_2
        val response = realChain.proceed(realChain.request())

        // The range covers all client and server errors, so a 404 is recorded but a 302 is not.
        if (response.code() in 400..599) {
            FirebaseCrashlytics.getInstance().recordException(HttpErrorException("${response.code()} : ${response.request().url()}"))
        }

        return response
    }
}
