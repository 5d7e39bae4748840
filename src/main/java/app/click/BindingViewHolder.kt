/*
 * Holds a binding, an optional item callback and the bound item, and sends root-view clicks to an
 * ActionClickListener built with this holder.
 */
package app.click

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

class BindingViewHolder<T>(val binding: ViewDataBinding, @JvmField val onItemClick : ((T) -> Unit)?)
    : RecyclerView.ViewHolder(binding.root) {
    @JvmField
    var item : T? = null

    init {
        val listener = ActionClickListener(this)
        binding.root.setOnClickListener(listener)
    }
}
