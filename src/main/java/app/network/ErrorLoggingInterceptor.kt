package app.network

import com.google.firebase.crashlytics.FirebaseCrashlytics
import okhttp3.Response
import okhttp3.Interceptor
import okhttp3.internal.http.RealInterceptorChain
class ErrorLoggingInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val realChain: RealInterceptorChain = chain as RealInterceptorChain
        val response = realChain.proceed(realChain.request())

        if (response.code() in 400..599) {
            FirebaseCrashlytics.getInstance().recordException(HttpErrorException("${response.code()} : ${response.request().url()}"))
        }

        return response
    }
}
