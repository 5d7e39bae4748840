/*
 * Wraps one StoryRenravioUser; the fragment's delete action reads its userId.
 */
package app.notify.storystalked

import app.renravio.StoryRenravioUser

class NotifyStoryRenravioItemViewState(val renravioUserEntity : StoryRenravioUser) {

}
