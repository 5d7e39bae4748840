/*
 * Hosts a five-tab screen in which each tab keeps its own fragment back stack, managed by a
 * MultipleStackNavigator built in onCreate. The navigator and the TabLayout are kept in step both
 * ways: tab taps call the navigator, and the navigator's tab changes select the matching tab. Back
 * presses pop the selected tab's stack by hand through the navigator's state and fragment
 * controller. The stacks are written to and read back from the saved-instance bundle under
 * matching keys. Launch and new intents are checked for a notification id to report and for a JSON
 * deep link, which goes to the first handler that accepts it.
 */
package com.talmetec.inreports.ui.main

import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsEventWrapper
import app.analytics.ContentEventType
import app.analytics.InReportsAnalytics
import analyze.AnalyzeFragment
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.click.BaseViewModelActivity
import com.talmetec.inreports.R
import com.google.android.material.tabs.TabLayout
import app.binding.TabsContainerBinding
import app.deeplink.DeepLinkData
import app.deeplink.DeepLinkHandlers
import cyvedor.CyveDorDependencies
import cyvedor.CyveDorDialogFragment
import app.launch.AppLaunchTime
import com.google.gson.Gson as h_2
import app.rateus2.RateUsDialogFragment
import app.common.ImageBindingAdapters
import app.util.addDisposable
import app.util.subscribeIoObserveMain
import com.trendyol.medusalib.navigator.FragmentData
import com.trendyol.medusalib.navigator.FragmentStackState
import com.trendyol.medusalib.navigator.MultipleStackNavigator
import com.trendyol.medusalib.navigator.Navigator
import com.trendyol.medusalib.navigator.NavigatorConfiguration
import com.trendyol.medusalib.navigator.NavigatorTransaction
import com.trendyol.medusalib.navigator.StackItem
import app.search.SearchFragment
import app.settings2.SettingsFragment
import app.startup.StartupApplication
import story.StoryFragment
import app.ui.support.InsightsFragment
import app.worker.WorkerCheckerTime
import java.util.Stack
import java.util.concurrent.TimeUnit

/**
 *  Класс - активити, который содержит состояние приложения
 */
class MainActivity : BaseViewModelActivity<StartupApplication>() {

    /**
     * Set in onCreate from main_activity; tabListener reads it, so the navigator must not report a
     * tab change before setContentView.
     */
    lateinit var binding: TabsContainerBinding
    /**
     * Built in onCreate after the layout; back presses, restore and tab events all go through it,
     * so nothing may touch it before onCreate.
     */
    lateinit var navigator: MultipleStackNavigator

    /**
     * When the navigator reports a tab change, the matching TabLayout tab is selected; an
     * out-of-range position yields null and nothing happens. After onCreate adds the selection
     * listener, a tab selected here also runs onTabSelected.
     */
    val tabListener: Navigator.NavigatorListener = object : Navigator.NavigatorListener {
        override fun onTabChanged(position: Int) {
            binding.tabLayout.getTabAt(position)?.select()
        }
    }

    /**
     * Nothing in this class assigns it, yet handleDeepLink reads it first, so it must be set
     * before onCreate reaches handleDeepLink or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var deepLinkExecutor: DeepLinkHandlers

    /**
     * List order fixes tab positions: 0 analyze, 1 story, 2 search, 3 insights, 4 settings;
     * onTabSelected relies on position 4 being settings. Each lambda builds a new fragment when
     * invoked.
     */
    val fragmentFactories: List<() -> Fragment> = listOf(
        { AnalyzeFragment() },
        { StoryFragment() },
        { SearchFragment() },
        { InsightsFragment() },
        { SettingsFragment() }
    )

