/*
 * Selects which of five friendship lists sync loads and shows.
 */
package app.friendship

enum class MyFriendshipState {
    ALL_FOLLOWING,
    ALL_FOLLOWER,
    NOT_FOLLOWING_ME_BACK,
    I_AM_NOT_FOLLOWING_BACK,
    FOLLOWING_EACH
}
