/*
 * Merges two inputs into one result, with the constructor's type choosing the rule. Types 0 and 1
 * compare a story's viewers with the user's followings by userId, while any other type compares
 * recording records against files on disk by path. For the Resource pair, loading takes precedence
 * over error and error over success, so a success result needs both sides finished. The file rule
 * keeps records whose file is missing or still shorter than the recorded total length. The only
 * state is the immutable type, so one instance can serve repeated combineLatest emissions.
 */
package app.storyviewer3

import app.recorder.FileInfo as FileRecord
import app.resource.Resource
import app.resource.Status
import app.store.FollowingUser
import app.stories2.StoryViewerEntity
import java.io.File
import io.reactivex.functions.BiFunction as c_2

/**
 * type 0: hikayeyi görmeyen takip edilenler, 1: takip edilmeyen görüntüleyenler,
 * diğerleri: dosyası olmayan ya da tamamlanmamış kayıtlar.
 */
class StoryViewerResourceCombiner(val type: Int) : c_2<Any?, Any?, Any> {

    @Suppress("UNCHECKED_CAST")
    override fun apply(first: Any, second: Any): Any {
        // Types 0 and 1 share combine, which reads type again to pick its filter; inputs that are
        // not Resource objects throw ClassCastException here.
        return when (type) {
            0 -> combine(first as Resource<*>, second as Resource<*>)
            1 -> combine(first as Resource<*>, second as Resource<*>)
            else -> {
                val records = first as List<FileRecord>
                val files = second as List<File>
                // Keyed by absolute path, so a record matches only if its filePath string equals
                // that path exactly; a repeated path keeps the last file.
                val filesByPath = HashMap<String, File>()
                for (file in files) {
                    filesByPath[file.absolutePath] = file
                }
                val resultList = ArrayList<FileRecord>()
                for (record in records) {
                    val file = filesByPath[record.filePath]
                    // A record whose file is absent from the list is kept.
                    if (file == null) {
                        resultList.add(record)
                        continue
                    }
                    // Records with total length -1 are dropped, as are ones whose file already
                    // reaches the total; for example, a total of 1000 with a 400-byte file is
                    // kept, and with a 1000-byte file it is dropped.
                    if (isSizeUnknown(record.fileTotalLength) || !isIncomplete(file, record)) {
                        continue
                    }
                    resultList.add(record)
                }
                resultList
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun combine(allTorvaBexResource: Resource<*>, myFollowingsResource: Resource<*>): Resource<*> {
        return when {
            // Checks run in order, so LOADING on either side hides an ERROR on the other; the
            // empty list keeps data non-null for consumers.
            allTorvaBexResource.status == Status.LOADING -> {
                return Resource(Status.LOADING, arrayListOf<FollowingUser>())
            }

            myFollowingsResource.status == Status.LOADING -> {
                return Resource(Status.LOADING, arrayListOf<FollowingUser>())
            }

            allTorvaBexResource.status == Status.ERROR -> {
                // Takes the first resource's throwable even when only the second side failed, and
                // falls back to a generic exception when neither has one.
                val throwable = allTorvaBexResource.throwable
                    ?: myFollowingsResource.throwable
                    ?: IllegalStateException("Try again later")
                return Resource(Status.ERROR, arrayListOf<FollowingUser>(), throwable = throwable)
            }

            myFollowingsResource.status == Status.ERROR -> {
                val throwable = allTorvaBexResource.throwable
                    ?: myFollowingsResource.throwable
                    ?: IllegalStateException("Try again later")
                return Resource(Status.ERROR, arrayListOf<FollowingUser>(), throwable = throwable)
            }

            else -> {
                // Set of following userIds; null data on either side counts as an empty list.
                val myFollowingsMap = hashSetOf<String>()

                (myFollowingsResource.data as List<FollowingUser>?)?.forEach { followingUser ->
                    myFollowingsMap.add(followingUser.userId)
                }

                // With followings A, B and C and viewers B and X, this branch returns [X].
                if (type != 0) {
                    //Takip edilmeyen görüntüleyenleri al.
                    val notFollowedViewers = arrayListOf<StoryViewerEntity>()
                    (allTorvaBexResource.data as List<StoryViewerEntity>?)?.forEach { storyViewerEntity ->
                        if (!myFollowingsMap.contains(storyViewerEntity.userId)) {
                            notFollowedViewers.add(storyViewerEntity)
                        }
                    }
                    return Resource(Status.SUCCESS, notFollowedViewers)
                }

                // Every viewer's id is first removed from the set, so only unviewed followings
                // remain; for the example above, the set becomes A and C.
                val resultList = arrayListOf<FollowingUser>()

                (allTorvaBexResource.data as List<StoryViewerEntity>?)?.forEach { storyViewerEntity ->
                    if (myFollowingsMap.contains(storyViewerEntity.userId)) {
                        myFollowingsMap.remove(storyViewerEntity.userId)
                    }
                }

                //Hikayeyi görmeyen takip edilenleri al.
                (myFollowingsResource.data as List<FollowingUser>?)?.forEach { followingUser ->
                    if (myFollowingsMap.contains(followingUser.userId)) {
                        resultList.add(followingUser)
                    }
                }

                // The result keeps the order of the followings list, giving [A, C]; a following
                // listed twice and not viewed appears twice.
                return Resource(Status.SUCCESS, resultList)
            }
        }
    }

    fun isIncomplete(file: File, record: FileRecord): Boolean {
        // File.length() is 0 for a file that does not exist, so such a file counts as incomplete
        // whenever the total is positive.
        return file.length() < record.fileTotalLength
    }

    fun isSizeUnknown(size: Long): Boolean {
        // Only -1 counts as unknown; 0 and other negative values are treated as known sizes.
        return size == -1L
    }
}
