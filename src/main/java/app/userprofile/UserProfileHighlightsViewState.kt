/*
 * State holding the highlights Resource as one value-compared object.
 */
package app.userprofile

import app.resource.Resource
import com.talmetec.inreports.data.remote.highlights.model.UserHighlightsResponse

data class UserProfileHighlightsViewState(@JvmField val userHighlightsResource: Resource<UserHighlightsResponse>)
