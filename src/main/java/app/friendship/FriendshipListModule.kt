package app.friendship

/**
 * FriendshipListFragment's module: PritaVikArgumentProvider built with it provides the friendship
 * mode (KEY_BUNDLE_FRIENDSHIP_STATE) from the fragment's arguments.
 */
class FriendshipListModule
