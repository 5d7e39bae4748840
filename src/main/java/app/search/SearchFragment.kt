/*
 * Runs the user search screen. The fragment inflates a layout with two lists, one for search
 * history and one for search results, and forwards each typed text change to the view model's
 * query subject. The view model's view state is observed through ObserverDispatcher. Row clicks
 * report an analytics event, hide the keyboard and open the user's profile. Result clicks also
 * record the user in history, and follow clicks start a follow or unfollow request whose result is
 * passed to FollowResultConsumer. onCreateView must run before onViewCreated, because binding is
 * lateinit and is set there.
 */
package app.search

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsEventWrapper
import app.analytics.ContentEventType
import app.analytics.InReportsAnalytics
import app.binding.FormScreenBinding
import app.click.BaseFragment
import app.common.CommonUtils
import app.downloading.ObserverDispatcher
import app.friendship.list.FriendshipUserModel
import app.friendship5.FriendshipUpdateSource
import app.pages.DispatchTask as FollowResultConsumer
import app.widget.FragmentTouchListener
import app.widget.SimpleTextWatcher
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import app.resource.Resource
import app.secret.user.StateMapper
import app.stories2.ResponseMapper
import com.talmetec.inreports.data.remote.search.model.UserFriendshipStatus
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.userprofile.UserProfileFragment
import app.util.AppUtils
import com.talmetec.inreports.R

class SearchFragment : BaseFragment<SearchFragmentViewModel>() {

