package app.recorder

/**
 * Download record for one URL (a row of record_entity): creation and last-read times, etag and
 * total length.
 */
class FileInfo(
  @JvmField
  val url: String,
  @JvmField
  val fileName: String,
  @JvmField
  val encodedFileName: String,
  @JvmField
  val fileExtension: String,
  @JvmField
  val filePath: String,
  @JvmField val createdAt: Long,
  @JvmField val lastReadAt: Long,
  @JvmField
  val etag: String,
  @JvmField val fileTotalLength: Long
)
