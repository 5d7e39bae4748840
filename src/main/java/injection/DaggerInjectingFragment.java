/*
 * Base fragment that is injected when it attaches and then serves its own androidInjector to any
 * fragments nested inside it.
 */
package injection;

import android.content.Context;

import androidx.fragment.app.Fragment;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;
import dagger.android.support.AndroidSupportInjection;

import javax.inject.Inject;

/**
 * A fragment that performs injection when it is attached.
 */
public abstract class DaggerInjectingFragment extends Fragment implements HasAndroidInjector {

  @Inject
  public DispatchingAndroidInjector<Object> androidInjector;

  @Override
  public void onAttach(Context context) {
    // Runs before super.onAttach so that @Inject fields, androidInjector among them, are set
    // before any attach logic or child fragment uses them.
    AndroidSupportInjection.inject(this);
    super.onAttach(context);
  }

  @Override
  public AndroidInjector<Object> androidInjector() {
    return androidInjector;
  }

}
