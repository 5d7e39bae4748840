/*
 * The fragment writes currentUserId and observes selectedUserId and events to move the pager.
 */
package tormevex

import androidx.lifecycle.MutableLiveData as q_2
import app.click.DisposableViewModel

class TormeVexViewModel : DisposableViewModel() {
    lateinit var tormeVexData: TormeVexData
    @JvmField
    val currentUserId: q_2<String> = q_2()
    val selectedUserId: q_2<String> = q_2()
    val events: q_2<TormeVexEvent> = q_2()
}
