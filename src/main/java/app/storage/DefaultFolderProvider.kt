package app.storage

import android.content.Context
import java.io.File
import java.io.FileNotFoundException

/** A [type] of 0 uses the cache directory; any other value uses the external files directory. */
open class DefaultFolderProvider(
    val context: Context,
    val type: Int
) : FolderProvider {

    @Throws(FileNotFoundException::class)
    override fun getFolder(folderName: String): File {
        // getExternalFilesDir returns null when shared storage is unavailable, so the code falls
        // back to internal files and then to the cache.
        val location: File = when (type) {
            0 ->
                context.cacheDir
            else ->
                context.getExternalFilesDir(null) ?: context.filesDir ?: context.cacheDir
                ?: throw FileNotFoundException("Can not access external files.")
        }
        // Creates the folder on first request. The mkdirs result is ignored, so the File is
        // returned even if it was not created.
        return File(location, folderName).also { folder ->
            folder.takeUnless(File::exists)?.mkdirs()
        }
    }
}
