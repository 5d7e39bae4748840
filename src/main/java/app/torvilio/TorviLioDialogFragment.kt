/*
 * Shows the pro subscription offer as an expanded bottom sheet: a product list, an auto-scrolling
 * row of user avatars, a paged feature slideshow, and billing and privacy text. onCreateView
 * inflates the layout, fills title and subtitle from the arguments and starts the avatar scroll.
 * onActivityCreated needs that view: it logs the shown event, holds the sheet open, starts the
 * slideshow, refreshes billing products and observes the view model's state and purchase result.
 * Product taps go to TorviLioViewModel.selectProduct, which publishes a new view state. onDestroy
 * stops the avatar handler and timer, and a cancel logs a cancelled result.
 */
package app.torvilio

import android.content.DialogInterface
import android.graphics.Paint
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.util.RepeatingTimer as k_2
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.talmetec.inreports.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsEventWrapper
import app.analytics.ContentEventType
import app.analytics.InReportsAnalytics
import app.avatarscroll.AvatarScroller
import app.avatarscroll.AvatarScrollListener
import app.avatarscroll.AvatarTouchListener
import app.binding.SubscriptionLayoutBinding
import app.click.BaseBottomSheetFragment
import app.common.ImageBindingAdapters
import app.dispatch.TaskDispatcher
import app.util.disposeQuietly
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import galsavan.ProUserAvatarAdapter

class TorviLioDialogFragment : BaseBottomSheetFragment<TorviLioViewModel>() {

    companion object {
        /**
         * Position the avatar scroller is reset to each time the view is created.
         */
        const val INITIAL_POSITION = 0

        /** A new dialog with [type] in its arguments under [key]. */
        fun create(type: ProLaunchType, key: String = "KEY_BUNDLE_PRO_LAUNCH_TYPE") = TorviLioDialogFragment().apply {
            // onActivityCreated reads only the default key, so a type stored under any other key
            // is shown and logged as BECOME_PRO.
            arguments = Bundle().apply { putSerializable(key, type) }
        }
    }

    override fun getViewModelClass(): Class<TorviLioViewModel> {
        return TorviLioViewModel::class.java
    }

