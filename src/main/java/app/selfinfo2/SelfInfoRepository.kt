package app.selfinfo2

import app.renravio.BrinoNexMapper
import io.reactivex.Single as t_2

class SelfInfoRepository(@JvmField val selfInfoDao: SelfInfoDao) {
    /**
     * Reads self info from the local table and passes the row list through
     * BrinoNexMapper.FIRST_OR_EMPTY.
     */
    fun observeSelfInfo(): t_2<SelfInfo> {
        return selfInfoDao
                .getAll()
                .map(BrinoNexMapper.FIRST_OR_EMPTY as io.reactivex.functions.Function<List<SelfInfo>, SelfInfo>)

    }
}
