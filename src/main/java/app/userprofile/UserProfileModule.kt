package app.userprofile

/**
 * UserProfileFragment's module: PritaVikArgumentProvider built with it provides the user id
 * (KEY_BUNDLE_USER_ID) from the fragment's arguments.
 */
class UserProfileModule
