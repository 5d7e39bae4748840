package app.downloading;


public final class StringAppender {
  /**
   * Returns all of builder's contents, including anything already in it, after appending
   * s and then c.
   */
  public static String appendAndBuild(String s, StringBuilder builder, char c) {
    builder.append(s);
    builder.append(c);
    return builder.toString();
  }
}
