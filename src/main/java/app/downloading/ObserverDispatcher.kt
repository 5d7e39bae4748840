/*
 * Routes callbacks for thirty screens, view models and background workers through one class. Each
 * public constructor stores its argument as target and fixes an integer kind. The three interface
 * methods switch on that kind and cast target and the incoming value to the matching types. As a
 * LiveData Observer, onChanged copies view states into adapters and data bindings, plays intro
 * text animations and opens dialogs. As an RxJava Consumer, accept turns stream values into
 * view-model state, saved records and searches, while as a SingleOnSubscribe, subscribe starts a
 * worker's job. Instances hold no mutable state, so each must be passed only where its kind is
 * handled.
 */
package app.downloading

import android.content.Intent
import android.media.MediaScannerConnection
import android.os.Bundle
import android.widget.Toast
import app.util.RepeatingTimer as k_2
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.work.ListenableWorker
import app.storydetail2.StoryItemViewState as ActiveStoryListItemViewState
import app.secret.AddNewSecretViewModel
import app.tordaren.AddNewNotifyStoryRenravioDialogViewModel
import bravoro.ArchivedStoryListItemViewState
import app.torvilio.TorviLioDialogFragment
import app.torvilio.ProLaunchType
import besttime.BestSharingTimeFragment
import besttime.BestSharingTimeFragmentViewState
import besttime.BestSharingTimeItemViewState
import besttime.BestSharingTimeViewModel
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.dispatch.DialogLauncher
import download.action.DownloadAction
import storage.DownloadResult as DownloadStatus
import app.errors.FollowLimitException
import app.notify.followers.PritaVikWorkMerger
import app.pritavik.ui.PritaVikDetailFragment
import app.pritavik.ui.PritaVikDetailItemViewState
import app.pritavik.ui.PritaVikDetailViewModel
import app.pritavik.ui.PritaVikDetailViewState
import app.pritavik.ui.TaskDispatcher as ResultConsumer
import forceredirection.ForceRedirectionDialog
import forceredirection.ForceRedirectionViewState
import app.friendship.FriendshipListFragment
import app.friendship.FriendshipListViewState
import rennotec.RennoTecFragment
import rennotec.RennoTecFragmentViewState
import rennotec.RennoTecItemViewState
import app.telrotix.TelroTixViewState
import app.ui.support.InsightsFragment
import app.ui.support.InsightsFragmentViewState
import app.popular.PopularFragment
import app.popular2.PopularLikedPostItemViewState
import app.popular2.PopularLikedPostViewState
import profileviewer.ProfileViewerFragment
import profileviewer.ProfileViewerFragmentViewState
import profileviewer.ProfileViewerItemViewState
import app.error.ProfileViewerConsumer
import app.rateus2.RateUsDialogFragment
import app.rateus2.RateUsDialogViewState
import app.resource.Resource
import app.resource.Status
import app.util.AppUtils as RxUtils
import app.search.SearchFragment
import app.search.SearchViewState
import app.zalsanex.ZalsaNexFragment
import app.zalsanex.ZalsaNexItemViewState
import app.zalsanex.ZalsaNexViewModel
import app.zalsanex.ZalsaNexViewState
import app.secret.user.User as SecretUserEntity
import sessionexpired.SessionExpiredDialogFragment
import sessionexpired.SessionExpiredDialogViewState
import feed.item.SharingTimePostModel as SharingTimeItem
import app.renravio.StoryRenravioUser as RenravioUserEntity
import story.StoryFragment
import story.StoryFragmentViewState
import app.notify.storystalked.NotifyStoryRenravioFragment
import app.notify.storystalked.NotifyStoryRenravioFragmentViewState
import app.notify.storystalked.NotifyStoryRenravioItemViewState
import app.notify.storystalked.NotifyStoryRenravioViewModel
import fenmetro.FenmeTroFragment
import fenmetro.FenmeTroItemViewState
import fenmetro.FenmeTroViewState
import app.storyusers.StoryUserItemViewState
import app.common.ImageBindingAdapters as TimeUtils
import app.dalnoTec.DalnoTecFragment
import app.dalnoTec.DalnoTecFragmentViewState
import app.dalnoTec.DalnoTecItemViewState
import app.ui.listeners.TopTorvaBexFragment
import app.ui.listeners.TopTorvaBexFragmentViewState
import app.ui.listeners.TopTorvaBexItemViewState
import com.talmetec.inreports.R
import com.talmetec.inreports.ui.initial.TelroTixActivity
import com.talmetec.inreports.ui.main.MainActivity
import com.talmetec.inreports.worker.pritavik.PritaVikWorker
import com.talmetec.inreports.worker.rennotec.RennoTecWorker
import com.talmetec.inreports.worker.notifystorystalked.NotifyStoryRenravioWorker
import com.talmetec.inreports.worker.profileviewer.ProfileViewerWorker
import io.reactivex.Observable
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.util.Collections
import su.levenetc.android.textsurface.TextBuilder
import su.levenetc.android.textsurface.animations.Alpha
import su.levenetc.android.textsurface.animations.Delay
import su.levenetc.android.textsurface.animations.Parallel
import su.levenetc.android.textsurface.animations.Sequential
import su.levenetc.android.textsurface.animations.ShapeReveal
import su.levenetc.android.textsurface.animations.SideCut
import su.levenetc.android.textsurface.animations.Slide
import su.levenetc.android.textsurface.animations.TransSurface
import su.levenetc.android.textsurface.contants.Align
import app.downloading.StringAppender as Strings
import app.downloading.TextSurfaceStyles as TextBuilders

