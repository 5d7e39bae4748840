/*
 * Bottom-sheet dialog that receives a DownloadData through its arguments and, once the activity
 * exists, subscribes to the view model's download store. newInstance must be used to create it,
 * because onActivityCreated reads the data back from the arguments Bundle. The store's state is
 * read on an IO thread and delivered on the main thread to a TaskDispatcher built from the view
 * model and the data. Changes to viewState go to an ActionDispatcher bound to this fragment.
 * onCreateView inflates the binding that onViewCreated then uses to attach a click listener to the
 * root container.
 */
package app.downloading

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.click.ActionClickListener
import app.click.BaseBottomSheetFragment
import app.dispatch.ActionDispatcher
import app.dispatch.TaskDispatcher
import app.util.addDisposable
import com.talmetec.inreports.R
import app.binding.ContainerBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiConsumer
import io.reactivex.schedulers.Schedulers

class DownloadingFragment : BaseBottomSheetFragment<DownloadingViewModel>() {

    /**
     * Set in onCreateView; any read before that throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ContainerBinding

    override fun getViewModelClass(): Class<DownloadingViewModel> =
        DownloadingViewModel::class.java

    companion object {
        const val DEFAULT_FLAGS = 0
        private const val KEY_BUNDLE_DOWNLOAD_DATA = "KEY_BUNDLE_DOWNLOAD_DATA"

        /**
         * A fragment built with the plain constructor has null arguments, so the DownloadData cast
         * in onActivityCreated fails.
         */
        fun newInstance(downloadData: DownloadData): DownloadingFragment {
            val fragment = DownloadingFragment()
            val bundle = Bundle()
            // Stored as Serializable, so the data is still there when the system recreates the
            // fragment from its saved arguments.
            bundle.putSerializable(KEY_BUNDLE_DOWNLOAD_DATA, downloadData)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // DownloadData is required, crash if not
        val downloadData = arguments?.getSerializable(KEY_BUNDLE_DOWNLOAD_DATA) as DownloadData

        viewModel.also { model ->
            model.disposables.addDisposable(
                model.downloadLimitPreferencesController.observeState()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(TaskDispatcher(model, downloadData) as BiConsumer<Boolean, Throwable>)
            )

            // The observer uses the fragment itself, not viewLifecycleOwner, as lifecycle owner,
            // so it follows the fragment's lifecycle rather than the view's.
            model.viewState.observe(this, ActionDispatcher(this))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here, before the dialog is created, or it has no effect.
        setStyle(STYLE_NORMAL, R.style.BaseBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // attachToParent is false because the dialog adds the returned root view itself.
        val mBinding = DataBindingUtil.inflate<ContainerBinding>(
            inflater,
            R.layout.dialog_downloading,
            container,
            false
        )

        binding = mBinding

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Runs after onCreateView, so binding is already assigned.
        binding.rootContainer.setOnClickListener(ActionClickListener(this))
    }
}
