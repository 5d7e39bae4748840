/*
 * Returns the schema version constant of SchemaManager from a single shared holder instance.
 */
package app.eventstore;

public final class StoreValueFactory implements ei.a_2 {
  public static final class StoreValueFactoryHolder {
    public static final StoreValueFactory INSTANCE = new StoreValueFactory();
  }

  @Override
  public Object get() {
    return SchemaManager.SCHEMA_VERSION;
  }
}
