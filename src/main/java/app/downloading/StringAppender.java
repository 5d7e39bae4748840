package app.downloading;

import app.time.TimeFormatter;

public final class StringAppender {
  /**
   * Returns all of builder's contents, including anything already in it, after appending
   * TimeFormatter's output for s and then c.
   */
  public static String appendChar(String s, StringBuilder builder, char c) {
    builder.append(TimeFormatter.format(s));
    builder.append(c);
    return builder.toString();
  }
}
