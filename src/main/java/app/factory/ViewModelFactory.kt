/*
 * Supplies ViewModels from an injected map of classes to providers. An exact key lookup comes
 * first, then a scan for a registered subtype, and each create call goes to the chosen provider's
 * get().
 */
package app.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Provider as a_2

class ViewModelFactory(
    private val viewModelProviders: Map<Class<out ViewModel>, @JvmSuppressWildcards a_2<ViewModel>>
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        var creator: a_2<ViewModel>? = viewModelProviders[modelClass]
        if (creator == null) {
            // fall back to a registered class that is a subtype of the requested one
            for ((key, value) in viewModelProviders) {
                if (modelClass.isAssignableFrom(key)) {
                    creator = value
                    break
                }
            }
        }
        if (creator == null) {
            throw IllegalArgumentException("Unknown model class$modelClass")
        }
        // The cast is unchecked, so a provider returning another type fails only where the caller
        // uses the result as T.
        return creator.get() as T
    }
}
