package app.pritavik.ui

/**
 * PritaVikDetailFragment's module: PritaVikArgumentProvider built with it provides the follower
 * state (KEY_BUNDLE_FOLLOWER_STATE) from the fragment's arguments.
 */
class PritaVikDetailModule
