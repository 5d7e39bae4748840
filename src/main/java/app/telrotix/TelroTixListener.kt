package app.telrotix

import app.initialstate.InitialDataState
import app.resource.Status
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import java.util.concurrent.TimeUnit

/**
 * Receives the combined status of the first follower and following load (UserMapper.RESOURCE_STATE
 * maps each combined resource to its status). Every state is shown;
 * on success the load is recorded as done (KEY_INITIAL_DATA_STATE, which the launcher reads), and
 * once the congratulation animation has played the state is posted again as finished, which
 * moves on to the main screen.
 */
class TelroTixListener(private val viewModel: TelroTixViewModel, private val kind: Int) : Consumer<Any> {
    override fun accept(value: Any) {
        val status = value as Status
        viewModel.viewStateLiveData.value = TelroTixViewState(viewModel.authUserInfo, status)
        if (status == Status.SUCCESS) {
            viewModel.initialDataStatePreferencesController.state.put("KEY_INITIAL_DATA_STATE", InitialDataState(true))
            viewModel.disposables.add(
                Observable.timer(CONGRATS_ANIMATION_MILLIS, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        viewModel.viewStateLiveData.value =
                            TelroTixViewState(viewModel.authUserInfo, status, true)
                    }
            )
        }
    }

    companion object {
        // The length of the congratulation sequence ObserverDispatcher plays on success (about 5.1 s).
        const val CONGRATS_ANIMATION_MILLIS = 5100L
    }
}
