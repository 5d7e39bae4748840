/*
 * Declares user storage operations as RxJava types: a one-shot read, an insert, a streamed list
 * and a lookup by name.
 */
package app.secret.user

import io.reactivex.Completable
import io.reactivex.Flowable as Flow
import io.reactivex.Single

abstract class UserDao {
    abstract fun getUsers(): Single<List<User?>?>?

    abstract fun insertUser(user: User?): Completable?

    abstract fun observeUsers(): Flow<List<User?>?>?

    abstract fun findByName(userName: String?, includeDeleted: Boolean): Completable?
}
