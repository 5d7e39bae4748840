/*
 * A no-argument callback that does nothing when it is invoked.
 */
package app.peopleview

object PeopleViewTertiaryNoopAction : () -> Unit {
    override fun invoke() {
        
    }
}
