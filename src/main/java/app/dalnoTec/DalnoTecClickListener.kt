package app.dalnoTec

import android.view.View

/**
 * Written for the build: the top-likers screen's buttons. Kind 0 goes back; 1 and 2 open the pro
 * paywall.
 */
class DalnoTecClickListener(val fragment: DalnoTecFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (kind == 0) fragment.goBack() else fragment.showProLaunch()
    }
}
