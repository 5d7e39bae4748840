package app.inreports

import android.content.SharedPreferences
import app.dispatch.ActionDispatcher
import app.transform.Transformer
import com.talmetec.inreports.data.db.InReportsDatabase
import core.util.UnitObject

class InReportsLocalDataSource(val sharedPreferences: SharedPreferences, val inReportsDatabase: InReportsDatabase) :
    Transformer {

    /**
     * The argument must be a UnitObject; anything else fails the cast with ClassCastException. The
     * work runs through a dispatcher bound to this source.
     */
    override fun transform(o: Any): dh.a_2 {
        val params = o as UnitObject
        val dispatcher = ActionDispatcher(this)
        val completable = bi.a_2.b(oh.b_2(dispatcher))
        return completable
    }

}
