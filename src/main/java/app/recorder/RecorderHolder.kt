/*
 * Process-wide mutable slot for a shared UserDao, null until something assigns it.
 */
package app.recorder

import repository.UserDao

object RecorderHolder {
  @JvmField
  var recorder: UserDao? = null
}
