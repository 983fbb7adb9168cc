// Stand-in for Kawa 1.x gnu.kawa.functions.IsEqual: Scheme's equal?, which compares strings by content.
package gnu.kawa.functions;

public class IsEqual {
  public static boolean apply(Object arg1, Object arg2) {
    if (arg1 instanceof CharSequence && arg2 instanceof CharSequence) {
      return arg1.toString().equals(arg2.toString());
    }
    return arg1 == null ? arg2 == null : arg1.equals(arg2);
  }
}
