package app.userinfo

import app.userinfo2.UserInfoRemoteDataSource

/**
 * Holds the remote data source passed at construction and exposes it unchanged.
 */
class UserInfoHolder(val userInfoRemoteDataSource: UserInfoRemoteDataSource)
