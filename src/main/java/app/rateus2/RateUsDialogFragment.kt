/*
 * Shows the rate prompt as a bottom sheet: it inflates dialog_rate_us, wires the primary and
 * secondary buttons to RateUsClickListener with codes 0 and 1, and observes the view model state
 * through an ObserverDispatcher. Cancelling stores a RateUsActionData with isUserRated false and
 * the time from ImageBindingAdapters.now() under RATE_US_DATA.
 */
package app.rateus2

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.binding.ButtonsBaseBinding
import app.click.BaseBottomSheetFragment
import app.common.ImageBindingAdapters
import app.downloading.ObserverDispatcher
import app.rateus.RateUsActionData
import com.talmetec.inreports.R

class RateUsDialogFragment : BaseBottomSheetFragment<RateUsViewModel>() {

    /**
     * Set in onCreateView; onViewCreated reads it, so nothing earlier may touch it.
     */
    lateinit var binding: ButtonsBaseBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BaseBottomSheetDialogTheme)
    }

    override fun getViewModelClass() = RateUsViewModel::class.java

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The false flag keeps the view unattached, because the fragment framework adds the
        // returned root itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_rate_us, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.primaryButton.setOnClickListener(
            RateUsClickListener(
                this,
                0
            )
        )
        binding.secondaryButton.setOnClickListener(
            RateUsClickListener(
                this,

                1
            )
        )
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The fragment is the lifecycle owner, so updates stop once it is destroyed.
        viewModel.state.observe(this, ObserverDispatcher(this))
    }

    override fun onCancel(dialog: DialogInterface) {
        val rateUsActionData = RateUsActionData(
            isUserRated = false,
            lastRejectTime = ImageBindingAdapters.now()
        )
        viewModel.rateUsPreferences.store.put("RATE_US_DATA", rateUsActionData)
    }
}
