// Stand-in for Kawa 1.x gnu.kawa.reflect.Invoke: (make type args...) calls the constructor of the
// named class whose parameters take the arguments.
package gnu.kawa.reflect;

import gnu.mapping.ProcedureN;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

/**
 * Takes the first public constructor whose parameters accept each non-null argument; primitive
 * parameters never do, as no Kawa-style conversion happens.
 */
public class Invoke extends ProcedureN {
  public static final Invoke make = new Invoke();

  @Override
  public Object applyN(Object[] args) throws Throwable {
    Class<?> type = args[0] instanceof Class ? (Class<?>) args[0] : Class.forName(args[0].toString());
    Object[] params = java.util.Arrays.copyOfRange(args, 1, args.length);
    for (Constructor<?> constructor : type.getConstructors()) {
      if (fits(constructor.getParameterTypes(), params)) {
        try {
          return constructor.newInstance(params);
        } catch (InvocationTargetException e) {
          throw e.getCause();
        }
      }
    }
    throw new NoSuchMethodException("no constructor of " + type.getName() + " takes these arguments");
  }

  private static boolean fits(Class<?>[] types, Object[] params) {
    if (types.length != params.length) {
      return false;
    }
    for (int i = 0; i < types.length; i++) {
      if (params[i] != null && !types[i].isInstance(params[i])) {
        return false;
      }
    }
    return true;
  }
}
