package app.secret

import androidx.lifecycle.Observer

/**
 * The add-secret sheet's observers, by kind. 0 shows the results of the state whose query is the
 * one typed (null data leaves the rows); 1 closes the sheet once the picked user is stored.
 */
class AddNewSecretDialogObserver(val dialog: AddNewSecretDialog, val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        if (kind == 0) {
            val state = value as AddNewSecretDialogViewState? ?: return
            val rows = state.searchResource.data ?: return
            if (dialog.binding.searchField.text.toString() != state.searchQuery) return
            dialog.addNewSecretListAdapter.itemViewStateList.clear()
            dialog.addNewSecretListAdapter.itemViewStateList.addAll(rows)
            dialog.addNewSecretListAdapter.notifyDataSetChanged()
        } else if (value == true) {
            dialog.dismiss()
        }
    }
}
