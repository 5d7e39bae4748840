/*
 * A bottom-sheet dialog where the user searches for accounts and picks one. Every edit to the
 * input is pushed into the view model's searchQueryPublisher. The view model's viewState LiveData
 * then refills the results adapter, but only when the state's query still equals the current input
 * text. Tapping a row wraps TaskDispatcher, with the picked user and the view model's repository,
 * in a Completable run on the io scheduler. The sheet dismisses itself when the view model's
 * completed LiveData emits. The binding and adapter are created in onCreateView, so onViewCreated
 * and onActivityCreated depend on that order.
 */
package app.tordaren

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.billing.TaskAction
import app.click.ActionClickListener
import app.click.BaseBottomSheetFragment
import com.talmetec.inreports.R
import app.binding.StalkerSearchBindingBase as DialogAddTordaRenBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.dispatch.TaskDispatcher as AddNotifyStoryRenravioOnSubscribe
import app.widget.SimpleTextWatcher
import app.util.AppUtils
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class AddNewNotifyStoryRenravioDialogFragment :
  BaseBottomSheetFragment<AddNewNotifyStoryRenravioDialogViewModel>() {

  /**
   * Assigned in onCreateView, so any read before that throws UninitializedPropertyAccessException.
   */
  lateinit var binding: DialogAddTordaRenBinding

  /**
   * A new adapter is made on each onCreateView, so after the view is recreated the list starts
   * empty until the next view state arrives.
   */
  lateinit var addNewNotifyStoryRenravioListAdapter: AddNewNotifyStoryRenravioListAdapter

  override fun getViewModelClass() = AddNewNotifyStoryRenravioDialogViewModel::class.java

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The theme is set here because the dialog itself is built after onCreate.
    setStyle(DEFAULT_STYLE, R.style.BaseBottomSheetDialogTheme)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = DataBindingUtil.inflate(inflater, R.layout.dialog_add_story_stalker, container, false)
    addNewNotifyStoryRenravioListAdapter = AddNewNotifyStoryRenravioListAdapter()
    binding.resultsList.adapter = addNewNotifyStoryRenravioListAdapter
    return binding.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

  @SuppressLint("ClickableViewAccessibility")
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

    // Each ItemViewHolder copies this listener when it is created, so it must be assigned before
    // the list lays out any rows.
    addNewNotifyStoryRenravioListAdapter.onItemClickListener = { viewState ->
      viewModel.let { viewModel ->
        val completable: Completable = Completable.create(
          AddNotifyStoryRenravioOnSubscribe(
            viewState.searchUserModel,
            viewModel.notifyStoryRenravioRepository
          )
        )
        // The subscription goes into the view model's disposables, so it is tied to the view model
        // rather than to this view. The work runs on the io scheduler, and the result is delivered
        // on the main thread.
        AppUtils.addDisposable(
          viewModel.disposables,
          completable
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(TaskAction(viewModel))
        )
      }
    }

    binding.searchInput.addTextChangedListener(object : SimpleTextWatcher() {
      override fun afterTextChanged(s: Editable?) {
        viewModel.let { viewModel ->
          s.toString().let {
            // The full current text is sent on every change, and the debouncing happens in the
            // view model. A null Editable would be sent as the string "null".
            viewModel.searchQueryPublisher.onNext(it)
          }
        }
      }
    })

    binding.clearButton.setOnClickListener(ActionClickListener(this))

  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    // The sheet container is the parent of this fragment's root view. view!! throws if there is no
    // view, and BottomSheetBehavior.from throws if that parent has no bottom-sheet behavior.
    // Setting STATE_EXPANDED opens the sheet fully instead of at its peek height.
    val bottomSheet = view!!.parent as View
    BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
    viewModel.let{
      // Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed and are
      // attached again for a new view.
      it.viewState.observe(viewLifecycleOwner, ::swapViewState)
      it.isLoading.observe(viewLifecycleOwner, ::handleLoadingState)
      // The picked user is stored (TaskAction kind 5): the sheet closes.
      it.completed.observe(viewLifecycleOwner) { dismiss() }
    }
  }

  private fun handleLoadingState(isLoading: Boolean) {
  }

  /**
   * The status is not checked, so data from LOADING or ERROR states is shown the same way as data
   * from SUCCESS.
   */
  private fun swapViewState(data: AddNewNotifyStoryRenravioDialogViewState) {
    // Stale results are dropped: if the input reads "ab" when the state for "a" arrives, the rows
    // stay unchanged. The initial state, with query "" and an empty list, matches an empty input
    // and changes nothing.
    if(binding.searchInput.text.toString() == data.searchQuery) {
      if(data.searchResource.data != null) {
        // Non-empty results replace the rows shown for an earlier query.
        if (data.searchResource.data.isNotEmpty()) {
          addNewNotifyStoryRenravioListAdapter.let { adapter ->
            if (adapter.itemViewStateList.isEmpty()) {
              adapter.itemViewStateList.addAll(data.searchResource.data)
              adapter.notifyDataSetChanged()
            } else {
              adapter.itemViewStateList.clear()
              adapter.itemViewStateList.addAll(data.searchResource.data)
              adapter.notifyDataSetChanged()
            }
          }
        } else {
          // An empty result clears the rows, and it notifies the adapter only if something was
          // shown.
          addNewNotifyStoryRenravioListAdapter.let { adapter ->
            if (adapter.itemViewStateList.isNotEmpty()) {
              adapter.itemViewStateList.clear()
              adapter.notifyDataSetChanged()
            }
          }
        }
      }
    }
  }

  companion object {
    /**
     * This is the style value passed to setStyle in onCreate, alongside the bottom-sheet theme.
     */
    const val DEFAULT_STYLE = 0b0000
  }

}
