/*
 * Declares a ViewModel with no state or behaviour of its own.
 */
package app.popular

import androidx.lifecycle.ViewModel

class PlaceholderViewModel : ViewModel()
