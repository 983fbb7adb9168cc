// Stand-in for Kawa 1.x gnu.expr.ModuleInfo. Kawa records module instances for its loader; the
// screens here are created by Android, so registering needs to keep nothing.
package gnu.expr;

public class ModuleInfo {
  public static void register(Object instance) {
  }
}
