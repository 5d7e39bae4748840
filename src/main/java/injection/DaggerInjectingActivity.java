package injection;

import android.app.Application;
import android.os.Bundle;

import e.h_2;

import zg.d_2;

/**
 * An activity that injects its members in {@link #onCreate(Bundle)} before calling
 * {@code super.onCreate(Bundle)}. Requires the {@link Application} to implement {@link d_2}.
 */
public abstract class DaggerInjectingActivity extends h_2 implements d_2 {

  public zg.c_2<Object> androidInjector;

  @Override
  public zg.a_2<Object> e() {
    return androidInjector;
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    Application app = getApplication();
    // Fails at once, naming the application class, when the application cannot supply an injector.
    if (!(app instanceof d_2)) {
      throw new RuntimeException(
          String.format(
              "%s does not implement %s",
              app.getClass().getCanonicalName(),
              d_2.class.getCanonicalName()));
    }
    d_2 applicationWithInjector = (d_2) app;

    zg.a_2<Object> activityInjector = applicationWithInjector.e();
    d.h_2.a(
        activityInjector,
        "%s.androidInjector() returned null",
        applicationWithInjector.getClass());

    // Injection comes before super.onCreate so fields are already set when the superclass's
    // creation steps run.
    activityInjector.a(this);
    super.onCreate(savedInstanceState);
  }

}
