package app.comeback

import androidx.annotation.StringRes

/**
 * One "come back" reminder: the string resources of its title and text (ComeBackWorker picks one
 * at random).
 */
data class ComeBackMessage(@StringRes val title: Int, @StringRes val description: Int)
