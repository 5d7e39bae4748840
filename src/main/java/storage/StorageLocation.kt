package storage

/**
 * Where downloaded files are written: the device's public external storage, visible to the
 * gallery and other apps.
 */
enum class StorageLocation {
    PUBLIC_EXTERNAL
}
