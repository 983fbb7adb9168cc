// Stand-in for Kawa 1.x kawa.lib.lists: the list procedures the screens call.
package kawa.lib;

import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.mapping.ProcedureN;

public class lists {
  public static final ProcedureN car = path("a");
  public static final ProcedureN cdr = path("d");
  public static final ProcedureN cadr = path("da");
  public static final ProcedureN caddr = path("dda");
  public static final ProcedureN cadddr = path("ddda");

  /** A procedure taking the car ('a') or cdr ('d') in the order given. */
  private static ProcedureN path(final String steps) {
    return new ProcedureN() {
      @Override
      public Object applyN(Object[] args) {
        Object value = args[0];
        for (char step : steps.toCharArray()) {
          // A non-pair gives ClassCastException here, where Kawa's car raises WrongType.
          Pair pair = (Pair) value;
          value = step == 'a' ? pair.getCar() : pair.getCdr();
        }
        return value;
      }
    };
  }

  public static Pair cons(Object car, Object cdr) {
    return new Pair(car, cdr);
  }

  public static LList reverse(LList list) {
    LList result = LList.Empty;
    for (Object item : list) {
      result = new Pair(item, result);
    }
    return result;
  }
}
