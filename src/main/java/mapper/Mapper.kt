/*
 * Converts remote objects to entities; mapAll maps each, keeping order.
 */
package mapper

interface Mapper<in Remote, out Entity> {
    fun map(remote: Remote): Entity

    fun mapAll(remoteList: List<Remote>): List<Entity> {
        return remoteList.map { remote ->
           this.map(remote)
        }
    }
}
