package app.resource

import io.reactivex.Observable
import io.reactivex.Single

/**
 * A request as a Resource stream: LOADING first, then SUCCESS with the response or ERROR with the
 * failure.
 */
fun <T> Single<T>.toResourceObservable(): Observable<Resource<T>> =
    map<Resource<T>> { Resource(Status.SUCCESS, it) }
        .onErrorReturn { Resource(Status.ERROR, null, it) }
        .toObservable()
        .startWith(Resource<T>(Status.LOADING, null))

/**
 * The same status and throwable with the data passed through [transform] (null data stays null).
 */
fun <T, R> Resource<T>.toResource(transform: (T) -> R): Resource<R> = Resource(status, data?.let(transform), throwable)
