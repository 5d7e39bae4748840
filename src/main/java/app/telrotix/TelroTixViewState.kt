/*
 * Holds what the initial analysis screen shows: the signed-in user, load status and whether to
 * finish.
 */
package app.telrotix

import app.resource.Status
import auth.AuthUserInfo

data class TelroTixViewState(

    @JvmField
    val authUserInfo: AuthUserInfo,
    val status: Status,
    val successWithFinish: Boolean = false

)
