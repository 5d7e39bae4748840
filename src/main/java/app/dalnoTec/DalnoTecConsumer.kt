package app.dalnoTec

import app.likers2.TopLikerUser
import app.resource.Resource
import io.reactivex.functions.Consumer

/**
 * Written for the build: puts one emission into the top-likers state. Kind 1 is the likers
 * resource; 0 and 2 are the pro flag.
 */
class DalnoTecConsumer(val viewModel: DalnoTecViewModel, val kind: Int) : Consumer<Any> {
    @Suppress("UNCHECKED_CAST")
    override fun accept(value: Any) {
        val state = viewModel.currentState
        viewModel.viewState.value = if (kind == 1) state.copy(dalnoTecResource = value as Resource<List<TopLikerUser>>)
        else state.copy(isUserPro = value as Boolean)
    }
}
