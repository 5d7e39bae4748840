package app.deeplink2

import app.deeplink.DeepLinkData
import app.deeplink.DeepLinkHandler
import com.talmetec.inreports.ui.main.MainActivity

class SearchDeepLinkHandler : DeepLinkHandler {
    override fun canHandle(data: DeepLinkData): Boolean {
        // Exact match, so this handler never sees parameters; handle ignores data.
        return "inreports://search" == data.deepLinkUrl
    }

    override fun handle(activity: MainActivity, data: DeepLinkData) {
        activity.navigateToTab(2)
    }
}
