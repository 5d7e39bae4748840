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
import rx.AddNotifyStoryRenravioOnSubscribe
import text.SimpleTextWatcher

class AddNewNotifyStoryRenravioDialogFragment :
  BaseBottomSheetFragment<AddNewNotifyStoryRenravioDialogViewModel>() {

  lateinit var binding: DialogAddTordaRenBinding

  /**
   * Must be assigned before onCreateView, which binds it immediately. Otherwise an
   * UninitializedPropertyAccessException is thrown.
   */
  lateinit var addNewNotifyStoryRenravioListAdapter: AddNewNotifyStoryRenravioListAdapter

  override fun getViewModelClass() = AddNewNotifyStoryRenravioDialogViewModel::class.java

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setStyle(DEFAULT_STYLE, R.style.BaseBottomSheetDialogTheme)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = DataBindingUtil.inflate(inflater, R.layout.dialog_add_story_stalker, container, false)
    binding.resultsList.adapter = addNewNotifyStoryRenravioListAdapter
    return binding.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

  @SuppressLint("ClickableViewAccessibility")
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

    // Each row click builds a new completable for the clicked user and the view model's
    // repository.
    addNewNotifyStoryRenravioListAdapter.onItemClickListener = { viewState ->
      getViewModel().let { viewModel ->
        val completable: dh.a_2 = oh.b_2(
          AddNotifyStoryRenravioOnSubscribe(
            viewState.searchUserModel,
            viewModel.notifyStoryRenravioRepository
          )
        )
        dc.c_2.m(
          viewModel.disposables,
          completable
            .p(ci.a_2.c)
            .k(fh.a_2.a())
            .m(TaskAction(viewModel))
        )
      }
    }

    // Every edit is published, and the view model debounces it. A null Editable is sent as the
    // string "null".
    binding.searchInput.addTextChangedListener(object : SimpleTextWatcher() {
      override fun afterTextChanged(s: Editable?) {
        getViewModel().let { viewModel ->
          s.toString().let {
            viewModel.searchQueryPublisher.e(it)
          }
        }
      }
    })

    binding.clearButton.setOnClickListener(ActionClickListener(this))

  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    // The view exists here because onCreateView returned one. Its parent is the sheet, and
    // expanding it skips the peek height.
    val bottomSheet = view!!.parent as View
    BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
    getViewModel().let{
      // Bound to viewLifecycleOwner so observers end with the view and are not stacked after
      // recreation.
      it.viewState.observe(viewLifecycleOwner, ::swapViewState)
      it.isLoading.observe(viewLifecycleOwner, ::handleLoadingState)
    }
  }

  private fun handleLoadingState(isLoading: Boolean) {
  }

  private fun swapViewState(data: AddNewNotifyStoryRenravioDialogViewState) {
    // Applies a state only when its query equals the current input. Null data leaves the rows as
    // they are.
    if(binding.searchInput.text.toString() == data.searchQuery) {
      if(data.searchResource.data != null) {
        // Non-empty results are added after any rows already shown, and both branches do the same.
        if (data.searchResource.data.isNotEmpty()) {
          addNewNotifyStoryRenravioListAdapter.let { adapter ->
            if (adapter.itemViewStateList.isEmpty()) {
              adapter.itemViewStateList.addAll(data.searchResource.data)
              adapter.notifyDataSetChanged()
            } else {
              adapter.itemViewStateList.addAll(data.searchResource.data)
              adapter.notifyDataSetChanged()
            }
          }
        } else {
          // Empty results clear the rows, and the adapter is notified only if rows existed.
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
    const val DEFAULT_STYLE = 0b0000
  }

}
