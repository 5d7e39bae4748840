/*
 * Full list of rows the fragment copies into its adapter per update.
 */
package app.zalsanex

data class ZalsaNexViewState(@JvmField val mySecretItemViewStateList: List<ZalsaNexItemViewState>)
