package app.dispatch

import app.resource.Resource
import io.reactivex.functions.Predicate

/**
 * Top likers: keeps each post's likers result once it is final (loaded or failed).
 */
object LikersFilter : Predicate<Resource<*>> {
    override fun test(resource: Resource<*>): Boolean = resource.isComplete()
}
