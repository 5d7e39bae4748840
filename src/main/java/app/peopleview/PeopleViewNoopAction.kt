/*
 * A no-argument callback that does nothing when it is invoked.
 */
package app.peopleview

object PeopleViewNoopAction : () -> Unit {
    override fun invoke() {
    }
}
