package app.notify.followers

data class PritaVikWorkResult(
    val gainedFollowerCount : Int,
    val lostFollowerCount : Int,
    val blockedMeFollowerCount : Int)
{

}
