package stream

import io.reactivex.Single
import media.StreamRequest

interface StreamLoader {
    /**
     * The returned StreamResult does not expose the request it came from.
     */
    fun load(request: StreamRequest): Single<StreamResult>
}
