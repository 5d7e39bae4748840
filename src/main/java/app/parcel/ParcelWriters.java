/*
 * Writes two ints back to back to a Parcel, unboxing the second.
 */
package app.parcel;

import android.os.Parcel;

public final class ParcelWriters {

  public static void writeIntPair(Parcel dest, int first, Integer second) {
    dest.writeInt(first);
    dest.writeInt(second);
  }
}
