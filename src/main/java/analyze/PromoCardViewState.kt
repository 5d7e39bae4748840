/*
 * Carries one promo card config item, which may be null, as view state.
 */
package analyze

import com.talmetec.inreports.data.remote.config.model.PromoCardRemoteConfigItem

class PromoCardViewState(
    @JvmField
    val promoCard: PromoCardRemoteConfigItem?
)
