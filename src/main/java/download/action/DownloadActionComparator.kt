package download.action

import java.util.Comparator

/**
 * Orders download actions from the newest to the oldest
 */
class DownloadActionComparator<T> : Comparator<Any> {
    /**
     * Arguments are swapped so larger timestamps sort first; anything other than a DownloadAction
     * throws ClassCastException.
     */
    override fun compare(a: Any, b: Any): Int =
        compareValues((b as DownloadAction).actionTimeInUnix, (a as DownloadAction).actionTimeInUnix)
}
