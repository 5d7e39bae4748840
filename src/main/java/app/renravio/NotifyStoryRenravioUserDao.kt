package app.renravio

abstract class NotifyStoryRenravioUserDao {

    /**
     * Rows are matched by userName here, not by userId or rowId.
     */
    abstract fun updateNotifyState(userName: String, notify: Boolean): dh.a_2

    abstract fun getRenravioUsers(): dh.g_2<MutableList<StoryRenravioUser>>

    abstract fun insertRenravioUser(user: StoryRenravioUser): dh.a_2
}
