/*
 * Keeps Firebase Remote Config state for promo cards and admin accounts: the current promo card,
 * the admin list and the callbacks waiting for the card. Fetch results are handed to
 * ActionDispatcher. Listeners added later still receive the card that is already stored.
 */
package app.promo

import auth.AuthenticationPreferenceController
import com.talmetec.inreports.data.remote.config.model.AdminAccountRemoteConfigItem
import com.talmetec.inreports.data.remote.config.model.PromoCardRemoteConfigItem
import app.dispatch.ActionDispatcher
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig as RemoteConfig

class PromoCardManager(authenticationPreferenceController: AuthenticationPreferenceController) {
    @JvmField
    val remoteConfig: RemoteConfig
    @JvmField
    var promoCard: PromoCardRemoteConfigItem? = null
    @JvmField
    val adminAccounts: ArrayList<AdminAccountRemoteConfigItem> = ArrayList()
    @JvmField
    var promoListeners = ArrayList<(PromoCardRemoteConfigItem) -> Unit>()
    val authPreferenceController: AuthenticationPreferenceController

    fun addPromoListener(listener: (PromoCardRemoteConfigItem) -> Unit) {
        // A listener already in the list is not added twice, but the stored card, if any, is still
        // delivered to it at once.
        if (!promoListeners.contains(listener)) {
            promoListeners.add(listener)
        }
        val promoCard = this.promoCard
        if (promoCard != null) listener(promoCard)
    }

    /**
     * The remote kill switch of the periodic workers; false unless the config sets it.
     */
    fun isWorkDisabled(): Boolean = remoteConfig.getBoolean("isWorkDisabled")

    // The fetch result handling is ActionDispatcher kind 9.
    fun onFetchComplete(task: Task<Boolean>) = ActionDispatcher(this).onComplete(task)

    fun isCurrentUserAdmin(): Boolean {
        // The match is an exact string comparison on the user name; an empty admin list gives
        // false.
        val myUsername = authPreferenceController.getAuthUserInfo().userName
        return if (adminAccounts.isNotEmpty()) {
            adminAccounts
                    .any { it.adminUserName == myUsername }
        } else false
    }

    init {
        val remoteConfig1: RemoteConfig = RemoteConfig.getInstance()
        remoteConfig = remoteConfig1
        authPreferenceController = authenticationPreferenceController
    }
}
