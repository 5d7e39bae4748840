/*
 * The closed set of things the info card can show; each variant carries only a message and decides
 * which binding InfoCardView attaches.
 */
package app.ui.infocard

sealed class InfoCardState(open val message: String) {
    class LoadingState(override val message: String) : InfoCardState(message)
    class ErrorState(override val message: String) : InfoCardState(message)
    class SuccessState(override val message: String) : InfoCardState(message)
}
