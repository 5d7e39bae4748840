/*
 * Gson type token for a nullable list of nullable admin account items, which keeps the generic
 * type for deserialization.
 */
package app.promo

import com.talmetec.inreports.data.remote.config.model.AdminAccountRemoteConfigItem
import com.google.gson.reflect.TypeToken as TypeReference

class AdminAccountListType : TypeReference<List<AdminAccountRemoteConfigItem?>?>()
