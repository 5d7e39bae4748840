package auth

/**
 * The signed-in account, as stored under KEY_AUTH_USER_INFO. Holds the members its readers use
 * so far; sign-in (AuthResultConsumer) builds it from the current user.
 */
data class AuthUserInfo(
    @JvmField val userId: String,
    val userName: String,
    val fullName: String,
    val profilePicUrl: String
)