    /**
     * Set as the avatar list's adapter at the end of onCreateView.
     */
    @Inject lateinit var userAvatarAdapter: ProUserAvatarAdapter
    val avatarScroller = AvatarScroller()
    val slideshowTimer = k_2(6)

    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: SubscriptionLayoutBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set here, before the dialog itself is created, for the bottom sheet
        // theme to apply.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.BaseBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.dialog_bottom_become_pro,
            container,
            false
        )
        // The two-argument getString returns the fallback when the key is absent, so a caller that
        // sets no KEY_BUNDLE_TITLE gets the access_to_pro string; with no arguments at all the
        // text is set to null.
        binding.footerText.text = arguments?.getString("KEY_BUNDLE_TITLE", getString(R.string.access_to_pro))
        val subtitle = arguments?.getString("KEY_BUNDLE_SUBTITLE", "")
        // A missing bundle (null) and a missing or empty subtitle both hide the row rather than
        // leave a blank line.
        if (subtitle.isNullOrEmpty()) {
            binding.subtitleText.visibility = View.GONE
        } else {
            binding.subtitleText.text = subtitle
        }

        // A tapped item's sku becomes the selection; the current product list is passed along so
        // selectProduct can flag each item and publish a new view state.
        binding.purchaseList.itemSelectedListener = { plistItem ->
            val productId = plistItem.purchasableProductItem.skuDetail.sku
            val viewState = viewModel.viewState.value
            viewModel.selectProduct(productId, viewState?.productListDataResource)
        }
        binding.layoutContainer.setOnClickListener(PurchaseClickListener(this, 0))
        avatarScroller.recycler = binding.recyclerViewUserAvatars
        avatarScroller.position = INITIAL_POSITION
        binding.recyclerViewUserAvatars.addOnScrollListener(AvatarScrollListener(avatarScroller))
        binding.recyclerViewUserAvatars.setOnTouchListener(
            AvatarTouchListener(
                avatarScroller
            )
        )
        // Restart the avatar auto-scroll
        avatarScroller.handler.removeCallbacksAndMessages(null)
        // Clearing first means a view created again does not leave a second copy of the runnable
        // queued; the first run comes after 10 ms.
        avatarScroller.handler.postDelayed(avatarScroller.runnable, 10L)
        binding.recyclerViewUserAvatars.adapter = userAvatarAdapter
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Falls back to BECOME_PRO when the argument is missing, for example when the dialog was
        // not built with create.
        val proLaunchType = arguments?.getSerializable("KEY_BUNDLE_PRO_LAUNCH_TYPE") as ProLaunchType? ?: ProLaunchType.BECOME_PRO
        val dialogType = proLaunchType.serverKey
        InReportsAnalytics.report(
            AnalyticsEventWrapper(
                ContentEventType.SELECT_CONTENT,
                "",
                AnalyticsEvent().apply {
                    params["event_name"] = "pro_dialog_shown"
                    params["item_id"] = dialogType
                },
                null
            )
        )
        // The sheet's behaviour sits on the view's parent container; view!! needs onCreateView to
        // have run, and from throws if that parent has no BottomSheetBehavior.
        val behaviour = BottomSheetBehavior.from(view!!.parent as View)
        behaviour.state = BottomSheetBehavior.STATE_EXPANDED
        behaviour.addBottomSheetCallback(BottomSheetStateCallback(behaviour))

        // Without an activity the pager gets no adapter and the slideshow is never started.
        activity?.let {
            binding.viewPagerTorviLio.adapter = PagerAdapter(it, childFragmentManager)
            // Advance the pager every 5 seconds
            slideshowTimer.q = {
                ImageBindingAdapters.showNextPage(binding.viewPagerTorviLio)
            }
            slideshowTimer.r(5000L)
        }
        val viewModel = viewModel
        // A null id makes selectedProduct fall back to the defaultPlanId product until the user
        // taps one.
        viewModel.selectedProductId = null
        // Billing data is refreshed on an io thread and delivered on the main thread to
        // TaskDispatcher; the subscription is held in the view model's disposables, not the
        // fragment's.
        viewModel.disposables.add(viewModel.paymentProvider.refresh()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(TaskDispatcher(viewModel, null))
        )
        // Both observers are bound to the view lifecycle, so they stop when the view is destroyed,
        // and a recreated view adds fresh ones without duplicates.
        viewModel.viewState.observe(viewLifecycleOwner, ProDialogObserver(this, 0))
        viewModel.purchaseSuccess.observe(viewLifecycleOwner, ProDialogObserver(this, 1))

        // appName is null without an activity, and the title is then formatted with an empty
        // string.
        val appName = activity?.let { it.applicationInfo?.loadLabel(it.packageManager).toString() }
        binding.titleText.text = getString(
            R.string.policy_billing,
            appName ?: ""
        )
        // The privacy string is parsed as HTML into styled text and underlined so it reads as a
        // link; taps on it go to a PurchaseClickListener.
        binding.priceText.text = Html.fromHtml(
            getString(
                R.string.privacy_policy_link
            )
        )
        binding.priceText.paintFlags = binding.priceText.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        binding.priceText.setOnClickListener(
            PurchaseClickListener(
                this, 1
            )
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Stops what onCreateView and onActivityCreated started: every message still queued on the
     * avatar handler is dropped, and disposeQuietly is called on the timer's p if it is set.
     */
    override fun onDestroy() {
        super.onDestroy()
        avatarScroller.handler.removeCallbacksAndMessages(null)
        slideshowTimer.p?.disposeQuietly()
    }

    /**
     * Runs only when the dialog is cancelled, such as by a back press or a tap outside, not on a
     * plain dismiss, and reports a pro_dialog_result of cancelled.
     */
    override fun onCancel(dialog: DialogInterface) {
        InReportsAnalytics.report(
            AnalyticsEventWrapper(
                ContentEventType.SELECT_CONTENT,
                "",
                AnalyticsEvent().apply {
                    params["event_name"] = "pro_dialog_result"
                    params["item_id"] = "cancelled"
                },
                null
            )
        )
    }

    /** Keeps the sheet expanded: a collapsed state is turned back into the expanded one. */
    class BottomSheetStateCallback(
        val behavior: BottomSheetBehavior<*>
    ) :
        BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            // Only the collapsed state is reverted; dragging, settling and hidden states pass
            // through unchanged.
            if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {

        }
    }


}