// kind selects which target type and which callback this instance serves.
class ObserverDispatcher private constructor(val kind: Int, val target: Any) : Consumer<Any>, Observer<Any>,
    SingleOnSubscribe<ListenableWorker.Result> {
    /**
     * Kinds 0, 2, 8, 10, 11, 13, 20 and 25 are handled in accept, kinds 26 to 29 in subscribe, and
     * the others in onChanged, where kind 24 is served by the else branch; a kind passed to
     * another interface lands in that method's else branch and fails on its cast.
     */
    constructor(p: DownloadingViewModel) : this(0, p)
    constructor(p: PritaVikDetailFragment) : this(1, p)
    constructor(p: PritaVikDetailViewModel) : this(2, p)
    constructor(p: ForceRedirectionDialog) : this(3, p)
    constructor(p: RennoTecFragment) : this(4, p)
    constructor(p: TelroTixActivity) : this(5, p)
    constructor(p: InsightsFragment) : this(6, p)
    constructor(p: FriendshipListFragment) : this(7, p)
    constructor(p: AddNewSecretViewModel) : this(8, p)
    constructor(p: ZalsaNexFragment) : this(9, p)
    constructor(p: ZalsaNexViewModel) : this(10, p)
    constructor(p: AddNewNotifyStoryRenravioDialogViewModel) : this(11, p)
    constructor(p: NotifyStoryRenravioFragment) : this(12, p)
    constructor(p: NotifyStoryRenravioViewModel) : this(13, p)
    constructor(p: PopularFragment) : this(14, p)
    constructor(p: ProfileViewerFragment) : this(15, p)
    constructor(p: RateUsDialogFragment) : this(16, p)
    constructor(p: SearchFragment) : this(17, p)
    constructor(p: SessionExpiredDialogFragment) : this(18, p)
    constructor(p: BestSharingTimeFragment) : this(19, p)
    constructor(p: BestSharingTimeViewModel) : this(20, p)
    constructor(p: StoryFragment) : this(21, p)
    constructor(p: FenmeTroFragment) : this(22, p)
    constructor(p: DalnoTecFragment) : this(23, p)
    constructor(p: TopTorvaBexFragment) : this(24, p)
    constructor(p: k_2) : this(25, p)
    constructor(p: PritaVikWorker) : this(26, p)
    constructor(p: RennoTecWorker) : this(27, p)
    constructor(p: NotifyStoryRenravioWorker) : this(28, p)
    constructor(p: ProfileViewerWorker) : this(29, p)

    /**
     * Rebuilds the whole list on each emission: every entry of fenmeTroResource.data becomes one
     * TopTorvaBexItemViewState, and null data yields an empty list, which clears the adapter.
     */
    private fun onTopTorvaBexChanged(o: Any) {
        val fragment = target as TopTorvaBexFragment
        val viewState = o as TopTorvaBexFragmentViewState
        val adapter = fragment.topTorvaBexAdapter
        val topTorvaBexItemViewStateList = ArrayList<TopTorvaBexItemViewState>()
        val viewers = viewState.fenmeTroResource.data
        if (viewers != null) {
            for (viewer in viewers) {
                topTorvaBexItemViewStateList.add(TopTorvaBexItemViewState(viewer))
            }
        }
        // The adapter owns its items list, so the list is cleared and refilled in place rather
        // than replaced, and notifyDataSetChanged redraws every row because no per-item change is
        // computed.
        adapter.items.clear()
        adapter.items.addAll(topTorvaBexItemViewStateList)
        adapter.notifyDataSetChanged()
        fragment.binding.setViewState(viewState)
        // executePendingBindings applies the new view state at once instead of on the next frame,
        // so the bound views and the refreshed rows change together.
        fragment.binding.executePendingBindings()
    }

    /**
     * Runs as a LiveData Observer for the UI kinds. Each branch casts target and o to the types
     * its kind was built with. Kinds without a branch here fall into the else and are treated as
     * TopTorvaBexFragment, so a non-UI kind that reaches this method fails there with
     * ClassCastException.
     */
    override fun onChanged(o: Any) {
        when (kind) {
            1 -> {
                val fragment = target as PritaVikDetailFragment
                val viewState = o as PritaVikDetailViewState
                // The adapter is force-unwrapped, so this observer must only receive values after
                // the fragment has created its adapter, or a NullPointerException is thrown.
                val adapter = fragment.adapter!!
                val itemViewStates = ArrayList<PritaVikDetailItemViewState>()
                // Null data leaves itemViewStates empty, so the adapter is cleared rather than
                // keeping old rows; each follower is wrapped one to one, keeping the source order.
                val followers = viewState.resource.data
                if (followers != null) {
                    for (follower in followers) {
                        itemViewStates.add(PritaVikDetailItemViewState(follower))
                    }
                }
                adapter.pritaVikItemViewStateList.clear()
                adapter.pritaVikItemViewStateList.addAll(itemViewStates)
                adapter.notifyDataSetChanged()
                // The whole view state, not the view model, is passed through the binding's
                // setViewModel setter.
                fragment.binding.setViewModel(viewState)
                fragment.binding.executePendingBindings()
            }
            3 -> {
                val dialog = target as ForceRedirectionDialog
                val viewState = o as ForceRedirectionViewState
                // This dialog has no list, so a new state only rebinds the summary and flushes the
                // binding.
                dialog.binding.setSummary(viewState)
                dialog.binding.executePendingBindings()
            }
            4 -> {
                val fragment = target as RennoTecFragment
                val viewState = o as RennoTecFragmentViewState
                val adapter = fragment.rennoTecAdapter
                val itemViewStates = ArrayList<RennoTecItemViewState>()
                val rennoTec = viewState.rennoTecResource.data
                if (rennoTec != null) {
                    for (draleRa in rennoTec) {
                        itemViewStates.add(RennoTecItemViewState(draleRa))
                    }
                }
                adapter.items.clear()
                adapter.items.addAll(itemViewStates)
                adapter.notifyDataSetChanged()
                fragment.binding.setViewState(viewState)
                fragment.binding.executePendingBindings()
            }
            5 -> {
                val activity = target as TelroTixActivity
                val viewState = o as TelroTixViewState
                // When successWithFinish is set the activity leaves for MainActivity and no
                // animation runs; otherwise the state is bound and the animation is chosen by the
                // status ordinal.
                if (viewState.successWithFinish) {
                    val intent = Intent(activity, MainActivity::class.java)
                    // The cast to String? selects the putExtra(String, String) overload for the
                    // null value, so deeplink_data is present in the intent but holds null.
                    intent.putExtra("deeplink_data", null as String?)
                    activity.startActivity(intent)
                    // finish comes after startActivity so the new screen is launched before this
                    // one is removed from the back stack.
                    activity.finish()
                } else {
                    activity.binding.setAnimationState(viewState)
                    activity.binding.executePendingBindings()
                    // Ordinal 0 plays a short congratulation, 1 only clears the surface, and 2
                    // plays the long greeting; any other ordinal leaves the surface as it was
                    // after the binding.
                    when (viewState.status.ordinal) {
                        0 -> {
                            val authUserInfo = viewState.authUserInfo
                            // The surface is reset before new texts are built and played, so texts
                            // from an earlier state do not remain on it.
                            activity.binding.textSurface.reset()
                            val textSurface = activity.binding.textSurface
                            val provider = activity.infoStyle
                            // With a non-empty fullName, the first space-separated token, e.g.
                            // "Ann" from "Ann Lee", is passed with a builder holding the congrats
                            // string plus a space and the char '!'; a null or empty name gives the
                            // plain string with "!" appended. A leading space makes the first
                            // token empty.
                            val congrats: String = if (!authUserInfo.fullName.isNullOrEmpty()) {
                                if (authUserInfo.fullName?.split(" ")?.isNotEmpty()!!) {
                                    Strings.appendAndBuild(
                                        authUserInfo.fullName!!.split(" ").first(),
                                        StringBuilder().append(provider.context.getString(R.string.initializing_congrats))
                                            .append(' '),
                                        '!'
                                    )
                                } else {
                                    provider.context.getString(R.string.initializing_congrats) + "!"
                                }
                            } else {
                                provider.context.getString(R.string.initializing_congrats) + "!"
                            }
                            // Alpha starts at 0 so the text is invisible until the first
                            // ShapeReveal; it is centred on the surface and is the anchor for
                            // successText.
                            val congratsText = TextBuilder.create(congrats).setPaint(provider.boldPaint)
                                .setSize(provider.bigTextSize).setAlpha(0)
                                .setColor(ContextCompat.getColor(provider.context, R.color.colorAnalyzeAccent))
                                .setPosition(Align.SURFACE_CENTER).build()
                            // Positioned below and centred on congratsText, so congratsText must
                            // be built first; TextBuilders.style receives the regular paint's
                            // builder, the normal text size and the two given numbers.
                            val successText = TextBuilders.style(
                                TextBuilder.create(provider.context.getString(R.string.initializing_success))
                                    .setPaint(provider.regularPaint), provider.textSize, 0, -16777216
                            ).setPosition(Align.BOTTOM_OF or Align.CENTER_OF, congratsText).build()
                            // Timeline, counting Sequential steps end to end and each Parallel
                            // group by its longest member: reveal 1000, hide and re-reveal
                            // max(600, 200+600)=800, pause 300, success slide-in 1000, pause 1000,
                            // fade both 1000, about 5100 ms in all.
                            textSurface.play(
                                Sequential(
                                    ShapeReveal.create(congratsText, 1000, SideCut.show(1), false),
                                    Parallel(
                                        ShapeReveal.create(congratsText, 600, SideCut.hide(1), false),
                                        Sequential(
                                            Delay.duration(200),
                                            ShapeReveal.create(congratsText, 600, SideCut.show(1), false)
                                        )
                                    ),
                                    Delay.duration(300),
                                    Parallel(
                                        TransSurface(800, successText, 32),
                                        ShapeReveal.create(successText, 1000, SideCut.show(1), false)
                                    ),
                                    Delay.duration(1000),
                                    Parallel(Alpha.hide(congratsText, 1000), Alpha.hide(successText, 1000))
                                )
                            )
                        }
                        // Only clears the surface, so nothing is shown for this status.
                        1 -> activity.binding.textSurface.reset()
                        // Builds six texts, each positioned relative to the one before: greeting
                        // centred, then welcome, weAre, data and thanks stacked below, and almost
                        // to the right of thanks; the build order must follow that chain.
                        2 -> {
                            val authUserInfo = viewState.authUserInfo
                            activity.binding.textSurface.reset()
                            val textSurface = activity.binding.textSurface
                            val provider = activity.infoStyle
                            // Same name rule as the congratulation: the first token of fullName
                            // after the hello string and a space, or the plain hello string with
                            // "!" when the name is null or empty.
                            val greeting: String = if (!authUserInfo.fullName.isNullOrEmpty()) {
                                if (authUserInfo.fullName?.split(" ")?.isNotEmpty()!!) {
                                    Strings.appendAndBuild(
                                        authUserInfo.fullName!!.split(" ").first(),
                                        StringBuilder().append(provider.context.getString(R.string.initializing_hello))
                                            .append(' '),
                                        '!'
                                    )
                                } else {
                                    provider.context.getString(R.string.initializing_hello) + "!"
                                }
                            } else {
                                provider.context.getString(R.string.initializing_hello) + "!"
                            }
                            // Differs from the greeting only in the separator, ", " instead of a
                            // space, between the almost string and the first name.
                            val almost: String = if (!authUserInfo.fullName.isNullOrEmpty()) {
                                if (authUserInfo.fullName?.split(" ")?.isNotEmpty()!!) {
                                    Strings.appendAndBuild(
                                        authUserInfo.fullName!!.split(" ").first(),
                                        StringBuilder().append(provider.context.getString(R.string.initializing_almost))
                                            .append(", "),
                                        '!'
                                    )
                                } else {
                                    provider.context.getString(R.string.initializing_almost) + "!"
                                }
                            } else {
                                provider.context.getString(R.string.initializing_almost) + "!"
                            }
                            // The greeting uses the big text size and is the anchor for the whole
                            // chain of positions.
                            val greetingText = TextBuilders.style(
                                TextBuilder.create(greeting).setPaint(provider.boldPaint), provider.bigTextSize, 0,
                                -16777216
                            ).setPosition(Align.SURFACE_CENTER).build()
                            // Like congratsText, it starts at alpha 0 in the accent colour and is
                            // first shown by the TransSurface and ShapeReveal pair below.
                            val welcomeText = TextBuilder.create(provider.context.getString(R.string.initializing_welcome))
                                .setPaint(provider.boldPaint).setSize(provider.textSize).setAlpha(0)
                                .setColor(ContextCompat.getColor(provider.context, R.color.colorAnalyzeAccent))
                                .setPosition(Align.BOTTOM_OF or Align.CENTER_OF, greetingText).build()
                            val weAreText = TextBuilders.style(
                                TextBuilder.create(provider.context.getString(R.string.initializing_we_are))
                                    .setPaint(provider.regularPaint), provider.textSize, 0, -16777216
                            ).setPosition(Align.BOTTOM_OF or Align.CENTER_OF, welcomeText).build()
                            val dataText = TextBuilders.style(
                                TextBuilder.create(" " + provider.context.getString(R.string.initializing_data))
                                    .setPaint(provider.regularPaint), provider.textSize, 0, -16777216
                            ).setPosition(Align.BOTTOM_OF or Align.CENTER_OF, weAreText).build()
                            val thanksText = TextBuilders.style(
                                TextBuilder.create(provider.context.getString(R.string.initializing_thanks))
                                    .setPaint(provider.boldPaint), provider.textSize, 0, -16777216
                            ).setPosition(Align.BOTTOM_OF or Align.CENTER_OF, dataText).build()
                            // Placed right of thanksText; TransSurface.toCenter later moves it to
                            // the surface centre while thanksText fades.
                            val almostText = TextBuilders.style(
                                TextBuilder.create(almost).setPaint(provider.boldPaint), provider.textSize, 0,
                                -16777216
                            ).setPosition(Align.RIGHT_OF or Align.CENTER_OF, thanksText).build()
                            // Timeline: 1000 + 800 + 300 + 1000 + 2000 + 750 + 750 + 800 + 1000 +
                            // four 1000 ms fades + 2000 + 750 + max(750, 950) + 2000 + 1000 + 200
                            // + five 1000 ms fades, about 24300 ms. The weAre and data pair blink
                            // twice and stay visible, and almostText ends hidden after three hides
                            // and two shows.
                            textSurface.play(
                                Sequential(
                                    ShapeReveal.create(greetingText, 1000, SideCut.show(1), false),
                                    Parallel(
                                        ShapeReveal.create(greetingText, 600, SideCut.hide(1), false),
                                        Sequential(
                                            Delay.duration(200),
                                            ShapeReveal.create(greetingText, 600, SideCut.show(1), false)
                                        )
                                    ),
                                    Delay.duration(300),
                                    Parallel(
                                        TransSurface(800, welcomeText, 32),
                                        ShapeReveal.create(welcomeText, 1000, SideCut.show(1), false)
                                    ),
                                    Delay.duration(2000),
                                    Parallel(
                                        TransSurface(750, weAreText, 32),
                                        Slide.showFrom(4, weAreText, 750), Alpha.hide(greetingText, 750),
                                        Alpha.hide(welcomeText, 750)
                                    ),
                                    ShapeReveal.create(dataText, 750, SideCut.show(1), false),
                                    Parallel(
                                        ShapeReveal.create(dataText, 600, SideCut.hide(1), false),
                                        Sequential(
                                            Delay.duration(200),
                                            ShapeReveal.create(dataText, 600, SideCut.show(1), false)
                                        )
                                    ),
                                    Delay.duration(1000),
                                    Parallel(Alpha.hide(weAreText, 1000), Alpha.hide(dataText, 1000)),
                                    Parallel(Alpha.show(weAreText, 1000), Alpha.show(dataText, 1000)),
                                    Parallel(Alpha.hide(weAreText, 1000), Alpha.hide(dataText, 1000)),
                                    Parallel(Alpha.show(weAreText, 1000), Alpha.show(dataText, 1000)),
                                    Delay.duration(2000),
                                    Parallel(
                                        TransSurface(750, thanksText, 32),
                                        ShapeReveal.create(thanksText, 750, SideCut.show(1), false),
                                        Alpha.hide(weAreText, 750), Alpha.hide(dataText, 750)
                                    ),
                                    Parallel(
                                        ShapeReveal.create(thanksText, 750, SideCut.hide(1), false),
                                        Sequential(
                                            Delay.duration(200),
                                            ShapeReveal.create(thanksText, 750, SideCut.show(1), false)
                                        )
                                    ),
                                    Delay.duration(2000),
                                    Parallel(
                                        Alpha.hide(thanksText, 1000), TransSurface.toCenter(almostText, 750),
                                        Slide.showFrom(1, almostText, 500)
                                    ),
                                    Delay.duration(200),
                                    Parallel(Alpha.hide(almostText, 1000)),
                                    Parallel(Alpha.show(almostText, 1000)),
                                    Parallel(Alpha.hide(almostText, 1000)),
                                    Parallel(Alpha.show(almostText, 1000)),
                                    Parallel(Alpha.hide(almostText, 1000))
                                )
                            )
                        }
                    }
                }
            }
            // No list here; the view state is bound and flushed.
            6 -> {
                val fragment = target as InsightsFragment
                val viewState = o as InsightsFragmentViewState
                fragment.binding.setItem(viewState)
                fragment.binding.executePendingBindings()
            }
            7 -> {
                val fragment = target as FriendshipListFragment
                val viewState = o as FriendshipListViewState
                val adapter = fragment.adapter!!
                // Unlike the other lists, the items are already view states and are added without
                // wrapping; a null list or null data clears the adapter.
                val itemViewStates = viewState.friendshipUserModelList?.data ?: ArrayList()
                adapter.friendshipUserViewStateList.clear()
                adapter.friendshipUserViewStateList.addAll(itemViewStates)
                adapter.notifyDataSetChanged()
                fragment.binding.setViewState(viewState)
                fragment.binding.executePendingBindings()
                // The last failed follow action decides which error is shown.
                val followError: Throwable? = viewState.friendshipUserModelList?.data?.let { items ->
                    var error: Throwable? = null
                    // Later items overwrite earlier ones, so the last errored item wins: for [ok,
                    // limit error, network error] the result is the network error; null data gives
                    // null.
                    for (item in items) {
                        if (item.friendshipUserModel.isError()) {
                            // The force-unwrap assumes isError() is true only when error is set;
                            // otherwise a NullPointerException is thrown here.
                            error = item.friendshipUserModel.error!!
                        }
                    }
                    error
                }
                // The follow-limit dialog is opened only when that last item error is a
                // FollowLimitException and the view state itself reports no error through
                // hasError().
                if (followError is FollowLimitException && !viewState.hasError()) {
                    val activity = fragment.activity
                    // A fragment detached from its activity gets no dialog, and the error is not
                    // reported in another way.
                    if (activity != null) {
                        val title: String? = fragment.getString(R.string.follow_limit_exceeded)
                        // The subtitle formats follow_limit_daily with the string "5" as its
                        // argument.
                        val subtitle: String? = fragment.getString(R.string.follow_limit_daily, "5")
                        val dialog = TorviLioDialogFragment()
                        val bundle = Bundle()
                        if (title != null) {
                            bundle.putString("KEY_BUNDLE_TITLE", title)
                        }
                        if (subtitle != null) {
                            bundle.putString("KEY_BUNDLE_SUBTITLE", subtitle)
                        }
                        // ProLaunchType.FOLLOW_LIMIT travels as a Serializable under
                        // KEY_BUNDLE_PRO_LAUNCH_TYPE next to the optional title and subtitle.
                        bundle.putSerializable("KEY_BUNDLE_PRO_LAUNCH_TYPE", ProLaunchType.FOLLOW_LIMIT)
                        DialogLauncher.show(dialog, bundle, activity, "")
                    }
                }
                // Repeats the same scan and yields the same last item error as followError above.
                val lastError: Throwable? = viewState.friendshipUserModelList?.data?.let { items ->
                    var error: Throwable? = null
                    for (item in items) {
                        if (item.friendshipUserModel.isError()) {
                            error = item.friendshipUserModel.error!!
                        }
                    }
                    error
                }
                // The toast path needs a non-limit last item error and a non-null findError(); for
                // a timeout found by both, that error is sent to Crashlytics and its message is
                // shown, or "Try again later." when the message is null.
                if (lastError != null && lastError !is FollowLimitException && viewState.findError() != null) {
                    FirebaseCrashlytics.getInstance()
                        .recordException(viewState.findError() ?: IllegalStateException("follow unfollow error"))
                    val message = viewState.findError()?.message ?: "Try again later."
                    Toast.makeText(fragment.activity, message, Toast.LENGTH_SHORT).show()
                }
            }
            // The binding is flushed before the adapter is refilled, the reverse of the list kinds
            // above; the list is taken from the view state as is.
            9 -> {
                val fragment = target as ZalsaNexFragment
                val viewState = o as ZalsaNexViewState
                fragment.binding.setViewModel(viewState)
                fragment.binding.executePendingBindings()
                val adapter = fragment.zalsaNexAdapter
                val itemViewStateList = viewState.mySecretItemViewStateList
                adapter.getItemViewStateList().clear()
                adapter.getItemViewStateList().addAll(itemViewStateList)
                adapter.notifyDataSetChanged()
            }
            // Same order as kind 9: bind, then replace the selected-user adapter's items with the
            // state's list.
            12 -> {
                val fragment = target as NotifyStoryRenravioFragment
                val viewState = o as NotifyStoryRenravioFragmentViewState
                fragment.binding.setViewState(viewState)
                fragment.binding.executePendingBindings()
                val adapter = fragment.selectedTordaRenAdapter
                val itemViewStateList = viewState.notifyStoryRenravioItemViewStateList
                adapter.itemViewStateList.clear()
                adapter.itemViewStateList.addAll(itemViewStateList)
                adapter.notifyDataSetChanged()
            }
            14 -> {
                val fragment = target as PopularFragment
                val viewState = o as PopularLikedPostViewState
                val adapter = fragment.likedPostAdapter
                val itemViewStates = ArrayList<PopularLikedPostItemViewState>()
                // likedPostResource may be null here, so a missing resource clears the list in the
                // same way as missing data.
                val likedPosts = viewState.likedPostResource?.data
                if (likedPosts != null) {
                    for (likedPost in likedPosts) {
                        itemViewStates.add(PopularLikedPostItemViewState(likedPost))
                    }
                }
                adapter.items.clear()
                adapter.items.addAll(itemViewStates)
                adapter.notifyDataSetChanged()
                fragment.binding.setViewModel(viewState)
                fragment.binding.executePendingBindings()
            }
            // Each profile viewer is wrapped one to one; null data clears the adapter.
            15 -> {
                val fragment = target as ProfileViewerFragment
                val viewState = o as ProfileViewerFragmentViewState
                val adapter = fragment.profileViewerAdapter
                val itemViewStates = ArrayList<ProfileViewerItemViewState>()
                val profileViewers = viewState.profileViewersResource.data
                if (profileViewers != null) {
                    for (profileViewer in profileViewers) {
                        itemViewStates.add(ProfileViewerItemViewState(profileViewer))
                    }
                }
                adapter.items.clear()
                adapter.items.addAll(itemViewStates)
                adapter.notifyDataSetChanged()
                fragment.binding.setViewState(viewState)
                fragment.binding.executePendingBindings()
            }
            // Only the buttons state is bound.
            16 -> {
                val dialog = target as RateUsDialogFragment
                val viewState = o as RateUsDialogViewState
                dialog.binding.setButtonsState(viewState)
                dialog.binding.executePendingBindings()
            }
            // Two adapters are refreshed from one state: search results, emptied when data is
            // null, and the search history list, copied as is.
            17 -> {
                val fragment = target as SearchFragment
                val viewState = o as SearchViewState
                val searchResultAdapter = fragment.searchResultAdapter
                val results = viewState.searchResource.data
                val resultItems = results ?: ArrayList()
                searchResultAdapter.items.clear()
                searchResultAdapter.items.addAll(resultItems)
                searchResultAdapter.notifyDataSetChanged()
                val searchHistoryAdapter = fragment.searchHistoryAdapter
                val searchHistoryViewStateList = viewState.searchHistoryViewStateList
                searchHistoryAdapter.searchHistoryViewStateList.clear()
                searchHistoryAdapter.searchHistoryViewStateList.addAll(searchHistoryViewStateList)
                searchHistoryAdapter.notifyDataSetChanged()
                fragment.binding.setViewModel(viewState)
                fragment.binding.executePendingBindings()
                // Every emission with shouldShowPremiumDialog set opens a new dialog with the same
                // title, subtitle and launch type as the follow-limit case of kind 7.
                if (viewState.shouldShowPremiumDialog) {
                    val activity = fragment.activity
                    if (activity != null) {
                        val title: String? = fragment.getString(R.string.follow_limit_exceeded)
                        val subtitle: String? = fragment.getString(R.string.follow_limit_daily, "5")
                        val dialog = TorviLioDialogFragment()
                        val bundle = Bundle()
                        if (title != null) {
                            bundle.putString("KEY_BUNDLE_TITLE", title)
                        }
                        if (subtitle != null) {
                            bundle.putString("KEY_BUNDLE_SUBTITLE", subtitle)
                        }
                        bundle.putSerializable("KEY_BUNDLE_PRO_LAUNCH_TYPE", ProLaunchType.FOLLOW_LIMIT)
                        DialogLauncher.show(dialog, bundle, activity, "")
                    }
                }
            }
            // Only the header model is bound.
            18 -> {
                val dialog = target as SessionExpiredDialogFragment
                val viewState = o as SessionExpiredDialogViewState
                dialog.binding.setHeaderModel(viewState)
                dialog.binding.executePendingBindings()
            }
            // Each sharing-time post becomes one item view state; null data clears the adapter.
            19 -> {
                val fragment = target as BestSharingTimeFragment
                val viewState = o as BestSharingTimeFragmentViewState
                val adapter = fragment.bestSharingTimeAdapter
                val itemViewStates = ArrayList<BestSharingTimeItemViewState>()
                val sharingTimes = viewState.sharingTimePostModelResource.data
                if (sharingTimes != null) {
                    for (sharingTime in sharingTimes) {
                        itemViewStates.add(BestSharingTimeItemViewState(sharingTime))
                    }
                }
                adapter.bestSharingTimeItemViewStateList.clear()
                adapter.bestSharingTimeItemViewStateList.addAll(itemViewStates)
                adapter.notifyDataSetChanged()
                fragment.binding.setItem(viewState)
                fragment.binding.executePendingBindings()
            }
            // Fills three adapters from one state after the binding is flushed: story users,
            // active stories and recent stories.
            21 -> {
                val fragment = target as StoryFragment
                val viewState = o as StoryFragmentViewState
                fragment.binding.setStoriesState(viewState)
                fragment.binding.executePendingBindings()
                val storyUserAdapter = fragment.brinoNexAdapter
                val storyUserItems = ArrayList<StoryUserItemViewState>()
                val stories = viewState.brinoNex.data
                if (stories != null) {
                    for (story in stories) {
                        // Stories without a storyUser are skipped, so three stories with one null
                        // storyUser give two rows.
                        if (story.storyUser != null) {
                            storyUserItems.add(StoryUserItemViewState(story))
                        }
                    }
                }
                storyUserAdapter.items.clear()
                storyUserAdapter.items.addAll(storyUserItems)
                storyUserAdapter.notifyDataSetChanged()
                val activeStoryAdapter = fragment.activeStoryListAdapter
                val activeStoryItems = ArrayList<ActiveStoryListItemViewState>()
                // Active stories are nested twice, as data and then storyList, and a null at
                // either level clears the adapter.
                val activeStory = viewState.activeStories.data
                if (activeStory != null) {
                    val storyList = activeStory.storyList
                    if (storyList != null) {
                        for (storyItem in storyList) {
                            activeStoryItems.add(ActiveStoryListItemViewState(storyItem))
                        }
                    }
                }
                activeStoryAdapter.items.clear()
                activeStoryAdapter.items.addAll(activeStoryItems)
                activeStoryAdapter.notifyDataSetChanged()
                val archivedStoryAdapter = fragment.recentStoryListAdapter
                val archivedStoryItems = ArrayList<ArchivedStoryListItemViewState>()
                // Each recent story is wrapped one to one; null data clears that adapter.
                val bravoRo = viewState.recentStories.data
                if (bravoRo != null) {
                    for (archivedStory in bravoRo) {
                        archivedStoryItems.add(ArchivedStoryListItemViewState(archivedStory))
                    }
                }
                archivedStoryAdapter.items.clear()
                archivedStoryAdapter.items.addAll(archivedStoryItems)
                archivedStoryAdapter.notifyDataSetChanged()
            }
            // Each entry becomes one FenmeTroItemViewState; the view state is bound through
            // setListModel.
            22 -> {
                val fragment = target as FenmeTroFragment
                val viewState = o as FenmeTroViewState
                val adapter = fragment.fenmeTroAdapter
                val itemViewStates = ArrayList<FenmeTroItemViewState>()
                val stalkers = viewState.fenmeTroResource.data
                if (stalkers != null) {
                    for (stalker in stalkers) {
                        itemViewStates.add(FenmeTroItemViewState(stalker))
                    }
                }
                adapter.items.clear()
                adapter.items.addAll(itemViewStates)
                adapter.notifyDataSetChanged()
                fragment.binding.setListModel(viewState)
                fragment.binding.executePendingBindings()
            }
            // Same pattern: wrap each liker, replace the adapter items, then bind through
            // setViewModel.
            23 -> {
                val fragment = target as DalnoTecFragment
                val viewState = o as DalnoTecFragmentViewState
                val adapter = fragment.dalnoTecAdapter
                val itemViewStates = ArrayList<DalnoTecItemViewState>()
                val likers = viewState.dalnoTecResource.data
                if (likers != null) {
                    for (liker in likers) {
                        itemViewStates.add(DalnoTecItemViewState(liker))
                    }
                }
                adapter.items.clear()
                adapter.items.addAll(itemViewStates)
                adapter.notifyDataSetChanged()
                fragment.binding.setViewModel(viewState)
                fragment.binding.executePendingBindings()
            }
            else -> onTopTorvaBexChanged(o)
        }
    }

    /**
     * Used for worker kinds 26 to 29. Each first checks isWorkDisabled and then emits Success
     * without running any job; otherwise the job's stream runs on the io scheduler, its results
     * arrive on the main thread, and the emitter is handed to a consumer built with the worker.
     */
    override fun subscribe(emitter: SingleEmitter<ListenableWorker.Result>) {
        when (kind) {
            26 -> {
                val worker = target as PritaVikWorker
                if (worker.remoteConfigDataSource.isWorkDisabled()) {
                    val result = ListenableWorker.Result.Success()
                    emitter.onSuccess(result)
                } else {
                    val gainedFollowers = worker.gainedFollowersUseCase.transform()
                    val lostFollowers = worker.lostFollowersUseCase.transform()
                    val blockedMeFollowers = worker.blockedMeFollowersUseCase.transform()
                    val lastReadTimePreferencesController = worker.lastReadTimePreferencesController
                    val torbeTraPreferencesController = worker.torbeTraPreferencesController
                    // combineLatest emits only after all three follower streams have emitted at
                    // least once, and then on each later emission of any of them;
                    // PritaVikWorkMerger, given both preference controllers, combines the latest
                    // three values.
                    Observable.combineLatest(
                        gainedFollowers, lostFollowers, blockedMeFollowers,
                        PritaVikWorkMerger(lastReadTimePreferencesController, torbeTraPreferencesController)
                    )
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(ResultConsumer(worker, emitter))
                }
            }
            27 -> {
                val worker = target as RennoTecWorker
                if (worker.remoteConfigDataSource.isWorkDisabled()) {
                    val result = ListenableWorker.Result.Success()
                    emitter.onSuccess(result)
                } else {
                    // The use case stream is passed through the RxUtils helper before
                    // ResultConsumer is subscribed with the worker and the emitter.
                    RxUtils.subscribeIoObserveMainObservable(worker.rennoTecUseCase.transform())
                        .subscribe(ResultConsumer(worker, emitter))
                }
            }
            28 -> {
                val worker = target as NotifyStoryRenravioWorker
                if (worker.remoteConfigDataSource.isWorkDisabled()) {
                    val result = ListenableWorker.Result.Success()
                    emitter.onSuccess(result)
                } else {
                    RxUtils.subscribeIoObserveMainObservable(worker.notifyStoryRenravioFollowersUseCase.transform())
                        .subscribe(ResultConsumer(worker, emitter))
                }
            }
            else -> {
                // The else branch serves kind 29; any other kind reaching subscribe fails on this
                // cast.
                val worker = target as ProfileViewerWorker
                if (worker.remoteConfigDataSource.isWorkDisabled()) {
                    val result = ListenableWorker.Result.Success()
                    emitter.onSuccess(result)
                } else {
                    // Unlike the other workers, results go to ProfileViewerConsumer, built with
                    // the worker, the emitter and 0.
                    worker.profileViewerUseCase.transform()
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(ProfileViewerConsumer(worker, emitter, 0))
                }
            }
        }
    }

    /**
     * The unchecked casts are the generic List and Resource casts of kinds 10, 13 and 20.
     */
    @Suppress("UNCHECKED_CAST")
    override fun accept(o: Any) {
        when (kind) {
            // Every status is posted to the view state; only a Completed status also records a
            // download action and scans the files.
            0 -> {
                val viewModel = target as DownloadingViewModel
                val status = o as DownloadStatus
                val completed = status is DownloadStatus.Completed
                if (completed) {
                    val store = viewModel.downloadLimitPreferencesController
                    // Read-modify-write: the whole stored wrapper is read, one action stamped with
                    // TimeUtils.now() is appended, and the wrapper is written back under
                    // "DOWNLOAD_ACTION".
                    val downloadActions = store.getDownloadActionWrapper()
                    downloadActions.downloadActionList.add(DownloadAction(TimeUtils.now()))
                    store.storage.put("DOWNLOAD_ACTION", downloadActions)
                }
                if (completed) {
                    val paths = ArrayList<String>()
                    for (item in status.items) {
                        // A null filePath becomes "", so the array has one entry per item: three
                        // items with the middle path null give ["a", "", "c"].
                        val path = item.filePath ?: ""
                        paths.add(path)
                    }
                    val context = viewModel.app
                    // Makes the downloaded files visible to the media store.
                    MediaScannerConnection.scanFile(context, paths.toTypedArray(), null) { _, _ -> }
                }
                // LiveData.setValue must run on the main thread, so the upstream stream has to
                // deliver here on that thread.
                viewModel.viewState.value = DownloadingViewState(status)
            }
            2 -> {
                val viewModel = target as PritaVikDetailViewModel
                // The current view state is force-unwrapped, so the LiveData must already hold a
                // value before this value arrives.
                val isUserPro = o as Boolean
                val viewStateLiveData = viewModel.viewState
                val viewState = viewStateLiveData.value!!
                viewStateLiveData.value = viewState.copy(isUserPro = isUserPro)
                // Only a pro user gets the last read time saved for the view model's pritaVik; the
                // flag is copied into the state either way.
                if (isUserPro) {
                    val pritaVik = viewModel.pritaVik
                    viewModel.saveLastReadTime(pritaVik)
                }
            }
            8 -> {
                val viewModel = target as AddNewSecretViewModel
                val query = o as String
                // The query is stored before the length check, so lastSearchQuery always holds the
                // latest input: "ab" gives an empty SUCCESS result, "abc" starts a search.
                viewModel.lastSearchQuery = query
                // Queries shorter than three characters are not searched.
                if (query.length < 3) {
                    val searchQuery = viewModel.lastSearchQuery
                    viewModel.updateSearchResult(searchQuery, Resource(Status.SUCCESS, ArrayList()))
                } else {
                    val searchQuery = viewModel.lastSearchQuery
                    // The subscription is added to the view model's disposables, and
                    // ResultConsumer gets the view model and the query it searched for.
                    RxUtils.addDisposable(
                        viewModel.disposables,
                        viewModel.searchUserRepository.search(searchQuery).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(ResultConsumer(viewModel, searchQuery))
                    )
                }
            }
            10 -> {
                val viewModel = target as ZalsaNexViewModel
                // Each saved user becomes one item view state, and the list is reversed: [A, B, C]
                // is shown as [C, B, A].
                val entities = o as List<SecretUserEntity>
                val itemViewStates = ArrayList<ZalsaNexItemViewState>()
                for (entity in entities) {
                    itemViewStates.add(ZalsaNexItemViewState(entity))
                }
                Collections.reverse(itemViewStates)
                // A new ZalsaNexViewState is posted each time, so an empty input list posts an
                // empty state.
                viewModel.uiStateLiveData.value = ZalsaNexViewState(itemViewStates)
            }
            11 -> {
                val viewModel = target as AddNewNotifyStoryRenravioDialogViewModel
                val query = o as String
                // Same flow as kind 8, using searchQuery: under three characters an empty SUCCESS
                // result is set, otherwise the repository is searched.
                viewModel.searchQuery = query
                // Queries shorter than three characters are not searched.
                if (query.length < 3) {
                    val searchQuery = viewModel.searchQuery
                    viewModel.updateSearchResult(searchQuery, Resource(Status.SUCCESS, ArrayList()))
                } else {
                    val searchQuery = viewModel.searchQuery
                    // Tracked in the view model's disposables; the consumer receives the view
                    // model and the query being searched.
                    RxUtils.addDisposable(
                        viewModel.disposables,
                        viewModel.searchUserRepository.search(searchQuery).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(ResultConsumer(viewModel, searchQuery))
                    )
                }
            }
            13 -> {
                val viewModel = target as NotifyStoryRenravioViewModel
                // Same as kind 10: wrap each user, reverse the order, and post a fresh view state.
                val entities = o as List<RenravioUserEntity>
                val itemViewStates = ArrayList<NotifyStoryRenravioItemViewState>()
                for (entity in entities) {
                    itemViewStates.add(NotifyStoryRenravioItemViewState(entity))
                }
                Collections.reverse(itemViewStates)
                viewModel.viewState.value = NotifyStoryRenravioFragmentViewState(itemViewStates)
            }
            20 -> {
                val viewModel = target as BestSharingTimeViewModel
                // The resource is wrapped as is, so its status and data, including null, go
                // straight to the fragment's state.
                val resource = o as Resource<List<SharingTimeItem>>
                val viewStateLiveData = viewModel.viewState
                viewStateLiveData.value = BestSharingTimeFragmentViewState(resource)
            }
            else -> {
                // Serves kind 25 and any other kind not listed in accept; the incoming value is
                // ignored and owner.q is invoked only when it is not null.
                val owner = target as k_2
                val callback = owner.q
                callback?.invoke()
            }
        }
    }
}
