/*
 * One list row: the user shown and opened on tap.
 */
package app.zalsanex

import app.secret.user.User

class ZalsaNexItemViewState(@JvmField val mySecretUserEntity: User)
