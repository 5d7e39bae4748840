/*
 * Contract for resolving a named folder, which may throw FileNotFoundException.
 */
package app.storage

import java.io.File
import java.io.FileNotFoundException

interface FolderProvider {
    @Throws(FileNotFoundException::class)
    fun getFolder(folderName: String): File
}
