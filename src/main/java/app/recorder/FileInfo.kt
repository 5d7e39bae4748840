package app.recorder

/**
 * Download record for one URL: byte progress, etag and last-modified value.
 */
class FileInfo(
  val url: String,
  val fileName: String,
  val encodedFileName: String,
  val fileExtension: String,
  val filePath: String,
  val downloadedBytes: Long,
  val totalBytes: Long,
  val etag: String,
  val lastModified: Long
)
