package auth

/**
 * The signed-in account, as stored under KEY_AUTH_USER_INFO. Sign-in (AuthResultConsumer) builds
 * it from the current user with all eighteen values; the fields after accountType are stored as
 * sign-in gives them (false, 0 or "") and no reader uses them. Readers use userId, userName (also
 * as username), fullName, profilePicUrl and displayName.
 */
data class AuthUserInfo(
    @JvmField val userId: String,
    val userName: String,
    val fullName: String,
    val isPrivate: Boolean,
    @JvmField val profilePicUrl: String,
    val profilePicId: String,
    val isVerified: Boolean,
    val hasAnonymousProfilePicture: Boolean,
    val hasHighlightReels: Boolean?,
    val isBusiness: Boolean,
    val accountType: Int,
    val showBestiesBadge: Boolean?,
    val bestiesCount: Int,
    val isUserNotFound: Boolean?,
    val biography: String,
    val externalUrl: String,
    val mediaCount: Int,
    val fetchedTime: Long
) {
    constructor(userId: String, userName: String, fullName: String, profilePicUrl: String) :
        this(userId, userName, fullName, false, profilePicUrl, "", false, false, false, false, 0,
            false, 0, false, "", "", 0, 0L)

    val username: String
        get() = userName

    /** The full name, or null when the account has none (readers then fall back to the user name). */
    val displayName: String?
        get() = fullName.ifEmpty { null }
}
