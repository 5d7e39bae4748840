/*
 * Fits PritaVikRepository to the Transformer interface: the input is ignored, and each call
 * returns the getPritaVik stream with every emitted Resource mapped through
 * FriendshipMapper.LOST_ONLY.
 */
package follower

import app.pritavik.PritaVikRepository
import app.renravio.FriendshipMapper
import app.transform.Transformer
import app.resource.Resource
import database.PritaVikEntity

class PritaVikRefresher(
    private val pritaVikRepository: PritaVikRepository
) : Transformer<Void, io.reactivex.Observable<Resource<List<PritaVikEntity>>>> {
    override fun transform(input: Void?): io.reactivex.Observable<Resource<List<PritaVikEntity>>> {
        return pritaVikRepository.getPritaVik().map(FriendshipMapper.LOST_ONLY as io.reactivex.functions.Function<Resource<List<PritaVikEntity>>, Resource<List<PritaVikEntity>>>)
    }
}
