/*
 * Signals sent through the view model; the fragment turns each subclass into a pager move.
 */
package tormevex

sealed class TormeVexEvent(msg: String) {

    class ShowMessage(msg: String) : TormeVexEvent(msg)

    class ShowError(msg: String) : TormeVexEvent(msg)
}
