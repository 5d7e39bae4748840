package app.notifystalked

import app.dispatch.ActionDispatcher
import app.renravio.StoryRenravioUser
import app.renravio.StoryRenravioUserDaoHolder
import app.resource.Resource
import io.reactivex.ObservableEmitter

/**
 * The "notify me when they view my story" watch list, stored in
 * notify_story_renravio_user_entity.
 */
class NotifyStoryRenravioRepository(@JvmField val storyRenravioUserDaoHolder: StoryRenravioUserDaoHolder) {

    /**
     * Source of Observable.create: LOADING, then the stored users, distinct by user id and not
     * deleted (ActionDispatcher kind 18).
     */
    fun getRenravioUsers(emitter: ObservableEmitter<Resource<List<StoryRenravioUser>>>) {
        ActionDispatcher(this).subscribe(emitter)
    }
}
