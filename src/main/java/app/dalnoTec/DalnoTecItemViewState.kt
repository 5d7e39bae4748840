/*
 * Row state wrapping one TopLikerUser; the fragment reads its userId on click.
 */
package app.dalnoTec

import app.likers2.TopLikerUser

data class DalnoTecItemViewState(@JvmField val topLikerUser: TopLikerUser)
