/*
 * Carries a DalnoTecWorker run through two stages that share one worker and one SingleEmitter.
 * Type 0 receives the subscription flag and either starts the use case, with a type 1 instance
 * subscribed to its result, or ends the run. Any other type handles each Resource from the use
 * case, may post the top-likers notification, and ends the run with success or failure.
 */
package app.notify;

import android.content.Context;

import androidx.work.ListenableWorker;

import app.common.ImageBindingAdapters;
import app.notification2.NotificationChannelConfig;
import app.resource.Resource;
import app.util.AppUtils;
import com.talmetec.inreports.R;
import com.talmetec.inreports.worker.dalnotec.DalnoTecWorker;
import io.reactivex.SingleEmitter;
import io.reactivex.functions.Consumer;
import torbetra.TorbeTra;

public final class DalnoTecWorkerSubscriber implements Consumer {
    public final int type;
    public final DalnoTecWorker worker;
    public final SingleEmitter emitter;

    public DalnoTecWorkerSubscriber(DalnoTecWorker worker, SingleEmitter emitter, int type) {
        this.type = type;
        this.worker = worker;
        this.emitter = emitter;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.type) {
            case 0: {
                DalnoTecWorker dalnoTecWorker = this.worker;
                SingleEmitter emitter = this.emitter;
                Boolean hasSubscription = (Boolean) obj;
                // Top likers are only loaded for subscribed users
                if (hasSubscription) {
                    AppUtils.applySchedulers(dalnoTecWorker.dalnoTecUseCase.transform(null))
                            .subscribe(new DalnoTecWorkerSubscriber(dalnoTecWorker, emitter, 1));
                } else {
                    // A non-subscriber's run ends as done at once (the top likers stay behind the
                    // subscription); without this the run never finished until WorkManager stopped it.
                    ((io.reactivex.SingleEmitter) emitter).onSuccess(ListenableWorker.Result.success());
                }
                return;
            }
            default: {
                DalnoTecWorker dalnoTecWorker = this.worker;
                SingleEmitter emitter = this.emitter;
                Resource resource = (Resource) obj;
                // A resource that is neither success nor error emits nothing, so the run keeps
                // waiting for the next resource.
                if (resource.isSuccess()) {
                    // The stored show time is read with a TorbeTra(0L) fallback, and a time of 0
                    // always passes the check below, so the first ready result always notifies.
                    TorbeTra lastShowTime = dalnoTecWorker.torbeTraPreferencesController.store.get("NOTIFICATION_SHOW_TIME_TOP_LIKERS_READY", new TorbeTra(0L), TorbeTra.class);
                    // Shows the notification at most once per two intervals
                    if (lastShowTime.notificationShowUnixTime == 0 || ImageBindingAdapters.now() - lastShowTime.notificationShowUnixTime >= 2 * ImageBindingAdapters.interval()) {
                        // For example, if interval() returned 60 and the last show was at 1000,
                        // the notification would show again only from a now() of 1120.
                        Context context = dalnoTecWorker.getAppContext();
                        String string = context.getString(R.string.notification_title_top_likers_ready);
                        String string2 = dalnoTecWorker.getAppContext().getString(R.string.notification_description_top_likers_ready);
                        new NotificationChannelConfig(context, string, string2, 2).show();
                        // The show time is saved only after the notification is shown, so a
                        // throttled run leaves the earlier time in place.
                        dalnoTecWorker.torbeTraPreferencesController.store.put("NOTIFICATION_SHOW_TIME_TOP_LIKERS_READY", new TorbeTra(ImageBindingAdapters.now()));
                    }
                    // The run succeeds whether or not the notification was throttled.
                    emitter.onSuccess(ListenableWorker.Result.success());
                }
                if (resource.isError()) {
                    emitter.onSuccess(ListenableWorker.Result.failure());
                }
                return;
            }
        }
    }
}
