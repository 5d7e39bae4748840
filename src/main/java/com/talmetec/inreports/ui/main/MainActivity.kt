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
import nf.h_2
import app.rateus2.RateUsDialogFragment
import rx.RxExtensions
import app.search.SearchFragment
import app.settings2.SettingsFragment
import app.startup.StartupApplication
import story.StoryFragment
import app.ui.support.InsightsFragment
import app.util.AppUtils
import app.worker.WorkerCheckerTime
import java.util.Stack
import java.util.concurrent.TimeUnit

/**
 *  Класс - активити, который содержит состояние приложения
 */
class MainActivity : BaseViewModelActivity<StartupApplication>() {

    lateinit var binding: TabsContainerBinding
    lateinit var navigator: tg.c_2

    val tabListener: tg.d_2 = object : tg.d_2 {
        override fun a(position: Int) {
            binding.tabLayout.g(position)?.a()
        }
    }

    lateinit var deepLinkExecutor: DeepLinkHandlers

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
        if (!(navigator.e() && !navigator.f())) {
            // The rate-us dialog is only shown on top. Back navigation below still runs in the
            // same call.
            if (viewModel.shouldShowRateUs()) {
                val rateUsDialog = RateUsDialogFragment()
                rateUsDialog.o0(Bundle())
                rateUsDialog.C0(supportFragmentManager, "")
            }
            if (navigator.e() && !navigator.f()) {
                throw IllegalStateException("Can not call goBack() method because stack is empty.")
            }
            val currentTag = navigator.d.f().o
            // Текущий фрагмент может сам решить, уходить ли с него
            val shouldGoBack = if (navigator.b.g(currentTag) is tg.e_2) {
                (navigator.b.g(navigator.d.f().o) as tg.e_2).a()
            } else {
                true
            }
            if (shouldGoBack) {
                if (navigator.e() && navigator.f()) {
                    navigator.d.b.insertElementAt(navigator.g.a, 0)
                }
                if (navigator.d.c()) {
                    navigator.b.e(navigator.b())
                    navigator.d.b.pop()
                    navigator.f?.a(navigator.d.b())
                } else {
                    val stackState = navigator.d
                    val fragmentTag = stackState.g(stackState.b()).o
                    val controller = navigator.b
                    controller.b()
                    val animationType = controller.b
                    if (animationType != null) {
                        // Ordinals 0 to 4 choose the exit animation (left, right, bottom, top,
                        // fade), always with an empty enter animation. Any other ordinal leaves
                        // the controller's animations unchanged, so reordering that enum changes
                        // which exit plays.
                        when (animationType.ordinal) {
                            0 -> controller.j(R.anim.empty_animation, R.anim.exit_to_left)
                            1 -> controller.j(R.anim.empty_animation, R.anim.exit_to_right)
                            2 -> controller.j(R.anim.empty_animation, R.anim.exit_to_bottom)
                            3 -> controller.j(R.anim.empty_animation, R.anim.exit_to_top)
                            4 -> controller.j(R.anim.empty_animation, R.anim.fade_out)
                        }
                    }
                    val transaction = controller.a
                    if (transaction != null) {
                        val fragment = controller.g(fragmentTag)
                        if (fragment != null) {
                            transaction.h(fragment)
                        }
                    }
                    controller.c()
                }
                navigator.g()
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
        handleNotificationIntent(intent)
        binding = DataBindingUtil.setContentView(this, R.layout.main_activity)
        navigator = tg.c_2(
            supportFragmentManager,
            R.id.frameLayoutContainer,
            fragmentFactories,
            tabListener,
            tg.g_2(0, true, xg.a_2.c)
        )
        if (savedInstanceState == null) {
            // On a fresh start every factory is called once, so all root fragments are built
            // eagerly. Their index in fragmentFactories becomes their tab index.
            navigator.e.map { it() }.forEachIndexed { index, fragment ->
                val tag = navigator.a.a(fragment)
                navigator.d.a(index, vg.b_2(tag))
            }
            val initialTabIndex = navigator.g.a
            navigator.d.h(initialTabIndex)
            val initialFragment = navigator.c(initialTabIndex)
            val initialTag = navigator.d.a[initialTabIndex].peek().o
            navigator.b.a(vg.a_2(initialFragment, initialTag, null))
            navigator.f?.a(navigator.g.a)
        } else {
            // These keys must match the ones written in onSaveInstanceState. With no saved bundle,
            // navigation starts from an empty tg.a_2().
            val stateBundle = savedInstanceState.getBundle("MEDUSA_STACK_STATE_KEY")
            val restoredState = if (stateBundle == null) {
                tg.a_2()
            } else {
                val tabIndexList = stateBundle.getIntegerArrayList("tabIndex")
                val tabIndexStack = Stack<Int>()
                if (tabIndexList != null) {
                    for (tabIndex in tabIndexList) {
                        tabIndexStack.add(tabIndex)
                    }
                }
                val stackBundles = stateBundle.getParcelableArrayList<Bundle>("stack")
                val stacks = ArrayList<Stack<vg.b_2>>()
                if (stackBundles != null) {
                    for (stackBundle in stackBundles) {
                        val stackItems = stackBundle.getParcelableArrayList<vg.b_2>("stackItems")
                        // A saved stack without "stackItems" is dropped, so every later stack
                        // moves down one index.
                        if (stackItems != null) {
                            val stack = Stack<vg.b_2>()
                            for (stackItem in stackItems) {
                                stack.add(stackItem)
                            }
                            stacks.add(stack)
                        }
                    }
                }
                tg.a_2(stacks, tabIndexStack)
            }
            navigator.d.a.addAll(restoredState.a)
            navigator.d.b.addAll(restoredState.b)
            navigator.f?.a(navigator.d.b())
        }
        val tabsContainer = binding.tabLayout
        val tabSelectedListener = object : TabLayout.c_2<TabLayout.g_2> {
            override fun a(tab: TabLayout.g_2?) {
                // A null tab falls back to index 0, the first tab.
                navigator.d(tab?.d ?: 0, false)
            }

            override fun b(p0: TabLayout.g_2?) {}

            override fun c(tab: TabLayout.g_2?) {
                // The selected position is sent as a string, e.g. "2" for the third tab.
                val item_id = (tab?.d ?: 0).toString()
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
                navigator.h(tab?.d ?: 0)
                // Index 4 is SettingsFragment only because of its position in fragmentFactories.
                // Reordering that list moves this dialog to another tab.
                if (tab?.d == 4 && viewModel.shouldShowRateUs()) {
                    val rateUsDialog = RateUsDialogFragment()
                    rateUsDialog.o0(Bundle())
                    rateUsDialog.C0(supportFragmentManager, "")
                }
            }
        }
        // This guard keeps the same listener object from being added twice. Each onCreate builds a
        // new object, though, so the guard never matches an earlier one.
        if (!tabsContainer.U.contains(tabSelectedListener)) {
            tabsContainer.U.add(tabSelectedListener)
        }
        // The config, A/B test and product requests run one second after onCreate, on the main
        // thread's queue.
        Handler().postDelayed(
            {
                viewModel.config()
                viewModel.getAbTests()
                viewModel.getProducts()
            }, 1000
        )
        // Диалог включения фоновой работы: только пока проверка не выполнена
        // и не чаще одного раза в час
        val cyveDorChecker = viewModel.cyveDorChecker
        // A stored 0 means the dialog was never shown. For example, at a current time of
        // 1,700,000,000,000 ms the difference is that whole value, far above one hour, so the
        // first launch passes this check.
        val sinceDialogShown = System.currentTimeMillis() -
            cyveDorChecker.preferences.storage.get(
                "WORKER_CHECKER_DIALOG_SHOW_TIME",
                WorkerCheckerTime(0L),
                WorkerCheckerTime::class.java
            ).value
        val oneHour = TimeUnit.HOURS.toMillis(1L)
        // The dialog needs all three: WORKER_CHECKER_TIME still 0, more than one hour since the
        // dialog was last shown, and CyveDorDependencies.find returning non-null.
        if (cyveDorChecker.preferences.storage.get(
                "WORKER_CHECKER_TIME",
                WorkerCheckerTime(0L),
                WorkerCheckerTime::class.java
            ).value == 0L &&
            sinceDialogShown > oneHour &&
            CyveDorDependencies.find(cyveDorChecker.context) != null
        ) {
            val cyveDorDialog = CyveDorDialogFragment()
            cyveDorDialog.z0(false)
            cyveDorDialog.o0(Bundle())
            cyveDorDialog.C0(supportFragmentManager, "")
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        handleNotificationIntent(intent)
        handleDeepLink(intent)
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so APP_LAUNCH_TIME holds the last time the activity came to
        // the foreground, not only the cold start.
        viewModel.appLaunchPreferences.storage.put("APP_LAUNCH_TIME", AppLaunchTime(AppUtils.currentTimeMillis()))
        val model = viewModel
        RxExtensions.addTo(
            model.disposables,
            RxExtensions.applySchedulers(model.subscriptionRepository.checkSubscription()).l()
        )
    }

    /**
     * The layout written here (a list of per-stack bundles plus a tabIndex list) is the one
     * onCreate reads back. Changing either side alone breaks restoring.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        val stackState = navigator.d
        val stateBundle = Bundle()
        val stackBundles = ArrayList<Bundle>()
        for (stack in stackState.a) {
            val stackBundle = Bundle()
            val stackItems = ArrayList<vg.b_2>()
            for (stackItem in stack) {
                stackItems.add(stackItem)
            }
            stackBundle.putParcelableArrayList("stackItems", stackItems)
            stackBundles.add(stackBundle)
        }
        stateBundle.putParcelableArrayList("stack", stackBundles)
        val tabIndexes = ArrayList<Int>()
        for (tabIndex in stackState.b) {
            tabIndexes.add(tabIndex)
        }
        stateBundle.putIntegerArrayList("tabIndex", tabIndexes)
        // The navigation state is added before super so it is part of the bundle the platform
        // saves.
        outState.putBundle("MEDUSA_STACK_STATE_KEY", stateBundle)
        super.onSaveInstanceState(outState)
    }

    fun handleDeepLink(intent: Intent?) {
        val executor = deepLinkExecutor
        // A non-String extra, or a parse failure, ends handling silently.
        val extra = intent?.extras?.get("deeplink_data")
        val deeplinkData = if (extra is String) {
            try {
                h_2().b(extra, DeepLinkData::class.java)
            } catch (ex: Exception) {
                null
            }
        } else {
            null
        } ?: return
        // Only the first handler whose canHandle returns true runs. Later matching handlers are
        // ignored.
        executor.handlers.firstOrNull { it.canHandle(deeplinkData) }?.handle(this, deeplinkData)
    }

    fun handleNotificationIntent(intent: Intent?) {
        // -1 is the "absent" marker, so a real notification id of -1 is never reported. An id of
        // 42 is reported as item_id "clicked_42".
        val notificationId = intent?.extras?.getInt("KEY_DATA_NOTIFICATION_ID", -1)
        if (notificationId != null && notificationId != -1) {
            val pushId = notificationId.toString()
            val event = AnalyticsEvent()
            event.params["event_name"] = "notification_event"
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
        navigator.h(position)
    }

    override fun getViewModelClass(): Class<StartupApplication> =
        StartupApplication::class.java

    companion object {
        const val INITIAL_TAB_INDEX = 0
    }
}
