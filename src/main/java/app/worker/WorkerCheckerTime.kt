/*
 * Records the system time, in milliseconds, at which a worker check happened.
 */
package app.worker

data class WorkerCheckerTime(val checkedTimeSystemMillis: Long)
