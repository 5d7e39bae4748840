package app.notify.storystalked

import android.view.View

/**
 * Written for the build: a watch-list row. Kind 0 is the row click, 1 the delete icon; each calls
 * its callback with the row's item, if both are set.
 */
class RenravioClickListener(val holder: NotifyStoryRenravioAdapter.RenravioViewHolder, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        val item = holder.binding.handler ?: return
        (if (kind == 0) holder.onItemClick else holder.onDeleteClick)?.invoke(item)
    }
}
