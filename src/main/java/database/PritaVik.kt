package database

/**
 * Enum representing the different states of a follower entity.
 *
 * @property value A string representation of the follower state.
 */
enum class PritaVik(val value: String) {
    /**
     * Each value string matches its constant name exactly.
     */
    GAINED("GAINED"),
    LOST("LOST"),
    BLOCKED_ME("BLOCKED_ME")
}
