/*
 * Pairs a UserInfo value with a status string in one response.
 */
package com.talmetec.inreports.data.remote.userinfo.model

data class UserInfoResponse(
    val user: UserInfo,
    val status: String
)
