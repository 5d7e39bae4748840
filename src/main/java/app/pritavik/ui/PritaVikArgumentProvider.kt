/*
 * Supplies a fragment's launch argument, read from its Bundle, to dependency injection, with one
 * provider per screen. Each public constructor fixes an id from 0 to 5. get uses that id to pick
 * the fragment type, the Bundle key, and whether the value is Serializable, Parcelable or a
 * String. The fragment is fetched from the wrapped provider on every get call, so its arguments
 * must already be set by then.
 */
package app.pritavik.ui

import app.friendship.FriendshipListFragment
import app.friendship.FriendshipListModule
import app.friendship.MyFriendshipState
import app.popular.PopularFragment
import app.popular.PopularModule
import app.popular.PopularType
import app.postdetail.PostDetailModule
import app.postdetail.PostDetailFragment as PostDetailViewPagerFragment
import app.secret.user.User
import app.ui.home.MySecretDetailFragment
import app.ui.home.MySecretDetailModule
import app.userprofile.UserProfileFragment
import app.userprofile.UserProfileModule
import database.PritaVik
import javax.inject.Provider
import postdetail.PostDetailData

class PritaVikArgumentProvider private constructor(
    private val id: Int, private val module: Any, private val fragmentProvider: Provider<*>
) : Provider<Any?> {

    /**
     * In branches 0 to 4, the cast or the !! throws when the fragment has no arguments or the key
     * is missing; only the else branch has a default.
     */
    override fun get(): Any? {
        when (id) {
            0 -> {
                val pritaVikDetailFragment = fragmentProvider.get() as PritaVikDetailFragment
                return pritaVikDetailFragment.arguments?.getSerializable("KEY_BUNDLE_FOLLOWER_STATE") as PritaVik
            }
            1 -> {
                val friendshipListFragment = fragmentProvider.get() as FriendshipListFragment
                return friendshipListFragment.arguments?.getSerializable("KEY_BUNDLE_FRIENDSHIP_STATE") as MyFriendshipState
            }
            2 -> {
                val mySecretDetailFragment = fragmentProvider.get() as MySecretDetailFragment
                return mySecretDetailFragment.arguments?.getParcelable<User>("KEY_BUNDLE_MY_SECRET_ENTITY")!!
            }
            3 -> {
                val popularFragment = fragmentProvider.get() as PopularFragment
                return popularFragment.arguments?.getSerializable("KEY_BUNDLE_POPULAR_TYPE") as PopularType
            }
            4 -> {
                val postDetailViewPagerFragment = fragmentProvider.get() as PostDetailViewPagerFragment
                return postDetailViewPagerFragment.arguments?.getParcelable<PostDetailData>("KEY_BUNDLE_POST_DETAIL_DATA")!!
            }
            else -> {
                val userProfileFragment = fragmentProvider.get() as UserProfileFragment
                // Only id 5 reaches this branch, because the private constructor is called just by
                // the six secondary ones. A missing Bundle or key yields an empty user id.
                return userProfileFragment.arguments?.getString("KEY_BUNDLE_USER_ID", "") ?: ""
            }
        }
    }

    /**
     * The module's type selects the overload, and so the id that get switches on.
     */
    constructor(b: PritaVikDetailModule, c: Provider<PritaVikDetailFragment>) : this(0, b, c)
    constructor(b: FriendshipListModule, c: Provider<FriendshipListFragment>) : this(1, b, c)
    constructor(b: MySecretDetailModule, c: Provider<MySecretDetailFragment>) : this(2, b, c)
    constructor(b: PopularModule, c: Provider<PopularFragment>) : this(3, b, c)
    constructor(b: PostDetailModule, c: Provider<PostDetailViewPagerFragment>) : this(4, b, c)
    constructor(b: UserProfileModule, c: Provider<UserProfileFragment>) : this(5, b, c)
}
