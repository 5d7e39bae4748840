/*
 * Holds one NotifyStoryRenravioUserDao so it can be passed as a single object.
 */
package app.renravio

class StoryRenravioUserDaoHolder constructor(val notifyStoryRenravioUserDao: NotifyStoryRenravioUserDao)
