package app.storyviewer2

/**
 * Pager tab order comes from TorvaBexPagerAdapter.getItem, not from declaration order.
 */
enum class ViewersListType {
    ALL_VIEWERS,
    NOT_FOLLOWING_ME,
    I_AM_NOT_FOLLOWING,
    FIRST_VIEWERS,
    NOT_VIEWED_YET
}
