/*
 * Wraps the JsonPreferenceStore typed to RateUsActionData, exposed as a Java field.
 */
package app.rateus

import preferences.JsonPreferenceStore

class RateUsActionDataHolder(
  @JvmField
  val store: JsonPreferenceStore<RateUsActionData>
)
