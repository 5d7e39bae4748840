/*
 * Exposes the JSON preference store that persists worker check times.
 */
package app.worker

import preferences.JsonPreferenceStore

class WorkerCheckerTimeSource(val checkerTimes: JsonPreferenceStore<WorkerCheckerTime>)
