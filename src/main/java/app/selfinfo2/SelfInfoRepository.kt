package app.selfinfo2

import app.renravio.BrinoNexMapper
import io.reactivex.Single
class SelfInfoRepository(@JvmField val selfInfoDao: SelfInfoDao) {
    /**
     * Reads self info from the local table and passes the row list through
     * BrinoNexMapper.FIRST_OR_EMPTY.
     */
    fun observeSelfInfo(): Single<SelfInfo> {
        return selfInfoDao
                .getAll()
                .map(BrinoNexMapper.FIRST_OR_EMPTY as io.reactivex.functions.Function<List<SelfInfo>, SelfInfo>)

    }
}
