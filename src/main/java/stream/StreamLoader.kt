/*
 * Loads the media stream for a request, delivered as an RxJava Single.
 */
package stream

import io.reactivex.Single as t_2
import media.StreamRequest

interface StreamLoader {
    fun load(request: StreamRequest): t_2<StreamResult>
}
