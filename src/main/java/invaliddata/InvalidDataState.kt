/*
 * Holds a list of files and a list of records, together as one immutable value.
 */
package invaliddata

import app.recorder.FileInfo as InvalidRecord

import java.io.File

data class InvalidDataState(
        val invalidFiles: List<File>,
        val invalidRecords : List<InvalidRecord>)
