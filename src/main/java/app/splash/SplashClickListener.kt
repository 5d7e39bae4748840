package app.splash

import android.content.Intent
import android.net.Uri
import android.view.View
import app.auth.AuthActivityConfig
import com.talmetec.inreports.ui.auth.AuthWebViewActivity
import com.talmetec.inreports.ui.auth.LoginMode
import com.talmetec.inreports.ui.splash.SplashActivity

/**
 * Flag 0 (the centre of the welcome screen) opens the web sign-in for a first login; any other
 * flag (the privacy text) opens the privacy policy page.
 */
class SplashClickListener(private val activity: SplashActivity, private val flag: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (flag) {
            0 -> {
                val intent = Intent(activity, AuthWebViewActivity::class.java)
                intent.putExtra("KEY_BUNDLE_AUTH_TYPE", AuthActivityConfig(LoginMode.INITIAL_LOGIN))
                activity.startActivity(intent)
            }
            else -> activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(PRIVACY_POLICY_URL)))
        }
    }

    companion object {
        // The paywall's privacy-policy address (PurchaseClickListener); like it, a placeholder.
        const val PRIVACY_POLICY_URL = "https://files.example/privacypolicy.html"
    }
}
