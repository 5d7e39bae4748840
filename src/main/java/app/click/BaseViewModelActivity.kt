/*
 * Base activity that, once super.onCreate returns, fetches the subclass's ViewModel through the
 * injected factory. The factory must therefore already be injected at that point, and viewModel
 * stays unset until then.
 */
package app.click

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import injection.DaggerInjectingActivity
import javax.inject.Inject

abstract class BaseViewModelActivity<VM : ViewModel> :
    DaggerInjectingActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var viewModel: VM

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel =
            ViewModelProvider(this, viewModelFactory)[getViewModelClass()]
    }


    abstract fun getViewModelClass(): Class<VM>
}
