/*
 * Holds one UserDao and exposes it as a Java field.
 */
package app.secret.user

class UserDaoHolder(mySecretUserDao: UserDao) {
    @JvmField
    val userDao = mySecretUserDao;
}
