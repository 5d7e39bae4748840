package app.emitting

import app.resource.Resource
import app.resource.Status
import io.reactivex.ObservableEmitter
import io.reactivex.functions.Consumer

/** Ends a follow (kind 25) or unfollow (kind 24) request with an ERROR Resource. */
class EmitterErrorConsumer(val emitter: ObservableEmitter<Any>, val kind: Int) : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        emitter.onNext(Resource<Any>(Status.ERROR, null, throwable))
        emitter.onComplete()
    }
}
