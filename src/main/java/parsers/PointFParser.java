/*
 * Reads a PointF from reader and multiplies each coordinate by scale. Array and object tokens are
 * passed to PointParserUtils.parseContainer, while a bare number starts an inline pair.
 */
package parsers;

import android.graphics.PointF;

import o2.b_2;
import o2.c_2;

public class PointFParser implements ValueParser {

  public static final PointFParser INSTANCE = new PointFParser();

  @Override public Object parse(c_2 reader, float scale) throws b_2 {
    c_2.b_2 token = reader.x0();
    if (token == c_2.b_2.BEGIN_ARRAY) {
      return PointParserUtils.parseContainer(reader, scale);
    } else if (token == c_2.b_2.BEGIN_OBJECT) {
      return PointParserUtils.parseContainer(reader, scale);
    } else if (token == c_2.b_2.NUMBER) {
      // x and y are read as two consecutive numbers
      PointF point = new PointF(
          (float) reader.j0() * scale, (float) reader.j0() * scale);
      while (reader.V()) {
        reader.B0();
      }
      // For the numbers 3 and 4 with a scale of 2, the point is (6, 8).
      return point;
    } else {
      // Any other token, such as a string, fails with an exception naming that token.
      throw new IllegalArgumentException("Cannot convert json to point. Next token is " + token);
    }
  }
}
