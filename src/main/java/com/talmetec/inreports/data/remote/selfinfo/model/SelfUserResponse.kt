/*
 * Holds a response that pairs a SelfUserInfo with a status string.
 */
package com.talmetec.inreports.data.remote.selfinfo.model

data class SelfUserResponse(
    val user: SelfUserInfo,
    val status: String
)
