/*
 * Immutable state for the rate dialog; its only field is userName.
 */
package app.rateus2

data class RateUsDialogViewState(
    @JvmField val userName: String,

)
