/*
 * Wraps a UserDaoHolder as mySecretLocalDataSource; it adds no logic.
 */
package localdata

import app.secret.user.UserDaoHolder

class LocalDataRepository(@JvmField val mySecretLocalDataSource: UserDaoHolder) {
}
