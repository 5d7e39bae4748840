/*
 * Bottom-sheet dialog where the user searches for another user and picks one to add as a secret.
 * Typed text is pushed into the view model's query subject. Clicking a row runs a TaskDispatcher
 * completable on the io scheduler and hands its result to TaskAction, while the dialog observes
 * viewState, isLoading and completed. The binding and adapter are built in onCreateView, wired in
 * onViewCreated and observed from onActivityCreated, so this order must hold.
 */
package app.secret

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.billing.TaskAction
import app.binding.AbstractSearchBinding
import app.click.ActionClickListener
import app.click.BaseBottomSheetFragment
import app.dispatch.TaskDispatcher
import app.widget.SimpleTextWatcher
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.util.AppUtils
import com.talmetec.inreports.R
import com.google.android.material.bottomsheet.BottomSheetBehavior

class AddNewSecretDialog : BaseBottomSheetFragment<AddNewSecretViewModel>() {
    override fun getViewModelClass() = AddNewSecretViewModel::class.java

    lateinit var addNewSecretListAdapter: AddNewSecretListAdapter
    lateinit var binding: AbstractSearchBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DEFAULT_STYLE, R.style.BaseBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment adds the returned root itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_add_new_secret, container, false)
        addNewSecretListAdapter = AddNewSecretListAdapter()
        binding.apply {
            resultList.adapter = addNewSecretListAdapter
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // This is set before the RecyclerView lays out because the adapter copies the listener
        // into each holder only when that holder is created. The subscription is tracked in the
        // view model's disposables, not in the fragment.
        addNewSecretListAdapter.itemClickedListener = {
            AppUtils.addDisposable(
                viewModel.disposables,
                Completable.create(TaskDispatcher(it.searchUserModel, viewModel.mySecretRepository))
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(TaskAction(viewModel))
            )
        }

        // Every text change is forwarded; the debounce in the view model, not this watcher, limits
        // how many searches run.
        binding.searchField.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                val searchQuery = s.toString()
                viewModel.searchQuerySubject.onNext(searchQuery)
            }
        })
        binding.clearButton.setOnClickListener(ActionClickListener(this))
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The behavior lives on the parent of the content view. view!! throws when there is no
        // view, and from() throws when that parent has no BottomSheetBehavior.
        val behavior = BottomSheetBehavior.from(view!!.parent as View)
        // Opens fully expanded rather than at the peek height.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        // These observers are bound to the view lifecycle, so they detach with each destroyed
        // view.
        viewModel.viewState.observe(viewLifecycleOwner, AddNewSecretDialogObserver(this, 0))
        viewModel.isLoading.observe(viewLifecycleOwner, AddNewSecretDialogObserver(this, 1))
        viewModel.completed.observe(viewLifecycleOwner, AddNewSecretDialogObserver(this, 1))
    }

    companion object {
        const val DEFAULT_STYLE = 0
    }
}