    lateinit var binding: FormScreenBinding
    lateinit var searchHistoryAdapter: SearchHistoryAdapter
    lateinit var searchResultAdapter: SearchResultAdapter
    override fun getViewModelClass(): Class<SearchFragmentViewModel>
         = SearchFragmentViewModel::class.java
    override fun getScreenName(): String
         = "SearchFragment"

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The observer is tied to viewLifecycleOwner, so it stops when the view is destroyed even
        // if the fragment instance stays alive.
        viewModel2.viewState.observe(viewLifecycleOwner, ObserverDispatcher(this))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment host attaches the returned root view itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_search, container, false)
        return binding.root
    }


    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Both adapters are rebuilt each time the view is created. Their listeners are assigned
        // before setAdapter, because SearchResultAdapter copies its callbacks into each view
        // holder when the holder is created.
        searchHistoryAdapter = SearchHistoryAdapter()
        searchResultAdapter = SearchResultAdapter()
        searchHistoryAdapter.onItemClickListener = { searchHistoryItemViewState ->
            val event = AnalyticsEvent()
            event.params.put("event_name", "searchHistoryUserClicked")
            event.params.put("item_id", "true")
            InReportsAnalytics.report(AnalyticsEventWrapper(
                ContentEventType.SELECT_CONTENT, "", event, null))
            activity?.let {
                CommonUtils.hideKeyboard(it)
            }
            navigateToFragment(UserProfileFragment.newInstance(
                searchHistoryItemViewState.searchedUserEntity.userId))
        }

        // Removing a history entry does not delete the row. It marks the user as hidden from
        // history, and the history stream in the view model then emits the shorter list. The
        // subscription belongs to the view model's disposables, so it outlives this view.
        searchHistoryAdapter.onItemRemoveListener = { searchHistoryItemViewState ->
            val viewModel = viewModel2
            AppUtils.addDisposable(viewModel.disposables, AppUtils.subscribeIoObserveMainCompletable(
                viewModel.searchUserRepository.searchedUserRepository.searchedUserDao.updateShowInHistory(
                    searchHistoryItemViewState.searchedUserEntity.userId, false)).subscribe())
        }
        binding.firstList.setAdapter(searchHistoryAdapter)


        searchResultAdapter.onUserClickListener = { searchFragmentItemViewState ->
            val event = AnalyticsEvent()
            event.params.put("event_name", "searchUserClicked")
            event.params.put("item_id", "true")
            InReportsAnalytics.report(AnalyticsEventWrapper(
                ContentEventType.SELECT_CONTENT, "", event, null))
            activity?.let {
                CommonUtils.hideKeyboard(it)
            }
            // The opened user goes into the search history (StateMapper case 5, ResponseMapper case 9).
            AppUtils.addDisposable(viewModel2.disposables, AppUtils.subscribeIoObserveMainCompletable(
                Single.just(searchFragmentItemViewState.searchUserModel).map(StateMapper.SEARCH_TO_USER)
                    .flatMapCompletable { ResponseMapper(viewModel2.searchUserRepository).apply(it) as Completable }).subscribe())
            navigateToFragment(UserProfileFragment.newInstance(
                searchFragmentItemViewState.searchUserModel.pk))
        }
        // The row is looked up again by pk in the current view state rather than trusting the
        // clicked copy. If the results changed and the user is no longer listed, the click does
        // nothing.
        searchResultAdapter.onFollowClickListener = { searchFragmentItemViewState ->
            val viewModel = viewModel2
            val userId = searchFragmentItemViewState.searchUserModel.pk
            val itemViewState = viewModel.viewState.value?.searchResource?.data
                ?.firstOrNull { it.searchUserModel.pk == userId }
            if (itemViewState != null) {
                val searchUserModel = itemViewState.searchUserModel
                val friendshipUserModel = FriendshipUserModel(searchUserModel.pk,
                    searchUserModel.userName, searchUserModel.fullName, searchUserModel.isPrivate,
                    searchUserModel.profilePicId, searchUserModel.profilePicUrl,
                    searchUserModel.isVerified, searchUserModel.friendshipStatus?.following,
                    false, false)
                // Follow unless the user is already followed or a follow request is pending
                val shouldFollow = searchUserModel.friendshipStatus?.following != true &&
                        searchUserModel.friendshipStatus?.outgoingRequest != true
                // The mode passed is 0 to follow and 1 otherwise. For example, following = null
                // and outgoingRequest = null give shouldFollow true and mode 0. outgoingRequest =
                // true gives mode 1, which cancels or unfollows.
                val friendshipObservable = Observable.create(FriendshipUpdateSource(
                    viewModel.myFriendshipRepository, friendshipUserModel, if (shouldFollow) 0 else 1))
                // FollowResultConsumer reads the answer's data as the server's friendship status.
                val statusObservable = friendshipObservable.map { r -> Resource(r.status, r.data?.let {
                    // Only following, followedBy, isPrivate and outgoingRequest carry over; the
                    // other three status fields are null. Status and throwable pass through
                    // unchanged.
                    UserFriendshipStatus(it.following, it.followedBy, it.isPrivate, null, it.outgoingRequest, null, null) }, r.throwable) }
                // The request runs on the IO scheduler and the consumer runs on the main thread,
                // so it can update view state directly.
                AppUtils.addDisposable(viewModel.disposables,
                    statusObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                        FollowResultConsumer(viewModel, itemViewState, userId)))
            }
        }
        binding.secondList.setAdapter(searchResultAdapter)


        binding.inputField.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(editable: Editable?) {
                // Every change publishes the whole current text. The view model's debounce reduces
                // this to one search per pause in typing.
                val query = editable.toString()
                viewModel2.queryPublisher.onNext(query)
            }
        })


        binding.secondList.setOnTouchListener(FragmentTouchListener(this))
        // The action button uses code initialPosition (0), which focuses the input and raises the
        // keyboard. The clear icon uses code 1, which empties the query.
        binding.actionButton.setOnClickListener(SearchFragmentClickListener(this, initialPosition))
        binding.clearIcon.setOnClickListener(SearchFragmentClickListener(this, 1))
    }

    companion object {
        /**
         * Doubles as the click-type code that SearchFragmentClickListener compares against.
         */
        val initialPosition = 0
    }
}
