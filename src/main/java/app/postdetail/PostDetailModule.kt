package app.postdetail

/**
 * PostDetailFragment's module: PritaVikArgumentProvider built with it provides the post
 * (KEY_BUNDLE_POST_DETAIL_DATA) from the fragment's arguments.
 */
class PostDetailModule
