/*
 * Pairs an opened input stream with its byte length and etag.
 */
package stream

import java.io.InputStream
import media.StreamRequest

class StreamResult(
    request: StreamRequest,
    @JvmField
    val stream: InputStream,
    @JvmField
    val length: Long,
    @JvmField val etag: String
)
