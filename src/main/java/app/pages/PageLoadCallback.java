/*
 * Handles a likers load with one consumer class, whose integer kind picks one of three reactions;
 * all of them report to the same emitter. Kind 0 takes a page resource and maps each item through
 * ModelMapper.FOUR and then a ResponseMapper, on the io scheduler. It collects the results into a
 * list on the main thread and passes that list to a DispatchTask, with a kind 1 instance as its
 * error path. Kind 1 emits an ERROR resource and completes. Other kinds replace the loader's
 * likers and forward the resource. Each path that completes the emitter also sets likersCache to
 * null.
 */
package app.pages;

import io.reactivex.android.schedulers.AndroidSchedulers;
import app.resource.Resource;
import app.resource.Status;
import app.stories2.ResponseMapper;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Single;

import java.util.Collection;
import java.util.List;

import io.reactivex.functions.Consumer;

import mappers.ModelMapper;



/**
 * Handles the steps of loading the likers, chosen by kind: 0 receives the loaded page,
 * 1 receives an error, any other kind receives the final list.
 */
public final class PageLoadCallback implements Consumer {

    public final int kind;
    public final ObservableEmitter emitter;
    public final BeldeVelSource loader;

    // error handler (kind 1)
    public PageLoadCallback(ObservableEmitter emitter, BeldeVelSource loader) {
        // Always kind 1, so this constructor builds the error subscriber used for the list load
        // below.
        this.kind = 1;
        this.emitter = emitter;
        this.loader = loader;
    }

    public PageLoadCallback(BeldeVelSource loader, ObservableEmitter emitter, int i) {
        this.kind = i;
        this.loader = loader;
        this.emitter = emitter;
    }

    @Override
    public final void accept(Object obj) {
        Throwable th;
        int ordinal;
        switch (kind) {
            case 0:
                BeldeVelSource loader = this.loader;
                ObservableEmitter emitter = this.emitter;
                Resource resource = (Resource) obj;
                ordinal = resource.status.ordinal();
                // ordinal 0 carries data, ordinal 1 carries a throwable
                if (ordinal == 0) {
                    List list = (List) resource.data;
                    // concatMap runs one inner mapping at a time, so the results stay in the
                    // page's item order.
                    Observable observable = Observable.fromIterable(list).map(ModelMapper.FOUR)
                            .concatMap(new ResponseMapper(loader));
                    // subscribeOn moves the upstream work to an io thread, and observeOn hands the
                    // items to toList on the main thread.
                    Single single = observable.observeOn(AndroidSchedulers.mainThread())
                            .toList()
                            .subscribeOn(Schedulers.io());
                    single.subscribe(
                            new DispatchTask(loader, resource, emitter),
                            new PageLoadCallback(emitter, loader));
                }
                else if (ordinal == 1) {
                    th = resource.throwable;
                    emitter.onNext(new Resource<>(Status.ERROR, null, th, null));
                    emitter.onComplete();
                    // Setting likersCache to null after completion lets a later request start a
                    // fresh load.
                    loader.likersCache = null;
                }
                // A status with any other ordinal emits nothing here, so the emitter stays open.
                return;
            case 1:
                ObservableEmitter emitter2 = this.emitter;
                BeldeVelSource loader2 = this.loader;
                th = (Throwable) obj;
                emitter2.onNext(new Resource<>(Status.ERROR, null, th, null));
                emitter2.onComplete();
                loader2.likersCache = null;
                return;
            default:
                BeldeVelSource loader3 = this.loader;
                ObservableEmitter emitter3 = this.emitter;
                Resource resource2 = (Resource) obj;
                if (resource2.isSuccess()) {
                    // Clearing before addAll replaces the list instead of appending, so a repeated
                    // load leaves no stale likers.
                    loader3.likers.clear();
                    loader3.likers.addAll((Collection) resource2.data);
                    emitter3.onNext(resource2);
                    emitter3.onComplete();
                    loader3.likersCache = null;
                }
                else {
                    // On failure the likers stay empty while the failed resource is still passed
                    // downstream.
                    loader3.likers.clear();
                    emitter3.onNext(resource2);
                    emitter3.onComplete();
                    loader3.likersCache = null;
                }
        }
    }
}
