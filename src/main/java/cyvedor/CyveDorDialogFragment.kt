/*
 * Bottom-sheet dialog inflated from dialog_enable_worker, with a positive and a negative button.
 * When its activity is created, it stores the current time as a WorkerCheckerTime under
 * WORKER_CHECKER_DIALOG_SHOW_TIME in the view model's worker checker store. Each button gets a
 * CyveDorClickListener: code 0 for positive and 1 for negative.
 */
package cyvedor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.AbstractButtonsBinding
import app.click.BaseBottomSheetFragment
import androidx.databinding.DataBindingUtil as DataBindingInflater
import app.worker.WorkerCheckerTime
import com.talmetec.inreports.R

class CyveDorDialogFragment : BaseBottomSheetFragment<CyveDorViewModel>() {

    lateinit var binding: AbstractButtonsBinding

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Stamps the show time on every run of onActivityCreated, including when the dialog is
        // recreated.
        viewModel.cyveDorController.cyveDorPreferencesController.checkerTimes.put(
            "WORKER_CHECKER_DIALOG_SHOW_TIME", WorkerCheckerTime(
                System.currentTimeMillis()
            )
        )
    }

    override fun getViewModelClass(): Class<CyveDorViewModel> {
        return CyveDorViewModel::class.java
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate, before the dialog itself is created, so the bottom-sheet theme applies
        // to it.
        setStyle(STYLE_NORMAL, R.style.BaseBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = DataBindingInflater.inflate(inflater, R.layout.dialog_enable_worker, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.positiveButton.setOnClickListener(CyveDorClickListener(this, 0))
        binding.negativeButton.setOnClickListener(CyveDorClickListener(this, 1))
    }

}
