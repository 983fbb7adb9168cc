// Stand-in for Kawa 1.x gnu.kawa.functions.Format: Scheme's format, with the ~A directive the
// screens use.
package gnu.kawa.functions;

public class Format {
  public static String formatToString(int dummy, Object format, Object... args) {
    String text = format.toString();
    StringBuilder out = new StringBuilder();
    int next = 0;
    for (int i = 0; i < text.length(); i++) {
      char c = text.charAt(i);
      if (c == '~' && i + 1 < text.length() && Character.toUpperCase(text.charAt(i + 1)) == 'A') {
        out.append(next < args.length ? args[next++] : "");
        i++;
      } else {
        out.append(c);
      }
    }
    return out.toString();
  }
}
