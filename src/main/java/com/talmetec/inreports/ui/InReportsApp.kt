/*
 * Serves as the application entry point: it builds the Dagger graph, gives WorkManager a custom
 * worker factory, and on each start wires up analytics, schedules ten periodic background jobs and
 * starts a remote config fetch. onCreate follows a fixed order: super.onCreate() injects the
 * fields, analytics is set up, the ContextHolder is created, and then each job gets its
 * constraints, tag and unique name before it goes to AppUtils.enqueuePeriodicWork. Two of the jobs
 * first cancel unique work kept under an older name.
 */
package com.talmetec.inreports.ui

import app.analytics.AnalyticsProvider
import app.analytics.InReportsAnalytics
import androidx.work.BackoffPolicy
import androidx.work.Configuration
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import com.talmetec.inreports.payment.PaymentAcknowledgeWorker
import com.talmetec.inreports.worker.comeback.ComeBackWorker
import com.talmetec.inreports.worker.pritavik.PritaVikWorker
import com.talmetec.inreports.worker.rennotec.RennoTecWorker
import com.talmetec.inreports.worker.notifystorystalked.NotifyStoryRenravioWorker
import com.talmetec.inreports.worker.profileviewer.ProfileViewerWorker
import com.talmetec.inreports.worker.fenmetro.FenmeTroWorker
import com.talmetec.inreports.worker.storyviewer.StoryViewerWorker
import com.talmetec.inreports.worker.dalnotec.DalnoTecWorker
import com.talmetec.inreports.worker.workerchecker.WorkerCheckerWorker
import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import app.factory.RxWorkerFactory
import app.context.ContextHolder
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import androidx.work.WorkManager as m_2
import app.promo.PromoCardManager
import analytics2.AnalyticsLogger
import app.util.AppUtils
import dagger.android.DaggerApplication as b_2
import dagger.android.AndroidInjector
import app.providers.AppComponent

class InReportsApp : b_2(), Configuration.Provider {

    companion object {
        const val INITIAL_INDEX: Int = 0
    }

    /** The object graph; DaggerApplication.onCreate injects this application from it first. */
    override fun applicationInjector(): AndroidInjector<out b_2> = AppComponent(this)

    /**
     * Set by injection during super.onCreate(); getWorkManagerConfiguration reads it, so
     * WorkManager must not be initialised before that call.
     */
    @Inject
    lateinit var rxWorkerFactory: RxWorkerFactory
    /**
     * Not injected; it is assigned in onCreate and must exist before the first use of
     * workerInitializer.context, or lateinit throws.
     */
    lateinit var workerInitializer: ContextHolder

    /**
     * Injected; its remoteConfig is configured and fetched at the end of onCreate.
     */
    @Inject
    lateinit var remoteConfigDataSource: PromoCardManager

    /**
     * WorkManager asks for this configuration when it initialises on demand, so workers are
     * created through rxWorkerFactory and not by reflection.
     */
    override fun getWorkManagerConfiguration(): Configuration =
        Configuration.Builder()
            .setWorkerFactory(rxWorkerFactory)
            .build()

