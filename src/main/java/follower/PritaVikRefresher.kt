package follower

import app.pritavik.PritaVikRepository
import app.renravio.FriendshipMapper
import app.transform.Transformer

internal class PritaVikRefresher(
    private val pritaVikRepository: PritaVikRepository
) : Transformer<Void, Any> {
    /**
     * The input is ignored and may be null; the result comes only from the repository.
     */
    override fun transform(input: Void?): Any {
        return pritaVikRepository.getPritaVik().map(FriendshipMapper.LOST_ONLY)
    }
}
