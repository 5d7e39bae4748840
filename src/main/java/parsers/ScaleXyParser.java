/*
 * Builds a ScaleXy from two numbers, which may be wrapped in an array, turning each from percent
 * into a factor and multiplying it by scale.
 */
package parsers;

import o2.b_2;
import o2.c_2;

import value.ScaleXy;

public class ScaleXyParser implements ValueParser {
  public static final ScaleXyParser INSTANCE = new ScaleXyParser();

  @Override public Object parse(c_2 reader, float scale) throws b_2 {
    // The flag makes sure l runs only when a did.
    boolean arrayStarted = reader.x0() == c_2.b_2.BEGIN_ARRAY;
    if (arrayStarted) {
      reader.a();
    }

    // With 50 and 200 and a scale of 1, the result is (0.5, 2.0).
    float sx = (float) reader.j0();
    float sy = (float) reader.j0();

    while (reader.V()) {
      reader.B0();
    }

    if (arrayStarted) {
      reader.l();
    }

    // Values are given in percent
    return new ScaleXy((sx / 100) * scale, (sy / 100) * scale);
  }
}
