/*
 * Base activity whose @Inject fields are filled from the application's injector at the start of
 * onCreate. Afterwards it offers its own androidInjector to the fragments and other objects it
 * hosts.
 */
package injection;

import android.app.Application;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;
import dagger.internal.Preconditions;

import javax.inject.Inject;

/**
 * An activity that injects its members in {@link #onCreate(Bundle)} before calling
 * {@code super.onCreate(Bundle)}. Requires the {@link Application} to implement {@link d_2}.
 */
public abstract class DaggerInjectingActivity extends AppCompatActivity implements HasAndroidInjector {

  @Inject
  public DispatchingAndroidInjector<Object> androidInjector;

  @Override
  public AndroidInjector<Object> androidInjector() {
    return androidInjector;
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    Application app = getApplication();
    // Fails early with a message naming the application class, instead of a ClassCastException on
    // the cast below.
    if (!(app instanceof HasAndroidInjector)) {
      throw new RuntimeException(
          String.format(
              "%s does not implement %s",
              app.getClass().getCanonicalName(),
              HasAndroidInjector.class.getCanonicalName()));
    }
    HasAndroidInjector applicationWithInjector = (HasAndroidInjector) app;

    AndroidInjector<Object> activityInjector = applicationWithInjector.androidInjector();
    // A null injector fails here with the application class in the message, rather than as a
    // NullPointerException on inject.
    Preconditions.checkNotNull(
        activityInjector,
        "%s.androidInjector() returned null",
        applicationWithInjector.getClass());

    // Injection must come before super.onCreate, because that call can recreate fragments, and
    // they may ask this activity for androidInjector while attaching.
    activityInjector.inject(this);
    super.onCreate(savedInstanceState);
  }

}
