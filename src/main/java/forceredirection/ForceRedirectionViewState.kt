package forceredirection

import com.talmetec.inreports.data.remote.config.model.PromoCardRemoteConfigItem

// Written for the build: dialog_force_redirection's binding (PromoCardBinding2) reads this field.
data class ForceRedirectionViewState(@JvmField val promoCardRemoteConfigItem: PromoCardRemoteConfigItem?)
