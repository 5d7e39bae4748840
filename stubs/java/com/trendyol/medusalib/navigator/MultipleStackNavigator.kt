// Stand-in for Trendyol Medusa's tab navigator (com.trendyol.medusalib.navigator, the 0.9-era API
// the app was built against), which no registry here serves. A small working replacement with the
// members MainActivity and BaseFragment call: one back stack of fragments per tab, kept in
// FragmentStackState (the tags, per tab, and the order tabs were visited); the fragments
// themselves live in the FragmentManager, shown/hidden (or attached/detached) as tabs switch.
// MainActivity does the first start, the back navigation and the state saving itself, through the
// public state below, as the app's code inlined them.
package com.trendyol.medusalib.navigator

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import java.util.Stack

interface Navigator {
    interface NavigatorListener {
        fun onTabChanged(tabIndex: Int)
    }

    interface OnGoBackListener {
        fun onGoBack(): Boolean
    }
}

enum class NavigatorTransaction { ATTACH_DETACH, SHOW_HIDE }

enum class TransitionAnimationType { LEFT_TO_RIGHT, RIGHT_TO_LEFT, BOTTOM_TO_TOP, TOP_TO_BOTTOM, FADE_IN_OUT }

class NavigatorConfiguration(
    val initialTabIndex: Int = 0,
    val alwaysExitFromInitial: Boolean = true,
    val defaultNavigatorTransaction: NavigatorTransaction = NavigatorTransaction.ATTACH_DETACH
)

class FragmentData(
    val fragment: Fragment,
    val fragmentTag: String,
    val transitionAnimation: TransitionAnimationType? = null
)

/** Gives every fragment put on a stack its own tag. */
class UniqueTagCreator {
    private var counter = 0

    fun create(fragment: Fragment): String = fragment.javaClass.name + "#" + (counter++)
}

/** The tags on each tab's stack (root first) and the tabs in the order they were last visited. */
class FragmentStackState(
    val fragmentTagStack: MutableList<Stack<StackItem>> = ArrayList(),
    val tabIndexStack: Stack<Int> = Stack()
) {
    fun addStackItem(tabIndex: Int, stackItem: StackItem) {
        while (fragmentTagStack.size <= tabIndex) fragmentTagStack.add(Stack())
        fragmentTagStack[tabIndex].push(stackItem)
    }

    fun getSelectedTabIndex(): Int = tabIndexStack.peek()

    fun hasOnlyRoot(tabIndex: Int): Boolean = fragmentTagStack[tabIndex].size <= 1

    fun hasSelectedTabOnlyRoot(): Boolean = hasOnlyRoot(getSelectedTabIndex())

    fun peekItemFromSelectedTab(): StackItem = fragmentTagStack[getSelectedTabIndex()].peek()

    fun popItem(tabIndex: Int): StackItem = fragmentTagStack[tabIndex].pop()

    fun switchTab(tabIndex: Int) {
        tabIndexStack.remove(tabIndex)
        tabIndexStack.push(tabIndex)
    }
}

