package app.profileviewer

class ProfileViewerRepository(private val profileViewerDao: ProfileViewerDao) {

    /**
     * Callers get the DAO result with p(ci.a_2.c) applied, never the raw DAO value.
     */
    fun insertProfileViewer(profileViewer: ProfileViewer): dh.a_2 =
        profileViewerDao.insertProfileViewer(profileViewer).p(ci.a_2.c)
}
