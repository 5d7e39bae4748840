/*
 * Inserts a profile viewer through the DAO, subscribed on the IO scheduler.
 */
package app.profileviewer

import io.reactivex.schedulers.Schedulers
class ProfileViewerRepository(@JvmField val profileViewerDao: ProfileViewerDao) {

    fun insertProfileViewer(profileViewer: ProfileViewer): io.reactivex.Completable =
        profileViewerDao.insertProfileViewer(profileViewer).subscribeOn(Schedulers.io())
}
