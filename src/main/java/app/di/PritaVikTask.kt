/*
 * Turns the repository's PritaVik stream into the one BrinoNexMapper.GAINED_ONLY produces. The
 * Void input is ignored.
 */
package app.di

import app.pritavik.PritaVikRepository
import app.renravio.BrinoNexMapper
import app.transform.Transformer
import app.resource.Resource
import database.PritaVikEntity

class PritaVikTask(private val pritaVikRepository: PritaVikRepository):Transformer<Void, io.reactivex.Observable<Resource<List<PritaVikEntity>>>> {
    override fun transform(src: Void?): io.reactivex.Observable<Resource<List<PritaVikEntity>>> {
        // GAINED_ONLY is cast to a Resource-to-Resource function so map accepts it; a mismatched
        // type fails at runtime.
        return pritaVikRepository.getPritaVik().map(BrinoNexMapper.GAINED_ONLY as io.reactivex.functions.Function<Resource<List<PritaVikEntity>>, Resource<List<PritaVikEntity>>>)
    }
}
