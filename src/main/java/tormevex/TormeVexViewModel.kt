package tormevex

import androidx.lifecycle.MutableLiveData
import app.click.DisposableViewModel

class TormeVexViewModel : DisposableViewModel() {
    /**
     * Set in the fragment's onCreate; reading it earlier throws.
     */
    lateinit var tormeVexData: TormeVexData
    @JvmField
    val currentUserId: MutableLiveData<String> = MutableLiveData()
    val selectedUserId: MutableLiveData<String> = MutableLiveData()
    val events: MutableLiveData<TormeVexEvent> = MutableLiveData()
}
