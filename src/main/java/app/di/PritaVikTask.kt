package app.di

import app.pritavik.PritaVikRepository
import app.renravio.BrinoNexMapper
import app.transform.Transformer

class PritaVikTask(private val pritaVikRepository: PritaVikRepository):Transformer<Any, Any> {
    /**
     * src is ignored; the result depends only on the repository's follower state with GAINED_ONLY
     * applied.
     */
    override fun transform(src: Any?): Any {
        return pritaVikRepository.getPritaVik().map(BrinoNexMapper.GAINED_ONLY)
    }
}
