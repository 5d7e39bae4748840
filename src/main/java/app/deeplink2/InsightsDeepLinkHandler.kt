package app.deeplink2

import app.deeplink.DeepLinkData
import app.deeplink.DeepLinkHandler
import com.talmetec.inreports.ui.main.MainActivity

class InsightsDeepLinkHandler : DeepLinkHandler {
    override fun canHandle(data: DeepLinkData): Boolean {
        return "inreports://insights" == data.deepLinkUrl
    }

    override fun handle(activity: MainActivity, data: DeepLinkData) {
        // Tab indices are hard-coded per handler; reordering tabs means updating each one.
        activity.navigateToTab(3)
    }
}
