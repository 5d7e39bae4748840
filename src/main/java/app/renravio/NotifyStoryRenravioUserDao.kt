/*
 * Abstract data access for StoryRenravioUser that inserts users and updates the notify flag by
 * userName, both as Completable, and reads users as a Flowable list.
 */
package app.renravio

import io.reactivex.Completable
import io.reactivex.Flowable

abstract class NotifyStoryRenravioUserDao {

    abstract fun updateNotifyState(userName: String, notify: Boolean): Completable

    abstract fun getRenravioUsers(): Flowable<MutableList<StoryRenravioUser>>

    abstract fun insertRenravioUser(user: StoryRenravioUser): Completable
}
