package storage

/**
 * [timeToLive] (ms): how long a stored file is served without asking the server again; 0 asks
 * every time. Files go to [folderName] in [location]. [encryption] is not used: files are written
 * as downloaded.
 */
class StorageConfig(
    @JvmField val timeToLive: Long,
    @JvmField val location: StorageLocation,
    @JvmField val folderName: String,
    @JvmField val encryption: Any?
)
