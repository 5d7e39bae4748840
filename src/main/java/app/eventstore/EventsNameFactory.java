/*
 * Supplies one fixed string constant from a single shared holder instance whenever get is called.
 */
package app.eventstore;

public final class EventsNameFactory implements ei.a_2 {
  public static final class EventsNameFactoryHolder {
    public static final EventsNameFactory INSTANCE = new EventsNameFactory();
  }

  @Override
  public Object get() {
    return "com.google.android.datatransport.events";
  }
}
