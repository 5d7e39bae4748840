package app.errors

import error.AppException

/** The daily follow/unfollow limit of a user without subscription is reached. */
class FollowLimitException : AppException()
