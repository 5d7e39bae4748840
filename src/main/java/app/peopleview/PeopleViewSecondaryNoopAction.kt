/*
 * A no-argument callback that does nothing when it is invoked.
 */
package app.peopleview

object PeopleViewSecondaryNoopAction : () -> Unit {
    override fun invoke() {
    }
}
