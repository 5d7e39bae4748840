package app.popular

/**
 * PopularFragment's module: PritaVikArgumentProvider built with it provides the ranking type
 * (KEY_BUNDLE_POPULAR_TYPE) from the fragment's arguments.
 */
class PopularModule
