/*
 * Captures ArrayList<CarouselMediaItem?>? as a Gson TypeToken, keeping the element type past
 * erasure.
 */
package app.feed.media

import com.talmetec.inreports.data.remote.feed.model.CarouselMediaItem
import com.google.gson.reflect.TypeToken as TypeCapture
import java.util.ArrayList

class CarouselMediaItemListType : TypeCapture<ArrayList<CarouselMediaItem?>?>()
