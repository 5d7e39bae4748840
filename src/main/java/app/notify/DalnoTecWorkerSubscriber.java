package app.notify;

import android.content.Context;

import androidx.work.ListenableWorker;

import app.common.TimeUtils;
import app.notification2.NotificationChannelConfig;
import app.resource.Resource;
import app.dalnotec.DalnoTecRepository;
import app.transform.Transformer;
import com.talmetec.inreports.R;
import com.talmetec.inreports.worker.dalnotec.DalnoTecWorker;
import dh.n_2;
import dh.u_2;
import jh.e_2;
import torbetra.TorbeTra;

public final class DalnoTecWorkerSubscriber implements e_2 {
    public final int type;
    public final DalnoTecWorker worker;
    public final u_2 emitter;

    public DalnoTecWorkerSubscriber(DalnoTecWorker worker, u_2 emitter, int type) {
        this.type = type;
        this.worker = worker;
        this.emitter = emitter;
    }

    @Override
    public final void d(Object obj) {
        switch (this.type) {
            case 0: {
                DalnoTecWorker dalnoTecWorker = this.worker;
                u_2 emitter = this.emitter;
                Boolean hasSubscription = (Boolean) obj;
                // Top likers are only loaded for subscribed users
                if (hasSubscription) {
                    Transformer.applySchedulers((n_2) DalnoTecRepository.DefaultImpls.loadDalnoTec$default(dalnoTecWorker.dalnoTecRepository, null, 1, null))
                            .y(new DalnoTecWorkerSubscriber(dalnoTecWorker, emitter, 1), lh.a_2.e, lh.a_2.c, lh.a_2.d);
                } else {
                    // A non-subscriber's run ends as done at once (the top likers stay behind the
                    // subscription); without this the run never finished until WorkManager stopped it.
                    ((io.reactivex.SingleEmitter) emitter).onSuccess(ListenableWorker.Result.success());
                }
                return;
            }
            default: {
                DalnoTecWorker dalnoTecWorker = this.worker;
                u_2 emitter = this.emitter;
                Resource resource = (Resource) obj;
                if (resource.isSuccess()) {
                    TorbeTra lastShowTime = dalnoTecWorker.torbeTraPreferencesController.store.get("NOTIFICATION_SHOW_TIME_TOP_LIKERS_READY", new TorbeTra(0L), TorbeTra.class);
                    // Shows the notification at most once per two intervals
                    if (lastShowTime.time == 0 || TimeUtils.now() - lastShowTime.time >= 2 * TimeUtils.interval()) {
                        Context context = dalnoTecWorker.context;
                        String string = context.getString(R.string.notification_title_top_likers_ready);
                        String string2 = dalnoTecWorker.context.getString(R.string.notification_description_top_likers_ready);
                        new NotificationChannelConfig(context, string, string2, 2).show();
                        dalnoTecWorker.torbeTraPreferencesController.store.put("NOTIFICATION_SHOW_TIME_TOP_LIKERS_READY", new TorbeTra(TimeUtils.now()));
                    }
                    th.a_2.a_3 singleEmitter = (th.a_2.a_3) emitter;
                    singleEmitter.a(new ListenableWorker.Result.Success());
                }
                if (resource.isError()) {
                    th.a_2.a_3 singleEmitter2 = (th.a_2.a_3) emitter;
                    singleEmitter2.a(new ListenableWorker.Result.Failure());
                }
                return;
            }
        }
    }
}
