package app.pages

import app.likers2.TopLikerUser
import app.resource.Resource
import app.torvebex.DalnoTecConsumer
import app.torvebex.TorveBexLikersUseCase
import io.reactivex.ObservableEmitter
import io.reactivex.functions.Consumer

/**
 * Top likers: once the likers of the own posts are stored, reads the likers counted over all of
 * them (most likes first) and hands the list to the finishing consumer (DalnoTecConsumer kind 2).
 */
class DalnoTecSuccessConsumer(
    private val owner: TorveBexLikersUseCase,
    private val feedResource: Resource<*>,
    private val emitter: ObservableEmitter<*>
) : Consumer<List<*>> {

    override fun accept(loaded: List<*>) {
        val likers: List<TopLikerUser> = owner.selfBeldeVelRepository.beldeVelLocalDataSource
            .selfBeldeVelDao.getAllLikers().blockingGet()
        DalnoTecConsumer(owner, emitter, 2).accept(likers.sortedByDescending { it.likeCount })
    }
}
