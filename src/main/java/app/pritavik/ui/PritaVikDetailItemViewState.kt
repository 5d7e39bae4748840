package app.pritavik.ui

import database.PritaVikEntity

/**
 * Wraps one PritaVikEntity as the item bound to one adapter row.
 */
data class PritaVikDetailItemViewState (

    @JvmField
    val pritaVikEntity: PritaVikEntity
)
