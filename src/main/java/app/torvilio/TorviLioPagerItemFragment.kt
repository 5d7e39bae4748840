/*
 * Displays one page of the pro-offer pager by binding the parcelable stored under KEY_ITEM_DATA,
 * the same key PagerAdapter writes, into the card layout.
 */
package app.torvilio

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.binding.ItemCardBinding
import com.talmetec.inreports.R

class TorviLioPagerItemFragment : Fragment() {

    lateinit var binding: ItemCardBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_become_pro_pager_item,
            container,
            false
        )
        // A fragment with no arguments, or none under that key, binds null.
        binding.setItem(
            arguments?.getParcelable("KEY_ITEM_DATA")
        )
        // Binds at once, so the returned view already shows the title and description instead of
        // waiting for the next frame.
        binding.executePendingBindings()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
