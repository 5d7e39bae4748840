/*
 * Provides a Completable whose work is carried out by an ActionDispatcher built around this
 * object, with the shared preferences and the InReports database available as public fields.
 */
package app.inreports

import android.content.SharedPreferences
import app.dispatch.ActionDispatcher
import app.transform.Transformer
import com.talmetec.inreports.data.db.InReportsDatabase
import io.reactivex.Completable
import kotlin.Unit as UnitObject

class InReportsLocalDataSource(@JvmField val sharedPreferences: SharedPreferences, @JvmField val inReportsDatabase: InReportsDatabase) :
    Transformer<Any, Completable> {

    override fun transform(o: Any?): Completable {
        // Any input other than Unit throws ClassCastException.
        val params = o as UnitObject
        val dispatcher = ActionDispatcher(this)
        // Completable.create is lazy: the dispatcher runs once per subscription, not here.
        val completable = Completable.create(dispatcher)
        return completable
    }

}
