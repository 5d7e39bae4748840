package app.dispatch

import app.resource.Resource
import io.reactivex.functions.Predicate

/**
 * Top likers: the posts' likers are collected while they load; the first failure ends the run.
 */
object LikersTransform : Predicate<Resource<*>> {
    override fun test(resource: Resource<*>): Boolean = resource.isSuccess()
}
