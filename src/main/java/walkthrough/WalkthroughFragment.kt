/*
 * Shows one walkthrough page. WalkthroughPagerAdapter puts the item data in the arguments under
 * KEY_ITEM_DATA, and this fragment binds it to the inflated layout.
 */
package walkthrough

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.AbstractTextPairBinding
import app.playback.DataBindingInflater
import androidx.fragment.app.Fragment as n_2

class WalkthroughFragment : n_2() {

    private lateinit var binding: AbstractTextPairBinding
    var viewCache: MutableMap<Int, View> = mutableMapOf()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: android.os.Bundle?
    ): View? {
        binding = DataBindingInflater.inflate(
            inflater,
            "inflater",
            inflater,
            com.talmetec.inreports.R.layout.fragment_auth_walkthrough_item,
            container,
            false,
            "inflate(\n            inf\u2026          false\n        )"
        ) as AbstractTextPairBinding
        // If the arguments or the key are missing, the view model is null.
        binding.setViewModel(
            arguments?.getParcelable<WalkthroughItemData>(KEY_ITEM_DATA)
        )
        // Applies the bindings now, so the returned view already holds the data.
        binding.executePendingBindings()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the cached views so none of them outlive the destroyed view hierarchy.
        viewCache.clear()
    }

    companion object {
        internal const val KEY_ITEM_DATA = "KEY_ITEM_DATA"
    }
}
