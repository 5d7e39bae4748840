package app.follower2

import app.pritavik.PritaVikRepository
import app.secret.user.StateMapper
import app.transform.Transformer

class ClearPritaVikFunction constructor(
    private val pritaVikRepository: PritaVikRepository,
) : Transformer<Void, dh.n_2<MutableList<StateInfo>>> {

    /**
     * The input is ignored; the result is the follower state mapped through BLOCKED_ME_MAP.
     */
    override fun execute(`in`: Void?): dh.n_2<MutableList<StateInfo>> {
        return pritaVikRepository.getPritaVik().u(StateMapper.BLOCKED_ME_MAP)
    }
}
