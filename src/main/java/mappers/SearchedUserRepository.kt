package mappers

import dh.a_2

class SearchedUserRepository constructor(
    private val searchedUserDao: SearchedUserDao
) {

    fun saveSearchedUser(searchedUser: SearchedUser): a_2 {
        // Combines the insert with setting showInHistory to true for the same userId.
        return searchedUserDao
            .insertSearchedUser(searchedUser)
            .c(
                searchedUserDao.updateShowInHistory(
                    searchedUser.userId,
                    true
                )
            )
            .p(ci.a_2.c)
    }
}
