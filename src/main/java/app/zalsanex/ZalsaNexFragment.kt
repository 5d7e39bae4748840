/*
 * Screen listing user entries from ZalsaNexViewModel, with buttons to go back or open
 * AddNewSecretDialog, and a row tap that opens MySecretDetailFragment for that row's user.
 * onCreateView returns the delegated binding's root, onViewCreated wires the adapter and clicks,
 * and onActivityCreated starts observing the view model, where each emission replaces the
 * adapter's whole list.
 */
package app.zalsanex

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import app.common.CommonUtils.fragmentViewBinding
import app.click.BaseFragment
import app.secret.AddNewSecretDialog
import app.ui.home.MySecretDetailFragment
import app.ui.home.newInstance
import com.talmetec.inreports.R
import app.binding.SecretsLayoutBinding as FragmentZalsaNexBinding
import javax.inject.Inject

class ZalsaNexFragment : BaseFragment<ZalsaNexViewModel>() {

    companion object

    val binding: FragmentZalsaNexBinding by fragmentViewBinding(R.layout.fragment_my_secrets)

    @Inject
    lateinit var zalsaNexAdapter: ZalsaNexAdapter

    private fun getAdapter(): ZalsaNexAdapter {
        return zalsaNexAdapter
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.secretsList.adapter = getAdapter()

        binding.backButton.setOnClickListener {
            goBack()
        }

        binding.layoutAddFirstSecret.setOnClickListener {
            showAddSecretSheet()
        }

        binding.addSecretButton.setOnClickListener {
            showAddSecretSheet()
        }

        // Set here, before the list lays out any rows, because the adapter gives the listener to
        // view holders only when it creates them.
        getAdapter().setOnItemClickListener {
            navigateToFragment(MySecretDetailFragment.newInstance(it.mySecretUserEntity))
        }
    }

    fun showAddSecretSheet() {
        val addNewSecretDialog = AddNewSecretDialog().apply {
            // An empty arguments bundle; the dialog gets no data from this screen.
            arguments = Bundle()
        }
        addNewSecretDialog.show(requireActivity().supportFragmentManager, "")
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Observed on the view lifecycle, which exists once the view has been created
        viewModel.uiStateLiveData.observe(viewLifecycleOwner, Observer { viewState ->
            getAdapter().getItemViewStateList().clear()
            getAdapter().getItemViewStateList().addAll(viewState.mySecretItemViewStateList)
            getAdapter().notifyDataSetChanged()
        })
    }

    override fun getViewModelClass(): Class<ZalsaNexViewModel> = ZalsaNexViewModel::class.java

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    override fun showsBottomBar(): Boolean = false
}
