// Stand-in for Kawa 1.x gnu.expr.ModuleMethod: a procedure that calls its module body by selector.
package gnu.expr;

import gnu.mapping.ProcedureN;
import java.util.HashMap;
import java.util.Map;

/**
 * The number of arguments picks the body's applyK, called with this method, whose selector names
 * the procedure; over four arguments go to applyN.
 */
public class ModuleMethod extends ProcedureN {
  public ModuleBody module;
  public final int selector;
  protected final int numArgs;
  private final Object name;
  private Map<Object, Object> properties;

  public ModuleMethod(ModuleBody module, int selector, Object name, int numArgs) {
    this.module = module;
    this.selector = selector;
    this.name = name;
    this.numArgs = numArgs;
  }

  @Override
  public int numArgs() {
    return numArgs;
  }

  /**
   * Unlike Kawa, no getProperty here reads these back.
   */
  public void setProperty(Object key, Object value) {
    if (properties == null) {
      properties = new HashMap<>();
    }
    properties.put(key, value);
  }

  @Override
  public Object apply0() throws Throwable { return module.apply0(this); }

  @Override
  public Object apply1(Object arg1) throws Throwable { return module.apply1(this, arg1); }

  @Override
  public Object apply2(Object arg1, Object arg2) throws Throwable {
    return module.apply2(this, arg1, arg2);
  }

  @Override
  public Object apply3(Object arg1, Object arg2, Object arg3) throws Throwable {
    return module.apply3(this, arg1, arg2, arg3);
  }

  @Override
  public Object apply4(Object arg1, Object arg2, Object arg3, Object arg4) throws Throwable {
    return module.apply4(this, arg1, arg2, arg3, arg4);
  }

  @Override
  public Object applyN(Object[] args) throws Throwable {
    switch (args.length) {
      case 0: return apply0();
      case 1: return apply1(args[0]);
      case 2: return apply2(args[0], args[1]);
      case 3: return apply3(args[0], args[1], args[2]);
      case 4: return apply4(args[0], args[1], args[2], args[3]);
      default: return module.applyN(this, args);
    }
  }

  @Override
  public String toString() {
    return "#<procedure " + (name == null ? "lambda" : name) + ">";
  }
}
