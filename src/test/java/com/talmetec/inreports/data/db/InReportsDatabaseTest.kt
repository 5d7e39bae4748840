/*
 * Opens the database through DaoProvider before each test and closes it after, then writes through
 * DAOs, repositories and stores and reads the rows back. Inserting follower states in bulk keeps
 * one row per user, with the later row winning. The follower stream emits again after an insert.
 * Following and self-info rows compare equal to what was written. A billing Purchase saved through
 * SubscriptionStore comes back as a subscription entity. Most writes and blocking reads are
 * subscribed on the io scheduler rather than run on the test thread.
 */
package com.talmetec.inreports.data.db

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.di.database.DaoProvider
import app.di.database.DatabaseModule
import app.follower.FollowerItem
import app.selfinfo2.SelfInfo
import app.store.FollowingUser
import app.store.SubscriptionStore
import app.subscription.SubscriptionEntity
import com.android.billingclient.api.Purchase
import io.reactivex.Single
import com.talmetec.inreports.data.remote.selfinfo.model.TelroRex
import database.PritaVik
import database.PritaVikEntity
import database.PritaVikRepository
import io.reactivex.schedulers.Schedulers
import io.reactivex.Completable
import com.talmetec.inreports.payment.db.SubscriptionDatabase
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.TimeUnit
import javax.inject.Provider

@RunWith(RobolectricTestRunner::class)
class InReportsDatabaseTest {

    // The database as the app's DaoProvider builds it: "inreports.db" on disk, with its migrations.
    private lateinit var db: InReportsDatabase

    @Before
    fun open() {
        db = DaoProvider(DatabaseModule(), Provider<Context> { ApplicationProvider.getApplicationContext() }, 0)
            .get() as InReportsDatabase
    }

    @After
    fun close() = db.close()

    /**
     * Builds a follower-state row whose fields differ between users only by id, name, PritaVik
     * value and time, so whole-row equality can be asserted.
     */
    private fun state(userId: String, pritaVik: PritaVik, time: Long) =
        PritaVikEntity(userId, "name$userId", null, false, null, null, true, pritaVik, time)

    @Test
    fun chunkedInsertEndsAndFollowerStateKeepsOneRowPerUser() {
        // 2000 distinct users plus a second row for u7 with LOST at a later time: 2001 rows go in,
        // and the assertions expect 2000 stored, with u7 holding only its LOST row.
        val states = (0 until 2000).map { state("u$it", PritaVik.GAINED, 1) } + state("u7", PritaVik.LOST, 2)

        // blockingAwait with a timeout returns false instead of throwing when the insert has not
        // completed within 10 seconds, and the next assertion turns that into a failure message.
        val done = PritaVikRepository(db.pritaVikDao()).insertFollowerStates(states).blockingAwait(10, TimeUnit.SECONDS)

        assertTrue("insert did not complete", done)
        val stored = db.pritaVikDao().loadAll().blockingFirst()
        assertEquals(2000, stored.size)
        assertEquals(listOf(state("u7", PritaVik.LOST, 2)), stored.filter { it.userId == "u7" })
    }

    @Test
    fun followerStreamEmitsAgainAfterInsert() {
        // The first emission is the empty table. Waiting for it first means the second emission
        // can only come from the insert below.
        val followers = db.daoBase().getAllFollowers().test()
        followers.awaitCount(1)
        val item = FollowerItem("1", "ann", "Ann", null, "p", "url", false)

        db.daoBase().insertAll(listOf(item)).subscribeOn(Schedulers.io()).blockingAwait()

        followers.awaitCount(2)
        assertEquals(listOf(emptyList(), listOf(item)), followers.values())
        followers.dispose()
    }

    @Test
    fun followingAndSelfInfoRowsReadBackAsWritten() {
        val store = db.itemListStore()
        val bob = FollowingUser("2", "bob", "Bob", true, "me", null, "url", null)
        val cid = FollowingUser("3", "cid", null, false, "me", "p3", "url3", true)
        // andThen subscribes the removal only after the replace completes, so replacing with bob
        // and cid and then removing cid must leave just bob.
        store.replaceAll(listOf(bob, cid)).andThen(store.remove(cid)).subscribeOn(Schedulers.io()).blockingAwait()
        assertEquals(listOf(bob), store.observeItems().subscribeOn(Schedulers.io()).blockingGet())

        val self = SelfInfo("42", "me", "Me", false, "url", "pic", true, false, 1, 2, 3, 4, 5, "bio", 6, 7,
            "on", true, 8, false, "any", true, false, true, false, 9, 10, true, 11,
            listOf(TelroRex(1, 2, "a")), TelroRex(3, 4, "b"))
        // fromAction defers the DAO insert until subscription, so with subscribeOn below both the
        // insert and the read run on an io thread, not the test thread.
        val read = Completable.fromAction { db.selfInfoDao().insert(self) }.andThen(db.selfInfoDao().getAll())
        assertEquals(listOf(self), read.subscribeOn(Schedulers.io()).blockingGet())
    }

    @Test
    fun savedPurchaseIsStoredAsSubscription() {
        // Clears the static SubscriptionDatabase.instance before the store is built, so this test
        // does not start from a value set by another test.
        SubscriptionDatabase.instance = null
        val store = SubscriptionStore(ApplicationProvider.getApplicationContext())
        val purchase = Purchase("""{"orderId":"o1","productId":"weekly","purchaseToken":"t1","purchaseTime":5,
            "purchaseState":0,"acknowledged":false,"autoRenewing":true}""", "sig")

        val stored = store.savePurchases(listOf(purchase))
            .andThen(Single.fromCallable { store.subscriptionDao.subscriptions })
            .subscribeOn(Schedulers.io()).blockingGet()

        // List equality compares whole entities, so every field the store derives from the
        // purchase JSON must match the expected row.
        assertEquals(listOf(SubscriptionEntity("o1", "weekly", "t1", false, 5, 1, true)), stored)
    }
}
