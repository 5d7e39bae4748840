/*
 * Abstract Room database type, extending RoomDatabase through the import alias BaseDatabase, whose
 * eleven abstract accessors each return one data-access or store object. The type declares no
 * fields or logic of its own, so every read and write goes through these accessors on a concrete
 * instance.
 */
package com.talmetec.inreports.data.db

import androidx.room.RoomDatabase as BaseDatabase
import app.follower.DaoBase
import app.likers.SelfBeldeVelDao
import app.feed.UserFeedDao
import app.profileviewer.ProfileViewerDao
import app.secret.user.UserDao
import app.selfinfo2.SelfInfoDao
import app.renravio.NotifyStoryRenravioUserDao
import app.stories2.StoryViewerDao
import app.store.ItemListStore
import database.PritaVikDao
import mappers.SearchedUserDao

/**
 * Stays abstract, so it cannot be instantiated directly; each accessor takes no arguments and is
 * implemented outside this type.
 */
abstract class InReportsDatabase : BaseDatabase() {
    abstract fun daoBase(): DaoBase
    abstract fun pritaVikDao(): PritaVikDao
    abstract fun itemListStore(): ItemListStore
    abstract fun userDao(): UserDao
    abstract fun notifyStoryRenravioUserDao(): NotifyStoryRenravioUserDao
    abstract fun profileViewerDao(): ProfileViewerDao
    abstract fun searchedUserDao(): SearchedUserDao
    abstract fun selfInfoDao(): SelfInfoDao
    abstract fun selfBeldeVelDao(): SelfBeldeVelDao
    abstract fun storyViewerDao(): StoryViewerDao
    abstract fun userFeedDao(): UserFeedDao
}
