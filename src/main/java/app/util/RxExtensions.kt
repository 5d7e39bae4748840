/*
 * Each of these extensions forwards its receiver to the matching AppUtils static helper. Kotlin
 * callers can then chain source.subscribeIoObserveMain() or write disposables += d.
 */
@file:JvmName("RxExtensions")

package app.util

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

// Kotlin forms of the Rx helpers in AppUtils, the one place they live.

fun <T> Flowable<T>.subscribeIoObserveMain(): Flowable<T> = AppUtils.subscribeIoObserveMain(this)

fun <T> Observable<T>.subscribeIoObserveMain(): Observable<T> = AppUtils.subscribeIoObserveMainObservable(this)

fun <T> Single<T>.subscribeIoObserveMain(): Single<T> = AppUtils.subscribeIoObserveMainSingle(this)

fun Completable.subscribeIoObserveMain(): Completable = AppUtils.subscribeIoObserveMainCompletable(this)

/**
 * This resolves to the same AppUtils call as the Observable subscribeIoObserveMain above.
 */
fun <T> Observable<T>.subscribeIoObserveMainObservable(): Observable<T> = AppUtils.subscribeIoObserveMainObservable(this)

fun CompositeDisposable.addDisposable(disposable: Disposable) = AppUtils.addDisposable(this, disposable)

/**
 * This makes composite += disposable do exactly what addDisposable does.
 */
operator fun CompositeDisposable.plusAssign(disposable: Disposable) = AppUtils.addDisposable(this, disposable)

fun Disposable?.disposeQuietly() {
    // A null receiver does nothing, so AppUtils.disposeQuietly only ever receives a non-null
    // disposable.
    if (this != null) AppUtils.disposeQuietly(this)
}
