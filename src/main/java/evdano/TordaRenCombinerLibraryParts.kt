package evdano

import java.io.File
import vf.FileRecord

// The "else" branch of TordaRenCombiner (any type but 0) as recovered: a file-download library's
// filter of files against its records, merged by the minifier into the app class. It names the
// library's FileRecord, which no served artifact provides, so it stays out of the build.
class TordaRenCombinerLibraryParts(val type: Int) {
    fun apply(first: Any, second: Any): Any {
        when (type) {
            else -> {
                val records = first as List<FileRecord>
                val files = second as List<File>
                val recordsByPath = HashMap<String, FileRecord>()
                for (record in records) {
                    // Records are matched by exact path; with duplicate paths the last record
                    // wins.
                    recordsByPath[record.path] = record
                }
                // Keep files without a record and files shorter than their recorded size
                val result = ArrayList<File>()
                for (file in files) {
                    // Only an absolute path matches, so records must store absolute paths.
                    val record = recordsByPath[file.absolutePath]
                    if (record == null) {
                        result.add(file)
                        continue
                    }
                    // Drops files whose record has size -1 and files at or above the recorded
                    // size. With a record of 100 and a 40-byte file, the file is kept.
                    if (isUnknownSize(record.size) || !isShorterThanRecord(file, record)) {
                        continue
                    }
                    result.add(file)
                }
                return result
            }
        }
    }

    fun isShorterThanRecord(file: File, record: FileRecord): Boolean {
        return file.length() < record.size
    }

    fun isUnknownSize(size: Long): Boolean {
        return size == -1L
    }
}
