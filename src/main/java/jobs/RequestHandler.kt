/*
 * Passes each request unchanged down the OkHttp chain and returns the response. The chain must be
 * a RealInterceptorChain, or the cast throws.
 */
package jobs

import android.content.Context
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.internal.http.RealInterceptorChain

class RequestHandler(context: Context, parameters: Any?, references: Any?,
                     method: Any?, headers: Any?,
                     useCache: Int) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        return (chain as RealInterceptorChain).proceed(chain.request())
    }
}