    /**
     * Возврат на предыдущую страницу текущей вкладки.
     * Если возвращаться некуда, активити закрывается
     */
    override fun onBackPressed() {
        // The activity finishes only when the navigator says to exit and not to fall back to the
        // initial tab; every other case navigates back inside the activity.
        if (!(navigator.shouldExit() && !navigator.shouldGoBackToInitialIndex())) {
            // Checked on every in-app back press, whether or not the page then actually changes.
            if (viewModel.isRateUsPromptDue()) {
                val rateUsDialog = RateUsDialogFragment()
                rateUsDialog.arguments = Bundle()
                rateUsDialog.show(supportFragmentManager, "")
            }
            if (navigator.shouldExit() && !navigator.shouldGoBackToInitialIndex()) {
                throw IllegalStateException("Can not call goBack() method because stack is empty.")
            }
            val currentTag = navigator.fragmentStackState.peekItemFromSelectedTab().fragmentTag
            // Текущий фрагмент может сам решить, уходить ли с него
            val shouldGoBack = if (navigator.fragmentManagerController.getFragment(currentTag) is Navigator.OnGoBackListener) {
                (navigator.fragmentManagerController.getFragment(navigator.fragmentStackState.peekItemFromSelectedTab().fragmentTag) as Navigator.OnGoBackListener).onGoBack()
            } else {
                true
            }
            if (shouldGoBack) {
                if (navigator.shouldExit() && navigator.shouldGoBackToInitialIndex()) {
                    // When the navigator would exit but should return to the initial tab, that
                    // index is inserted at the bottom of the tab history, so a pop of the history
                    // leaves the initial tab underneath.
                    navigator.fragmentStackState.tabIndexStack.insertElementAt(navigator.navigatorConfiguration.initialTabIndex, 0)
                }
                // At a tab's root, back leaves the tab: its fragment is disabled, the top tab
                // index is popped, and the listener is told the now-selected tab, which moves the
                // TabLayout selection.
                if (navigator.fragmentStackState.hasSelectedTabOnlyRoot()) {
                    navigator.fragmentManagerController.disableFragment(navigator.getCurrentFragmentTag())
                    navigator.fragmentStackState.tabIndexStack.pop()
                    navigator.navigatorListener?.onTabChanged(navigator.fragmentStackState.getSelectedTabIndex())
                } else {
                    val stackState = navigator.fragmentStackState
                    // Otherwise the selected tab's top item is popped from the state first, then
                    // its fragment is removed in one transaction.
                    val fragmentTag = stackState.popItem(stackState.getSelectedTabIndex()).fragmentTag
                    val controller = navigator.fragmentManagerController
                    controller.beginTransaction()
                    val animationType = controller.transitionAnimationType
                    if (animationType != null) {
                        // Ordinals 0 to 4 map to exit animations to the left, right, bottom and
                        // top and a fade, each with an empty enter animation; a null type or any
                        // other ordinal commits without custom animations.
                        when (animationType.ordinal) {
                            0 -> controller.setCustomAnimations(R.anim.empty_animation, R.anim.exit_to_left)
                            1 -> controller.setCustomAnimations(R.anim.empty_animation, R.anim.exit_to_right)
                            2 -> controller.setCustomAnimations(R.anim.empty_animation, R.anim.exit_to_bottom)
                            3 -> controller.setCustomAnimations(R.anim.empty_animation, R.anim.exit_to_top)
                            4 -> controller.setCustomAnimations(R.anim.empty_animation, R.anim.fade_out)
                        }
                    }
                    // The removal is added only if a transaction is open and the fragment is still
                    // found by tag; the popped state item stays popped either way.
                    val transaction = controller.currentTransaction
                    if (transaction != null) {
                        val fragment = controller.getFragment(fragmentTag)
                        if (fragment != null) {
                            transaction.remove(fragment)
                        }
                    }
                    // Allowing state loss lets the pop commit even after onSaveInstanceState has
                    // run.
                    controller.commitAllowingStateLoss()
                }
                // Shows whatever is now on top of the selected tab, on both the tab-root path and
                // the in-tab pop path.
                navigator.showUpperFragment()
            }
        } else {
            finish()
        }
    }

