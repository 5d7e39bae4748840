/*
 * Settings screen that binds the settings layout, wires its rows and switches to listeners, and
 * renders five LiveData streams from the view model. The same listener and observer classes are
 * reused, each built with this fragment and an integer code. The codes must stay in step with what
 * those classes expect. onCreateView inflates the binding and starts a looping flip animation on
 * the avatar, onViewCreated attaches the listeners, and onActivityCreated registers the observers
 * against the view lifecycle. toggleAuthErrorListening also subscribes to the payment provider's
 * subscription stream and keeps that subscription in the view model's disposables.
 */
package app.settings2

import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.databinding.DataBindingUtil
import app.click.BaseFragment
import app.util.addDisposable
import com.talmetec.inreports.R
import app.binding.SettingsScreenBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class SettingsFragment : BaseFragment<SettingsViewModel>() {

  lateinit var binding: SettingsScreenBinding


  override fun getViewModelClass(): Class<SettingsViewModel> = SettingsViewModel::class.java

  override fun getScreenName(): String {
    return "SettingsFragment"
  }

  override fun toggleAuthErrorListening(enable: Boolean) {
    super.toggleAuthErrorListening(enable)

    val model = viewModel
    // The subscription stream is read on an IO thread and delivered to the observer on the main
    // thread.
    val disposable = model.paymentProvider.observeSubscriptions()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(ViewModelObserver(model, 0))
    model.disposables.addDisposable(disposable)
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)

    // Observing with viewLifecycleOwner removes these observers when the view is destroyed, and
    // they are registered again when the view is recreated.
    viewModel.settingsViewState.observe(viewLifecycleOwner, SettingsObserver(this, 0))
    viewModel.syncInfoState.observe(viewLifecycleOwner, SettingsObserver(this, 1))
    viewModel.completed.observe(viewLifecycleOwner, SettingsObserver(this, 2))
    viewModel.premiumState.observe(viewLifecycleOwner, SettingsObserver(this, 3))
    viewModel.state.observe(viewLifecycleOwner, SettingsObserver(this, 4))
  }

  override fun onCreateView(
      inflater: LayoutInflater, container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View? {
    val mBinding = DataBindingUtil.inflate<SettingsScreenBinding>(
        inflater, R.layout.fragment_settings, container, false)
    binding = mBinding

    // Rotates the avatar from 0 to 360 degrees around the Y axis every 2000 ms with ease-in-out
    // timing, repeating without end.
    val objectAnimator = ObjectAnimator.ofFloat(binding.avatarView, "rotationY", 0f, 360f)
        .apply {
          duration = 2000
          repeatCount = ObjectAnimator.INFINITE
          interpolator = AccelerateDecelerateInterpolator()
          start()
        }


    return binding.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?
  ) {
    // The click codes 0 to 8 are each used once, but they do not follow the row names (rowOne gets
    // 2, rowTwo gets 5). Changing a code changes what the listener runs for that view.
    binding.syncLayout
        .setOnClickListener(SettingsClickListener(this, 0))
    binding.premiumLayout.setOnClickListener(SettingsClickListener(this, 3))
    // The switch codes 0 to 2 are a separate numbering from the click codes, because they go to
    // SettingsCheckListener.
    binding.notifySwitch.setOnCheckedChangeListener(SettingsCheckListener(this, 0))
    binding.muteSwitch.setOnCheckedChangeListener(SettingsCheckListener(this, 1))
    binding.blockSwitch.setOnCheckedChangeListener(SettingsCheckListener(this, 2))
    binding.rowSeven.setOnClickListener(SettingsClickListener(this, 4))
    binding.rowTwo.setOnClickListener(SettingsClickListener(this, 5))
    binding.rowEight.setOnClickListener(SettingsClickListener(this, 6))
    binding.rowFive.setOnClickListener(SettingsClickListener(this, 7))
    binding.rowThree.setOnClickListener(SettingsClickListener(this, 8))
    binding.rowSix.setOnClickListener(SettingsClickListener(this, 1))
    binding.rowOne.setOnClickListener(SettingsClickListener(this, 2))
  }

  companion object {
    const val DEFAULT_STATE = 0
  }
}
