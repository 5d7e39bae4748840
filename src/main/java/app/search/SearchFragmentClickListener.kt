/*
 * Handles the two search bar buttons, choosing the action by the type code: one focuses the input
 * field and raises the soft keyboard, the other clears the query.
 */
package app.search

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

class SearchFragmentClickListener(private val fragment: SearchFragment,
                                  private val type: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        // Any code other than initialPosition falls through to the clear action.
        when (type) {
            SearchFragment.initialPosition -> {
                fragment.apply {
                    binding.inputField.requestFocus()
                    activity?.let {
                        (it.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                            .toggleSoftInput(2, 0)
                    }

                }
            }
            else -> {
                fragment.apply {
                    // Pushing "" directly clears the query without waiting for the text watcher.
                    // setText("") below also fires the watcher, which publishes "" once more.
                    viewModel2.queryPublisher.onNext("")
                    binding.inputField.setText("")
                }
            }
        }
    }
}
