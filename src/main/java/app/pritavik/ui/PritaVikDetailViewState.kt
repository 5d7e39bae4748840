package app.pritavik.ui

import app.resource.Resource
import database.PritaVik
import database.PritaVikEntity

/**
 * @param pritaVik gained, lost, blocked me
 */
data class PritaVikDetailViewState (
    val pritaVikListResource: Resource<List<PritaVikEntity>>,
    val pritaVik: PritaVik?,

    val isUserPro: Boolean
)
