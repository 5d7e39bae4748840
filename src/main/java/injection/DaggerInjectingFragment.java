package injection;

import android.content.Context;

import androidx.fragment.app.n_2;

import ke.k0_2;

/**
 * A fragment that performs injection when it is attached.
 */
public abstract class DaggerInjectingFragment extends n_2 implements zg.d_2 {

  public zg.c_2<Object> androidInjector;

  @Override
  public void M(Context context) {
    // This runs before the superclass call with the same context. Keep that order so its effects
    // are in place first.
    k0_2.c(this);
    super.M(context);
  }

  @Override
  public zg.a_2<Object> e() {
    return androidInjector;
  }

}