    /**
     * Настраивает навигацию по вкладкам: создаёт корневые фрагменты
     * или восстанавливает стеки вкладок из сохранённого состояния
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before the layout is set, so a launch from a notification is reported even when the
        // activity is restored.
        handleNotificationIntent(intent)
        binding = DataBindingUtil.setContentView(this, R.layout.main_activity)
        navigator = MultipleStackNavigator(
            supportFragmentManager,
            R.id.frameLayoutContainer,
            fragmentFactories,
            tabListener,
            NavigatorConfiguration(0, true, NavigatorTransaction.SHOW_HIDE)
        )
        if (savedInstanceState == null) {
            // Each factory is invoked here only to derive a tag, and one single-item stack is
            // registered at that tab's index, so five factories give stacks 0 to 4.
            navigator.rootFragmentProvider.map { it() }.forEachIndexed { index, fragment ->
                val tag = navigator.tagCreator.create(fragment)
                navigator.fragmentStackState.addStackItem(index, StackItem(tag))
            }
            val initialTabIndex = navigator.navigatorConfiguration.initialTabIndex
            navigator.fragmentStackState.switchTab(initialTabIndex)
            // Only the initial tab's root fragment is added to the container now; the other tabs
            // exist only as tags in the state.
            val initialFragment = navigator.getRootFragment(initialTabIndex)
            val initialTag = navigator.fragmentStackState.fragmentTagStack[initialTabIndex].peek().fragmentTag
            navigator.fragmentManagerController.addFragment(FragmentData(initialFragment, initialTag, null))
            navigator.navigatorListener?.onTabChanged(navigator.navigatorConfiguration.initialTabIndex)
        } else {
            // The key and its sub-keys must match onSaveInstanceState; if the bundle is missing,
            // the state starts empty.
            val stateBundle = savedInstanceState.getBundle("MEDUSA_STACK_STATE_KEY")
            val restoredState = if (stateBundle == null) {
                FragmentStackState()
            } else {
                val tabIndexList = stateBundle.getIntegerArrayList("tabIndex")
                val tabIndexStack = Stack<Int>()
                if (tabIndexList != null) {
                    for (tabIndex in tabIndexList) {
                        tabIndexStack.add(tabIndex)
                    }
                }
                val stackBundles = stateBundle.getParcelableArrayList<Bundle>("stack")
                val stacks = ArrayList<Stack<StackItem>>()
                if (stackBundles != null) {
                    for (stackBundle in stackBundles) {
                        // A stack bundle without stackItems is skipped, so the stacks after it
                        // move down one index.
                        val stackItems = stackBundle.getParcelableArrayList<StackItem>("stackItems")
                        if (stackItems != null) {
                            val stack = Stack<StackItem>()
                            // Items are added in saved order, bottom first, so each Stack has the
                            // same top as when it was saved.
                            for (stackItem in stackItems) {
                                stack.add(stackItem)
                            }
                            stacks.add(stack)
                        }
                    }
                }
                FragmentStackState(stacks, tabIndexStack)
            }
            // The restored stacks and tab history are appended to the navigator's newly built
            // state rather than replacing it.
            navigator.fragmentStackState.fragmentTagStack.addAll(restoredState.fragmentTagStack)
            navigator.fragmentStackState.tabIndexStack.addAll(restoredState.tabIndexStack)
            // Selects the tab that was on top of the saved tab history before the selection
            // listener is attached, so no analytics event is sent for it.
            navigator.navigatorListener?.onTabChanged(navigator.fragmentStackState.getSelectedTabIndex())
        }
        val tabsContainer = binding.tabLayout
        val tabSelectedListener = object : TabLayout.BaseOnTabSelectedListener<TabLayout.Tab> {
            override fun onTabReselected(tab: TabLayout.Tab?) {
                // Tapping the current tab again calls reset for that position; a null tab falls
                // back to position 0.
                navigator.reset(tab?.position ?: 0, false)
            }

            override fun onTabUnselected(p0: TabLayout.Tab?) {}

            override fun onTabSelected(tab: TabLayout.Tab?) {
                // The analytics id is the tab position as text, so the search tab gives "2"; a
                // null tab reports and switches to 0.
                val item_id = (tab?.position ?: 0).toString()
                val event = AnalyticsEvent()
                event.params["event_name"] = "main_tab_selected"
                event.params["item_id"] = item_id
                InReportsAnalytics.report(
                    AnalyticsEventWrapper(
                        ContentEventType.SELECT_CONTENT,
                        "",
                        event,
                        null
                    )
                )
                navigator.switchTab(tab?.position ?: 0)
                // The rate-us prompt is offered on tab selection only for the settings tab, and
                // only while the view model reports it due.
                if (tab?.position == 4 && viewModel.isRateUsPromptDue()) {
                    val rateUsDialog = RateUsDialogFragment()
                    rateUsDialog.arguments = Bundle()
                    rateUsDialog.show(supportFragmentManager, "")
                }
            }
        }
        tabsContainer.addOnTabSelectedListener(tabSelectedListener)
        // A deep link the activity starts with (not again on a restore) selects its tab, as
        // onNewIntent does, once the binding has added the tabs.
        if (savedInstanceState == null) {
            binding.executePendingBindings()
            handleDeepLink(intent)
        }
        // The no-argument Handler uses the calling thread's looper, here the main thread, so the
        // three loads start there about one second after onCreate.
        Handler().postDelayed(
            {
                viewModel.config()
                viewModel.getAbTests()
                viewModel.getProducts()
            }, 1000
        )
        // Диалог включения фоновой работы: только пока проверка не выполнена
        // и не чаще одного раза в час
        val cyveDorChecker = viewModel.cyveDorController
        // A dialog never shown reads the default 0, so the difference is the whole current epoch
        // time and passes the hour check. A dialog shown 30 minutes ago gives 1,800,000, below
        // 3,600,000, so it is not shown again.
        val sinceDialogShown = System.currentTimeMillis() -
            cyveDorChecker.cyveDorPreferencesController.checkerTimes.get(
                "WORKER_CHECKER_DIALOG_SHOW_TIME",
                WorkerCheckerTime(0L),
                WorkerCheckerTime::class.java
            ).checkedTimeSystemMillis
        val oneHour = TimeUnit.HOURS.toMillis(1L)
        // The dialog needs all three: WORKER_CHECKER_TIME still 0, more than one hour since the
        // dialog was last shown, and CyveDorDependencies.find returning non-null.
        if (cyveDorChecker.cyveDorPreferencesController.checkerTimes.get(
                "WORKER_CHECKER_TIME",
                WorkerCheckerTime(0L),
                WorkerCheckerTime::class.java
            ).checkedTimeSystemMillis == 0L &&
            sinceDialogShown > oneHour &&
            CyveDorDependencies.find(cyveDorChecker.appContext) != null
        ) {
            val cyveDorDialog = CyveDorDialogFragment()
            // Not cancelable, so back or an outside tap cannot dismiss it.
            cyveDorDialog.isCancelable = false
            cyveDorDialog.arguments = Bundle()
            cyveDorDialog.show(supportFragmentManager, "")
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        handleNotificationIntent(intent)
        handleDeepLink(intent)
    }

    override fun onResume() {
        super.onResume()
        // Overwritten on every resume, so it holds the latest return to the foreground, not the
        // first start.
        viewModel.appLaunchPreferencesController.store.put("APP_LAUNCH_TIME", AppLaunchTime(ImageBindingAdapters.currentUnixTime()))
        val model = viewModel
        // A new sync starts on every resume, and its subscription is kept in the view model's
        // disposables.
        model.disposables.addDisposable(
            model.paymentProvider.syncSubscriptions().subscribeIoObserveMain().subscribe()
        )
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Mirrors the restore in onCreate: the keys "stack", "stackItems" and "tabIndex" under
        // MEDUSA_STACK_STATE_KEY must stay identical in both places.
        val stackState = navigator.fragmentStackState
        val stateBundle = Bundle()
        val stackBundles = ArrayList<Bundle>()
        // Stacks are written in tab order, so a stack's list position is its tab index on restore.
        for (stack in stackState.fragmentTagStack) {
            val stackBundle = Bundle()
            val stackItems = ArrayList<StackItem>()
            // Iterating a java.util.Stack runs from bottom to top, so the restore's add calls
            // rebuild the same top.
            for (stackItem in stack) {
                stackItems.add(stackItem)
            }
            stackBundle.putParcelableArrayList("stackItems", stackItems)
            stackBundles.add(stackBundle)
        }
        stateBundle.putParcelableArrayList("stack", stackBundles)
        val tabIndexes = ArrayList<Int>()
        for (tabIndex in stackState.tabIndexStack) {
            tabIndexes.add(tabIndex)
        }
        stateBundle.putIntegerArrayList("tabIndex", tabIndexes)
        outState.putBundle("MEDUSA_STACK_STATE_KEY", stateBundle)
        super.onSaveInstanceState(outState)
    }

    fun handleDeepLink(intent: Intent?) {
        val executor = deepLinkExecutor
        // Only a String extra under deeplink_data is used; any other type or a missing extra ends
        // the method.
        val extra = intent?.extras?.get("deeplink_data")
        val deeplinkData = if (extra is String) {
            try {
                // Malformed JSON is caught and treated like a missing link, so a bad payload does
                // not throw here.
                h_2().fromJson(extra, DeepLinkData::class.java)
            } catch (ex: Exception) {
                null
            }
        } else {
            null
        } ?: return
        // Handlers are tried in list order, and only the first whose canHandle accepts the data
        // runs; if none does, the link is ignored.
        executor.handlers.firstOrNull { it.canHandle(deeplinkData) }?.handle(this, deeplinkData)
    }

    fun handleNotificationIntent(intent: Intent?) {
        // -1 marks an absent id, and notificationId is null when the intent or its extras are
        // null, so both cases skip reporting.
        val notificationId = intent?.extras?.getInt("KEY_DATA_NOTIFICATION_ID", -1)
        if (notificationId != null && notificationId != -1) {
            val pushId = notificationId.toString()
            val event = AnalyticsEvent()
            event.params["event_name"] = "notification_event"
            // A notification id of 42 is reported as item_id "clicked_42".
            event.params["item_id"] = "clicked_$pushId"
            InReportsAnalytics.report(
                AnalyticsEventWrapper(
                    ContentEventType.SELECT_CONTENT,
                    "",
                    event,
                    null
                )
            )
        }
    }

    fun navigateToTab(position: Int) {
        // Changes only the navigator's tab; the TabLayout follows only if the navigator reports
        // the change through tabListener.
        navigator.switchTab(position)
    }

    /**
     * Tells the base activity which class to use for viewModel, so viewModel here is a
     * StartupApplication.
     */
    override fun getViewModelClass(): Class<StartupApplication> =
        StartupApplication::class.java

    companion object {
        const val INITIAL_TAB_INDEX = 0
    }
}
