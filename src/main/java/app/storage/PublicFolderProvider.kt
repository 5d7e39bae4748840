/*
 * Resolves a named folder under the external storage root. It refuses with FileNotFoundException
 * unless that storage is mounted, and creates the folder when it is absent.
 */
package app.storage

import android.os.Environment
import java.io.File
import java.io.FileNotFoundException

/**
 * Folders in the device's public external storage (StorageLocation.PUBLIC_EXTERNAL), created on
 * first use.
 */
class PublicFolderProvider : FolderProvider {

    @Suppress("DEPRECATION")
    @Throws(FileNotFoundException::class)
    override fun getFolder(folderName: String): File {
        if (Environment.getExternalStorageState() != Environment.MEDIA_MOUNTED) {
            throw FileNotFoundException("Can not access external storage.")
        }
        // mkdirs runs only for a missing folder and its result is not checked, so the File comes
        // back even if creation failed.
        return File(Environment.getExternalStorageDirectory(), folderName).also { folder ->
            folder.takeUnless(File::exists)?.mkdirs()
        }
    }
}
