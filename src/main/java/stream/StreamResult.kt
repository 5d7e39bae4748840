package stream

import java.io.InputStream
import media.StreamRequest

/**
 * request is a plain parameter and is not kept as a property.
 */
class StreamResult(
    request: StreamRequest,
    val stream: InputStream,
    val length: Long,
    val mimeType: String
)
