/*
 * Ignores its Void input and returns the PritaVikRepository stream of PritaVikEntity resources,
 * mapped through StateMapper.BLOCKED_ME_MAP. AnalyzeViewModel takes it as
 * blockedMeFollowersUseCase.
 */
package app.follower2

import app.pritavik.PritaVikRepository
import app.secret.user.StateMapper
import app.transform.Transformer
import app.resource.Resource
import database.PritaVikEntity

class ClearPritaVikFunction constructor(
    private val pritaVikRepository: PritaVikRepository,
) : Transformer<Void, io.reactivex.Observable<Resource<List<PritaVikEntity>>>> {

    override fun transform(`in`: Void?): io.reactivex.Observable<Resource<List<PritaVikEntity>>> {
        return pritaVikRepository.getPritaVik().map(StateMapper.BLOCKED_ME_MAP as io.reactivex.functions.Function<Resource<List<PritaVikEntity>>, Resource<List<PritaVikEntity>>>)
    }
}
