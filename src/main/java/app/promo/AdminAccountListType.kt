package app.promo

import com.talmetec.inreports.data.remote.config.model.AdminAccountRemoteConfigItem
import com.google.gson.reflect.TypeToken
/**
 * Subclassing keeps the full generic list type available at runtime, which a plain class literal
 * would erase.
 */
class AdminAccountListType : TypeToken<List<AdminAccountRemoteConfigItem?>?>()
