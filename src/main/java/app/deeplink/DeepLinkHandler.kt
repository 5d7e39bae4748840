/*
 * Tests whether a deep link fits, then acts on it in MainActivity.
 */
package app.deeplink

import com.talmetec.inreports.ui.main.MainActivity

interface DeepLinkHandler {
    fun canHandle(deepLinkData: DeepLinkData): Boolean

    fun handle(activity: MainActivity, deepLinkData: DeepLinkData)
}
