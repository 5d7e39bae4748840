package app.rateus2

/**
 * Holds only the user name the dialog displays.
 */
data class RateUsDialogViewState(
    val userName: String,

)
