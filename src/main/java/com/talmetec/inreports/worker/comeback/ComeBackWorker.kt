/*
 * Background job that posts a randomly chosen come-back notification when more than a day has
 * passed since the stored app launch time, and reports success either way. The launch time comes
 * from the AppLaunchTimeStore handed in through the nested factory, which passes the same store to
 * every worker it creates.
 */
package com.talmetec.inreports.worker.comeback

import android.content.Context
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import app.comeback.ComeBackMessage
import app.common.ImageBindingAdapters
import app.factory.RxWorkerCreator
import app.launch.AppLaunchTime
import app.launch.AppLaunchTimeStore
import app.notification2.NotificationChannelConfig
import io.reactivex.Single
import java.util.concurrent.TimeUnit

class ComeBackWorker(
    private val context: Context,
    params: WorkerParameters,
    private val appLaunchPreferencesController: AppLaunchTimeStore
) : RxWorker(context, params) {

    /**
     * Five title and description resource pairs; random() below picks one with equal odds on each
     * run.
     */
    private val comeBackMessages = arrayListOf<ComeBackMessage>().apply {
        add(ComeBackMessage(com.talmetec.inreports.R.string.come_back_title_1, com.talmetec.inreports.R.string.come_back_decscription_1))
        add(ComeBackMessage(com.talmetec.inreports.R.string.come_back_title_2, com.talmetec.inreports.R.string.come_back_decscription_2))
        add(ComeBackMessage(com.talmetec.inreports.R.string.come_back_title_3, com.talmetec.inreports.R.string.come_back_decscription_3))
        add(ComeBackMessage(com.talmetec.inreports.R.string.come_back_title_4, com.talmetec.inreports.R.string.come_back_decscription_4))
        add(ComeBackMessage(com.talmetec.inreports.R.string.come_back_title_5, com.talmetec.inreports.R.string.come_back_decscription_5))
    }

    override fun createWork(): Single<Result> {
        val randomComeBackData = comeBackMessages.random()
        val currentTimeSec = ImageBindingAdapters.currentUnixTime()
        // Elapsed seconds since the stored launch; AppLaunchTime(0L) is the fallback, which makes
        // the elapsed value equal the current time.
        val appLaunchTime = currentTimeSec - appLaunchPreferencesController.store.get(
            "APP_LAUNCH_TIME",
            AppLaunchTime(0L),
            AppLaunchTime::class.java
        ).appLaunchUnixTime
        // Remind the user only when the app has not been launched for more than a day
        if (appLaunchTime > TimeUnit.DAYS.toMillis(1) / 1000) {
            // The threshold is 86400000 ms / 1000 = 86400 s, so a launch 90000 s ago gets a
            // notification and one 3600 s ago does not.
            NotificationChannelConfig(
                context,
                context.getString(randomComeBackData.title),
                context.getString(randomComeBackData.description),
                0
            ).show()
        }
        // Success is returned whether or not a notification was shown.
        return Single.just(Result.success())
    }

    class ComeBackWorkerFactory(
        private val appLaunchPreferencesController: AppLaunchTimeStore
    ) : RxWorkerCreator {

        override fun create(context: Context, parameters: WorkerParameters): RxWorker {
            return ComeBackWorker(context, parameters, appLaunchPreferencesController)
        }
    }
}