    override fun onCreate() {
        super.onCreate()
        InReportsAnalytics.apply {
            application = this@InReportsApp
            // The array lists the providers to enable; with only FIREBASE, the loop registers one
            // AnalyticsLogger reporter.
            arrayOf(AnalyticsProvider.FIREBASE).forEach { analyticsProvider ->
                when (analyticsProvider) {
                    AnalyticsProvider.FIREBASE -> reporters[AnalyticsProvider.FIREBASE] = AnalyticsLogger(this@InReportsApp)
                }
            }
        }

        workerInitializer = ContextHolder(this)

        val pritaVikConstraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()
        // WorkManager's minimum period is 15 minutes; this job first becomes eligible after at
        // least 15 minutes and then about every 45 minutes, whenever a network is connected.
        val pritaVikRequest = PeriodicWorkRequest.Builder(PritaVikWorker::class.java, 45, TimeUnit.MINUTES)
            .setInitialDelay(15, TimeUnit.MINUTES)
            .setConstraints(pritaVikConstraints)
            .addTag("PritaVikWorker")
            .build()
        // Unlike the later calls, this one passes the application itself as the context.
        AppUtils.enqueuePeriodicWork(pritaVikRequest, this, "PritaVikWorker")

        val paymentConstraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()
        // If the worker returns retry, LINEAR backoff waits 10 minutes times the attempt count,
        // for example 10, 20, then 30 minutes.
        val paymentRequest = PeriodicWorkRequest.Builder(PaymentAcknowledgeWorker::class.java, 15, TimeUnit.MINUTES)
            .setBackoffCriteria(BackoffPolicy.LINEAR, 10, TimeUnit.MINUTES)
            .setConstraints(paymentConstraints)
            .addTag("PaymentAcknowledgeWorker")
            .build()
        // Drop the work scheduled under the former name
        m_2.getInstance(workerInitializer.context).cancelUniqueWork("AcknowledgeCheckWorker")
        // Uses workerInitializer.context, which is why the ContextHolder must be created earlier.
        AppUtils.enqueuePeriodicWork(paymentRequest, workerInitializer.context, "PaymentAcknowledgeWorker")

        val comeBackConstraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()
        // The one-day initial delay means this job cannot run on the first day after scheduling.
        val comeBackRequest = PeriodicWorkRequest.Builder(ComeBackWorker::class.java, 1, TimeUnit.DAYS)
            .setInitialDelay(1, TimeUnit.DAYS)
            .setConstraints(comeBackConstraints)
            .addTag("ComeBackWorker")
            .build()
        AppUtils.enqueuePeriodicWork(comeBackRequest, workerInitializer.context, "ComeBackWorker")

        val dalnoTecConstraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()
        // This job starts soonest, with a two-minute delay and then roughly every 30 minutes.
        val dalnoTecRequest = PeriodicWorkRequest.Builder(DalnoTecWorker::class.java, 30, TimeUnit.MINUTES)
            .setInitialDelay(2, TimeUnit.MINUTES)
            .setConstraints(dalnoTecConstraints)
            .addTag("DalnoTecWorker")
            .build()
        AppUtils.enqueuePeriodicWork(dalnoTecRequest, workerInitializer.context, "DalnoTecWorker")

        val rennoTecConstraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()
        // Runs every two hours, with the first run after at least 30 minutes.
        val rennoTecRequest = PeriodicWorkRequest.Builder(RennoTecWorker::class.java, 2, TimeUnit.HOURS)
            .setInitialDelay(30, TimeUnit.MINUTES)
            .setConstraints(rennoTecConstraints)
            .addTag("RennoTecWorker")
            .build()
        AppUtils.enqueuePeriodicWork(rennoTecRequest, workerInitializer.context, "RennoTecWorker")

        val profileViewerConstraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()
        // Runs twice a day, with the first run after at least three hours.
        val profileViewerRequest = PeriodicWorkRequest.Builder(ProfileViewerWorker::class.java, 12, TimeUnit.HOURS)
            .setInitialDelay(3, TimeUnit.HOURS)
            .setConstraints(profileViewerConstraints)
            .addTag("ProfileViewersWorker_ONE")
            .build()
        // Drop the work scheduled under the former name
        m_2.getInstance(workerInitializer.context).cancelUniqueWork("ProfileViewersWorker")
        AppUtils.enqueuePeriodicWork(profileViewerRequest, workerInitializer.context, "ProfileViewersWorker_ONE")

        val tordaRenConstraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()
        // Built for FenmeTroWorker but tagged and named "TordaRenWorker"; it has no initial delay
        // and runs every 15 minutes.
        val tordaRenRequest = PeriodicWorkRequest.Builder(FenmeTroWorker::class.java, 15, TimeUnit.MINUTES)
            .setConstraints(tordaRenConstraints)
            .addTag("TordaRenWorker")
            .build()
        AppUtils.enqueuePeriodicWork(tordaRenRequest, workerInitializer.context, "TordaRenWorker")

        val storyViewerConstraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()
        val storyViewerRequest = PeriodicWorkRequest.Builder(StoryViewerWorker::class.java, 15, TimeUnit.MINUTES)
            .setInitialDelay(15, TimeUnit.MINUTES)
            .setConstraints(storyViewerConstraints)
            .addTag("StoryViewerWorker")
            .build()
        AppUtils.enqueuePeriodicWork(storyViewerRequest, workerInitializer.context, "StoryViewerWorker")

        // It has no network requirement, so this job may run offline, unlike every other job here.
        val workerCheckerConstraints = Constraints.Builder()
            .build()
        val workerCheckerRequest = PeriodicWorkRequest.Builder(WorkerCheckerWorker::class.java, 15, TimeUnit.MINUTES)
            .setInitialDelay(15, TimeUnit.MINUTES)
            .setConstraints(workerCheckerConstraints)
            .addTag("WorkerCheckerWorker")
            .build()
        AppUtils.enqueuePeriodicWork(workerCheckerRequest, workerInitializer.context, "WorkerCheckerWorker")

        val notifyStoryRenravioConstraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()
        // Has no initial delay, so it can run as soon as a network is connected.
        val notifyStoryRenravioRequest = PeriodicWorkRequest.Builder(NotifyStoryRenravioWorker::class.java, 15, TimeUnit.MINUTES)
            .setConstraints(notifyStoryRenravioConstraints)
            .addTag("NotifyStoryRenravioWorker")
            .build()
        AppUtils.enqueuePeriodicWork(notifyStoryRenravioRequest, workerInitializer.context, "NotifyStoryRenravioWorker")

        // Passing false returns a cached installation token when it is still valid instead of
        // forcing a refresh; the result is ignored.
        FirebaseInstallations.getInstance().getToken(false).addOnCompleteListener { }

        remoteConfigDataSource.apply {
            remoteConfig.setConfigSettingsAsync(remoteConfigSettings {
                // Fetches made within 3600 seconds of the last successful one are served from
                // cache, which limits network calls to about one per hour.
                minimumFetchIntervalInSeconds = 3600L
            })
            // addOnCompleteListener fires on both success and failure, so onFetchComplete receives
            // the finished task either way and must check its outcome.
            remoteConfig.fetchAndActivate().addOnCompleteListener { onFetchComplete(it) }
        }
    }
}
