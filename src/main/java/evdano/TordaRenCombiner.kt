package evdano

import app.resource.Resource
import app.resource.Status
import app.renravio.StoryRenravioUser
import app.stories2.StoryViewerEntity
import java.io.File
import io.reactivex.functions.BiFunction as c_2
import vf.FileRecord

/**
 * type selects the branch: 0 filters story viewers, and any other value filters files against
 * records.
 */
class TordaRenCombiner(
    val type: Int
) : c_2<Any, Any, Any> {

    @Suppress("UNCHECKED_CAST")
    override fun a(first: Any, second: Any): Any {
        when (type) {
            0 -> {
                val allTorvaBexResource = first as Resource<List<StoryViewerEntity>>
                val notifyStoryRenravioResource = second as Resource<List<StoryRenravioUser>>
                val errorStatus: Status = Status.ERROR
                val loadingStatus: Status = Status.LOADING
                // Loading on either side wins over error, so the result stays loading until both
                // sources settle.
                if (allTorvaBexResource.status == loadingStatus || notifyStoryRenravioResource.status == loadingStatus) {
                    return Resource(loadingStatus, mutableListOf<StoryViewerEntity>())
                }

                // Keeps the viewers' throwable first, then the renravio users', then a generic
                // exception if neither has one.
                if (allTorvaBexResource.status == errorStatus || notifyStoryRenravioResource.status == errorStatus) {
                    return Resource(
                        errorStatus,
                        mutableListOf<StoryViewerEntity>(),
                        allTorvaBexResource.throwable
                            ?: notifyStoryRenravioResource.throwable ?: IllegalStateException("Try again later")
                    )
                }

                // A set keeps each membership check cheap. Null data on either side gives an empty
                // success list.
                val userIds = HashSet<String>()
                notifyStoryRenravioResource.data?.forEach {
                    userIds.add(it.userId)
                }

                //Filter story viewers to keep only the renravio ones
                val filter = mutableListOf<StoryViewerEntity>()
                allTorvaBexResource.data?.forEach {
                    if (userIds.contains(it.userId)) {
                        filter.add(it)
                    }
                }
                return Resource(Status.SUCCESS, filter)
            }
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
