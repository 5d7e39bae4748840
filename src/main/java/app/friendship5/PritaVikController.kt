/*
 * Groups the PritaVik local repository and the user info remote source so other code can reach
 * both through one object.
 */
package app.friendship5

import database.PritaVikRepository
import app.userinfo2.UserInfoRemoteDataSource

class PritaVikController(
    @JvmField
    val pritaVikLocalDataSource: PritaVikRepository,
    @JvmField
    val userInfoRemoteDataSource: UserInfoRemoteDataSource
) {
}
