// Stand-in for Kawa 1.x gnu.mapping.Procedure (Kawa 1.x is not served): a callable Scheme value.
package gnu.mapping;

public abstract class Procedure {
  public static final Object[] noArgs = new Object[0];

  public Object apply0() throws Throwable { return applyN(noArgs); }

  public Object apply1(Object arg1) throws Throwable { return applyN(new Object[] { arg1 }); }

  public Object apply2(Object arg1, Object arg2) throws Throwable {
    return applyN(new Object[] { arg1, arg2 });
  }

  public Object apply3(Object arg1, Object arg2, Object arg3) throws Throwable {
    return applyN(new Object[] { arg1, arg2, arg3 });
  }

  public Object apply4(Object arg1, Object arg2, Object arg3, Object arg4) throws Throwable {
    return applyN(new Object[] { arg1, arg2, arg3, arg4 });
  }

  public abstract Object applyN(Object[] args) throws Throwable;

  /** Kawa's encoding: minimum arguments in the low 12 bits, maximum above them (-1: no maximum). */
  public int numArgs() { return -4096; }
}
