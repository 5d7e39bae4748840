package app.deeplink2

import app.deeplink.DeepLinkData
import app.deeplink.DeepLinkHandler
import com.talmetec.inreports.ui.main.MainActivity

class AnalyzeDeepLinkHandler : DeepLinkHandler {
    override fun canHandle(data: DeepLinkData): Boolean {
        // Whole-string, case-sensitive match; a trailing slash or query string does not match.
        return "inreports://analyze" == data.deepLinkUrl
    }

    override fun handle(activity: MainActivity, data: DeepLinkData) {
        activity.navigateToTab(0)
    }
}
