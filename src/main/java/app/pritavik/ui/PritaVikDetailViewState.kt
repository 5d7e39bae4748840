package app.pritavik.ui

import app.resource.Resource
import database.PritaVik
import database.PritaVikEntity

/**
 * @param pritaVik gained, lost, blocked me
 */
data class PritaVikDetailViewState (
    @JvmField
    val resource: Resource<List<PritaVikEntity>>,
    @JvmField
    val pritaVik: PritaVik?,

    @JvmField
    val isUserPro: Boolean
)
