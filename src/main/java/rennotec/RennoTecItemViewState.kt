/*
 * Wraps one DraleRaModel as the state bound to a single list row.
 */
package rennotec

import app.dralera.DraleRaModel

data class RennoTecItemViewState(@JvmField val draleRaModel: DraleRaModel)
