/*
 * Implements UserDao over the record_entity table, running each query or write on the io
 * scheduler. Reads go through recorderDao and turn rows into RecordEntity values with
 * dataSource.toRecord. Inserts convert the other way with dataSource.toEntity before an insert
 * task runs. Most operations cast recorderDao to RecordDaoImpl and wrap a task object in a
 * Completable or a single query.
 */
package app.recorder

import com.welbetro.filebox.recorder.client.RecordDatabase
import reactive.Completable
import reactive.Observable
import reactive.completable.CompletableFromSource
import reactive.schedulers.Schedulers
import reactive.single.SingleJust
import records.RecordEntity
import recordsource.DataSource
import repository.UserDao
import roomdb.RxQuery
import roomdb.SqlQuery

class RecordRepository(dataSource: DataSource, database: RecordDatabase) : UserDao {

  val dataSource: DataSource
  @JvmField
  val recorderDao: RecordDao


  init {
    this.dataSource = dataSource
    recorderDao = database.recorderDao()
  }

  override fun getAll(): Observable<List<RecordEntity>> {
    val dao = recorderDao as RecordDaoImpl
    // The 0 is the bind argument count, since this query has no placeholders.
    val query = SqlQuery.acquire("SELECT * from record_entity", 0)
    return RxQuery.createSingle(FindAllRecordsTask(dao, query))
      .map { entities -> entities.map { dataSource.toRecord(it) } }
      .subscribeOn(Schedulers.io)
  }

  override fun delete(record: RecordEntity): Completable {
    val dao = recorderDao as RecordDaoImpl
    return CompletableFromSource(DeleteRecordTask(dao, record.url), 1).subscribeOn(Schedulers.io)
  }

  override fun deleteAll(records: List<RecordEntity>): Completable {
    val urls: MutableList<String> = ArrayList()
    for (record in records) {
      urls.add(record.url)
    }
    val dao = recorderDao as RecordDaoImpl
    return Completable.fromAction(DeleteByUrlsTask(dao, urls)).subscribeOn(Schedulers.io)
  }

  override fun updateTimestamp(url: String, newRecentTimeInMillis: Long): Completable {
    // Only a url with at least one stored row gets its timestamp updated; a url with no rows
    // completes without writing.
    return recorderDao.recordCount(url).flatMapCompletable { count ->
      if (count > 0) {
        Completable.fromAction(
          UpdateTimestampTask(
            recorderDao as RecordDaoImpl, url, newRecentTimeInMillis
          )
        )
      } else {
        Completable.complete()
      }
    }.subscribeOn(Schedulers.io)
  }

  override fun getByPk(url: String): Observable<RecordEntity> {
    // Each count emitted by recordCount triggers a fresh findByUrl lookup, which is then converted
    // with dataSource.toRecord.
    return recorderDao.recordCount(url)
      .map { dataSource.toRecord(recorderDao.findByUrl(url)) }
      .subscribeOn(Schedulers.io)
  }

  override fun insert(record: RecordEntity): Completable {
    return SingleJust(record)
      .flatMap { SingleJust(dataSource.toEntity(it)) }
      .flatMapCompletable { entity ->
        Completable.fromAction(InsertRecordTask(recorderDao as RecordDaoImpl, entity))
      }
      .subscribeOn(Schedulers.io)
  }
}