/** Adds, shows, hides and removes the tabs' fragments in one container through one transaction. */
class FragmentManagerController(
    private val fragmentManager: FragmentManager,
    private val containerId: Int,
    private val navigatorTransaction: NavigatorTransaction
) {
    var currentTransaction: androidx.fragment.app.FragmentTransaction? = null
    var transitionAnimationType: TransitionAnimationType? = null

    fun beginTransaction() {
        if (currentTransaction == null) currentTransaction = fragmentManager.beginTransaction()
    }

    fun commitAllowingStateLoss() {
        currentTransaction?.commitAllowingStateLoss()
        currentTransaction = null
        fragmentManager.executePendingTransactions()
    }

    fun setCustomAnimations(enter: Int, exit: Int) {
        beginTransaction()
        currentTransaction?.setCustomAnimations(enter, exit)
    }

    fun getFragment(fragmentTag: String): Fragment? = fragmentManager.findFragmentByTag(fragmentTag)

    fun isFragmentExist(fragmentTag: String): Boolean = getFragment(fragmentTag) != null

    fun addFragment(fragmentData: FragmentData) {
        beginTransaction()
        transitionAnimationType = fragmentData.transitionAnimation
        currentTransaction?.add(containerId, fragmentData.fragment, fragmentData.fragmentTag)
        commitAllowingStateLoss()
    }

    fun enableFragment(fragmentTag: String) {
        val fragment = getFragment(fragmentTag) ?: return
        beginTransaction()
        when (navigatorTransaction) {
            NavigatorTransaction.SHOW_HIDE -> currentTransaction?.show(fragment)
            NavigatorTransaction.ATTACH_DETACH -> currentTransaction?.attach(fragment)
        }
        commitAllowingStateLoss()
    }

    fun disableFragment(fragmentTag: String) {
        val fragment = getFragment(fragmentTag) ?: return
        beginTransaction()
        when (navigatorTransaction) {
            NavigatorTransaction.SHOW_HIDE -> currentTransaction?.hide(fragment)
            NavigatorTransaction.ATTACH_DETACH -> currentTransaction?.detach(fragment)
        }
        commitAllowingStateLoss()
    }

    fun removeFragment(fragmentTag: String) {
        val fragment = getFragment(fragmentTag) ?: return
        beginTransaction()
        currentTransaction?.remove(fragment)
        commitAllowingStateLoss()
    }
}

class MultipleStackNavigator(
    fragmentManager: FragmentManager,
    containerId: Int,
    val rootFragmentProvider: List<() -> Fragment>,
    val navigatorListener: Navigator.NavigatorListener? = null,
    val navigatorConfiguration: NavigatorConfiguration = NavigatorConfiguration()
) {
    val tagCreator = UniqueTagCreator()
    val fragmentManagerController =
        FragmentManagerController(fragmentManager, containerId, navigatorConfiguration.defaultNavigatorTransaction)
    val fragmentStackState = FragmentStackState()

    /** Puts fragment on top of the selected tab's stack. */
    fun start(fragment: Fragment) {
        val tag = tagCreator.create(fragment)
        fragmentManagerController.disableFragment(getCurrentFragmentTag())
        fragmentStackState.addStackItem(fragmentStackState.getSelectedTabIndex(), StackItem(tag))
        fragmentManagerController.addFragment(FragmentData(fragment, tag))
    }

    fun getCurrentFragmentTag(): String = fragmentStackState.peekItemFromSelectedTab().fragmentTag

    fun getRootFragment(tabIndex: Int): Fragment = rootFragmentProvider[tabIndex].invoke()

    /** Pops tabIndex's stack down to its root (and makes a new root when resetRootFragment). */
    fun reset(tabIndex: Int, resetRootFragment: Boolean) {
        val stack = fragmentStackState.fragmentTagStack[tabIndex]
        while (stack.size > 1) fragmentManagerController.removeFragment(stack.pop().fragmentTag)
        if (resetRootFragment) {
            fragmentManagerController.removeFragment(stack.pop().fragmentTag)
            stack.push(StackItem(tagCreator.create(getRootFragment(tabIndex))))
        }
        if (tabIndex == fragmentStackState.getSelectedTabIndex()) showUpperFragment()
    }

    fun shouldExit(): Boolean =
        fragmentStackState.hasSelectedTabOnlyRoot() && fragmentStackState.tabIndexStack.size == 1

    fun shouldGoBackToInitialIndex(): Boolean =
        fragmentStackState.getSelectedTabIndex() != navigatorConfiguration.initialTabIndex &&
            navigatorConfiguration.alwaysExitFromInitial

    /** Shows the top of the selected tab; a root fragment not made yet is made now. */
    fun showUpperFragment() {
        val tag = getCurrentFragmentTag()
        if (fragmentManagerController.isFragmentExist(tag)) {
            fragmentManagerController.enableFragment(tag)
        } else {
            fragmentManagerController.addFragment(FragmentData(getRootFragment(fragmentStackState.getSelectedTabIndex()), tag))
        }
    }

    fun switchTab(tabIndex: Int) {
        if (tabIndex == fragmentStackState.getSelectedTabIndex()) return
        fragmentManagerController.disableFragment(getCurrentFragmentTag())
        fragmentStackState.switchTab(tabIndex)
        showUpperFragment()
        navigatorListener?.onTabChanged(tabIndex)
    }
}
