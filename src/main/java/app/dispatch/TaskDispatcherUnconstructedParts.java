/*
 * Bundles callbacks for four jobs behind one class; the constructor chosen fixes an int kind, and
 * each callback method branches on it. Kind 20 reacts to an error value: it records the error with
 * the crash reporter and falls back to the self info stored locally. Kind 4 reads the likers
 * stored for a media id on the IO scheduler, and kind 2 inserts a self info entity and then
 * completes. Kind 13 consumes a purchase token through the billing client. In each method, a kind
 * without a case there leaves the switch and returns without touching the emitter.
 */
package app.dispatch;

import app.billing.BillingManager;
import billingclient.ConsumeParams;
import app.common.ImageBindingAdapters;
import callback.BiResultCallback;
import util.coroutines.CollectionUtils;
import completable.EmitterOnSubscribe;
import consume.ConsumeResponseDispatcher;
import consumers.Consumer;
import consumers.DisposableConsumer;
import crash.CrashReporter;
import app.feed.ResponseEmitterConsumer;
import functions.RxFunctions;
import observable.CreatedObservable;
import observers.CallbackObserver;
import app.profileviewer.ProfileViewer;
import profileviewerlocal.ProfileViewerDao;
import app.profileviewer.data.ProfileViewerComparator;
import profileviewers.ProfileViewerRepository;
import app.resource.Status;
import results.ResultEmitterConsumer;
import rx.ChangeListener;
import rx.CompletableEmitter;
import rx.Emitter;
import rx.Single;
import rx.ValueListener;
import schedulers.Schedulers;
import search.SearchUserRepository;
import selfinfo.SelfInfoRepository;
import selfinfolocal.SelfInfoEntity;
import selfinfolocal.SelfInfoLocalRepository;
import app.likers.SelfBeldeVelRepository;

import com.talmetec.inreports.data.remote.userinfo.model.UserInfo;

import java.util.List;

/**
 * TaskDispatcher as it stood in the first commit, for its kinds listed here:
 * Kinds of this merged lambda class that nothing in the tree constructs (their owners are not in
 * the tree, or hold the same lambdas inline); they stay out of the build (not-built.txt) until such
 * an owner exists.
 */
public final class TaskDispatcherUnconstructedParts {

    /**
     * Shared callback; {@code kind} selects which of the bundled behaviours runs.
     */
    static final class TaskDispatcher implements BiResultCallback, ValueListener, ChangeListener, Consumer, DisposableConsumer {
    /**
     * Set to 20, 13, 2 or 4 by the constructors below. onValue handles 20, subscribe handles 4,
     * and subscribeCompletable handles 2 and 13.
     */
    public final int kind;
    /**
     * What this holds depends on kind. For kinds 20, 13 and 2 it is the repository or the token.
     * For kind 4 it is the media id String.
     */
    public final Object first;
    /**
     * For kind 4 this holds the repository, the reverse of the roles used by the other kinds.
     */
    public final Object second;


    @Override
    public void onValue(Object value) {
        int kind = this.kind;
        boolean withinLimit = false;
        int index = 1;
        switch (kind) {
            case 20:
                {
                    SelfInfoRepository repository = (SelfInfoRepository) this.first;
                    Emitter emitter = (Emitter) second;
                    // The incoming value is cast to Throwable, so this kind only fits an error
                    // callback. Any other value type throws ClassCastException.
                    Throwable throwable = (Throwable) value;
                    // The error is recorded first. Then the locally stored self info is read on
                    // the IO scheduler and sent to the same emitter, so the emitter still gets a
                    // value after the failure.
                    CrashReporter.getInstance().recordException(throwable);
                    Single single = repository.localDataSource.getSelfInfo().subscribeOn(Schedulers.IO);
                    ResponseEmitterConsumer consumer = new ResponseEmitterConsumer(emitter, 27);
                    Consumer errorConsumer = RxFunctions.ERROR_CONSUMER;
                    // The consumer tagged 27 receives the stored self info. Errors from the local
                    // read go to the shared ERROR_CONSUMER and never reach the emitter.
                    single.subscribe(new CallbackObserver<>(consumer, errorConsumer));
                    return;
                }
        }
    }

    @Override
    public void subscribe(Emitter emitter) {
        Status loading = Status.LOADING;
        switch (this.kind) {
            case 4:
                {
                    SelfBeldeVelRepository repository = (SelfBeldeVelRepository) second;
                    String mediaId = (String) this.first;
                    // The likers are read on the IO scheduler. Success goes to the consumer tagged
                    // 14 and failure to the one tagged 15, and both write to the same emitter.
                    Single single = repository.likersDao.getLikersByMediaId(mediaId).subscribeOn(Schedulers.IO);
                    ResultEmitterConsumer onSuccess = new ResultEmitterConsumer(emitter, 14);
                    ResultEmitterConsumer onError = new ResultEmitterConsumer(emitter, 15);
                    single.subscribe(new CallbackObserver<>(onSuccess, onError));
                    return;
                }
        }
    }

    @Override
    public void subscribeCompletable(CompletableEmitter emitter) {
        switch (this.kind) {
            case 2:
                {
                    SelfInfoLocalRepository repository = (SelfInfoLocalRepository) this.first;
                    SelfInfoEntity selfInfoEntity = (SelfInfoEntity) second;
                    // The insert runs on the calling thread before completion is signalled. If the
                    // insert throws, onComplete is never called. The cast on the next line expects
                    // the emitter to be an EmitterOnSubscribe.Emitter.
                    repository.selfInfoDao.insert(selfInfoEntity);
                    ((EmitterOnSubscribe.Emitter) emitter).onComplete();
                    return;
                }
            case 13:
                {
                    String purchaseToken = (String) this.first;
                    BillingManager billingManager = (BillingManager) second;
                    // A fresh ConsumeParams carries only the token. The emitter is not ended here;
                    // ConsumeResponseDispatcher ends it once the billing client answers.
                    ConsumeParams consumeParams = new ConsumeParams();
                    consumeParams.purchaseToken = purchaseToken;
                    billingManager.billingClient.consumeAsync(consumeParams, new ConsumeResponseDispatcher(billingManager, purchaseToken, emitter));
                    return;
                }
        }
    }

    public TaskDispatcher(SelfInfoRepository first, Emitter second) {
        this.kind = 20;
        this.first = first;
        this.second = second;
    }


    public TaskDispatcher(String first, BillingManager second) {
        this.kind = 13;
        this.first = first;
        this.second = second;
    }


    public TaskDispatcher(SelfInfoLocalRepository first, SelfInfoEntity second) {
        this.kind = 2;
        this.first = first;
        this.second = second;
    }


    /**
     * The parameters come in the order (second, first), so the repository and the media id land in
     * the fields that kind 4 casts.
     */
    public TaskDispatcher(SelfBeldeVelRepository second, String first) {
        this.kind = 4;
        this.second = second;
        this.first = first;
    }




}
}
