package app.network

import bj.d0_2
import bj.t_2
import fj.f_2

class ErrorLoggingInterceptor : t_2 {
    override fun a(chain: t_2.a_2): d0_2 {
        val realChain: f_2 = chain as f_2
        val response = realChain.a(realChain.e)

        if (response.q in 400..500) {
            ge.f_2.a().b(HttpErrorException("${response.q} : ${response.o.a}"))
        }

        return response
    }
}
