/*
 * Lists best sharing times. onCreateView inflates fragment_best_sharing_time, and onViewCreated
 * puts the injected adapter on its list and a click listener on the back image. onActivityCreated
 * then observes the view model's viewState through ObserverDispatcher. binding is lateinit and is
 * set only in onCreateView, so the later callbacks depend on that call having run first.
 */
package besttime

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.ListToolbarBinding
import app.click.ActionClickListener
import app.click.BaseFragment
import app.downloading.ObserverDispatcher
import androidx.databinding.DataBindingUtil as DataBindingInflater
import com.talmetec.inreports.R
import javax.inject.Inject

class BestSharingTimeFragment : BaseFragment<BestSharingTimeViewModel>() {

    @Inject
    lateinit var bestSharingTimeAdapter: BestSharingTimeAdapter

    lateinit var binding: ListToolbarBinding

    override fun getViewModelClass(): Class<BestSharingTimeViewModel> {
        return BestSharingTimeViewModel::class.java
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The fragment is the lifecycle owner, so LiveData stops delivering once the fragment is
        // destroyed.
        viewModel2.viewState.observe(this, ObserverDispatcher(this))
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = DataBindingInflater.inflate(inflater, R.layout.fragment_best_sharing_time, container, false)
        return binding.root
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.listView.adapter = bestSharingTimeAdapter
        binding.backImage.setOnClickListener(ActionClickListener(this))
    }

    companion object {
        const val DEFAULT_THEME = 0
    }
}
