/*
 * Shows a list of avatar view states in a RecyclerView, inflating each row from
 * item_pro_user_avatar as a StateBinding and binding one state per position.
 */
package galsavan

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.StateBinding
import app.common.CommonUtils
import com.talmetec.inreports.R
import java.util.ArrayList

class ProUserAvatarAdapter() :
    RecyclerView.Adapter<ProUserAvatarAdapter.ProUserAvatarViewHolder>() {

    /**
     * Callers fill this list directly, and changing it does not refresh any rows, so the adapter
     * must be notified afterwards.
     */
    @JvmField
    val itemViewStateList = ArrayList<ProUserAvatarItemViewState>()

    override fun getItemCount(): Int {
        return itemViewStateList.size
    }

    override fun onBindViewHolder(holder: ProUserAvatarViewHolder, position: Int) {
        val viewState = itemViewStateList[position]
        holder.binding.setState(viewState)
        // Applies the new state at once, so a recycled row does not show its previous user for a
        // frame.
        holder.binding.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProUserAvatarViewHolder {
        val binding = CommonUtils.inflateBinding(parent, R.layout.item_pro_user_avatar) as StateBinding
        return ProUserAvatarViewHolder(binding)
    }

    class ProUserAvatarViewHolder(val binding: StateBinding) : RecyclerView.ViewHolder(binding.root)
}
