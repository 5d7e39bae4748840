/*
 * A bottom sheet that shows the current promo card and opens the card's redirection URL with an
 * ACTION_VIEW intent when its summary area is tapped. onCreateView inflates the layout, then
 * onViewCreated observes the view model's state for as long as the view exists and wires the tap.
 * The tap reads the state's latest value, so it follows whichever card arrived last.
 */
package forceredirection

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.binding.StorySummaryBindingBase
import app.click.BaseBottomSheetFragment
import app.downloading.ObserverDispatcher
import com.talmetec.inreports.R

// Written for the build: the dialog AnalyzeFragment opens when the promo card forces it
// (analyze/ProfileStateObserver); ObserverDispatcher kind 3 binds its state.
class ForceRedirectionDialog : BaseBottomSheetFragment<ForceRedirectionViewModel>() {

    lateinit var binding: StorySummaryBindingBase

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_force_redirection, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.viewStateLiveData.observe(viewLifecycleOwner, ObserverDispatcher(this))
        binding.summaryContainer.setOnClickListener {
            // If no state has arrived yet, or the card or its URL is null, the tap does nothing.
            val url = viewModel.viewStateLiveData.value?.promoCardRemoteConfigItem?.promoCardRedirectionUrl
            if (url != null) startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        }
    }

    override fun getViewModelClass() = ForceRedirectionViewModel::class.java
}
