package app.ui.home

/**
 * MySecretDetailFragment's module: PritaVikArgumentProvider built with it provides the secret user
 * (KEY_BUNDLE_MY_SECRET_ENTITY) from the fragment's arguments.
 */
class MySecretDetailModule
