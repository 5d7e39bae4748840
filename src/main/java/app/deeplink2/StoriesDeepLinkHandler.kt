package app.deeplink2

import app.deeplink.DeepLinkData
import app.deeplink.DeepLinkHandler
import com.talmetec.inreports.ui.main.MainActivity

class StoriesDeepLinkHandler : DeepLinkHandler {
    override fun canHandle(data: DeepLinkData): Boolean {
        // Exact, case-sensitive comparison; variants such as an uppercase scheme are not handled.
        return "inreports://stories" == data.deepLinkUrl
    }

    override fun handle(activity: MainActivity, data: DeepLinkData) {
        activity.navigateToTab(1)
    }
}
