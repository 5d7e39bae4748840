package app.deeplink2

import app.deeplink.DeepLinkData
import app.deeplink.DeepLinkHandler
import com.talmetec.inreports.ui.main.MainActivity

class SettingsDeepLinkHandler : DeepLinkHandler {
    override fun canHandle(data: DeepLinkData): Boolean {
        return "inreports://settings" == data.deepLinkUrl
    }

    override fun handle(activity: MainActivity, data: DeepLinkData) {
        // Index 4, the highest of the tab indices these five handlers use.
        activity.navigateToTab(4)
    }
}
