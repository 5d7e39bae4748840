/*
 * Holds the three per-category counts that PritaVikWorkMerger.buildResult computes.
 */
package app.notify.followers

data class PritaVikWorkResult(
    @JvmField
    val gainedFollowerCount : Int,
    @JvmField
    val lostFollowerCount : Int,
    @JvmField
    val blockedMeFollowerCount : Int)
{

}
