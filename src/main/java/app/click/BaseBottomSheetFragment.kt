/*
 * Base for bottom-sheet dialogs that receive Dagger injection and own a typed ViewModel. onAttach
 * injects the fields first, and onCreate then uses the injected factory to fetch the subclass's
 * ViewModel class from a provider scoped to this fragment, so viewModel can be read only after
 * onCreate. Child fragments are injected through the same dispatching injector that this fragment
 * receives.
 */
package app.click

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.android.support.AndroidSupportInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject

abstract class BaseBottomSheetFragment<VM : ViewModel> :
    BottomSheetDialogFragment(), HasAndroidInjector {

    lateinit var viewModel: VM
        private set

    /** The name the Java click listeners read viewModel by (as on BaseFragment). */
    val viewModel3: VM get() = viewModel

    @Inject
    lateinit var childFragmentInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun onAttach(context: Context) {
        // Injection must happen before super.onAttach, so that viewModelFactory and
        // childFragmentInjector are set before any later lifecycle step or child fragment reads
        // them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The provider is scoped to this fragment, so the same instance comes back after a
        // configuration change until the fragment is finally destroyed.
        viewModel =
            ViewModelProvider(this, viewModelFactory)[getViewModelClass()]
    }

    override fun androidInjector(): AndroidInjector<Any> {
        return childFragmentInjector
    }

    abstract fun getViewModelClass(): Class<VM>
}
