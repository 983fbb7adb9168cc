// Stand-in for Kawa 1.x gnu.lists.LList: a Scheme list, either Empty or a chain of Pairs.
package gnu.lists;

import java.util.AbstractSequentialList;
import java.util.ListIterator;

/**
 * Lists end at the shared Empty instance; size, iteration and toString follow cdr links while they
 * are Pairs, and iteration runs over a read-only copy taken when it starts.
 */
public class LList extends AbstractSequentialList<Object> {
  public static final LList Empty = new LList();

  protected LList() {
  }

  public static Pair list1(Object x1) { return new Pair(x1, Empty); }

  public static Pair list2(Object x1, Object x2) { return new Pair(x1, list1(x2)); }

  public static Pair list3(Object x1, Object x2, Object x3) { return new Pair(x1, list2(x2, x3)); }

  public static Pair list4(Object x1, Object x2, Object x3, Object x4) {
    return new Pair(x1, list3(x2, x3, x4));
  }

  public static LList makeList(Object[] values, int offset) {
    LList result = Empty;
    for (int i = values.length; --i >= offset; ) {
      result = new Pair(values[i], result);
    }
    return result;
  }

  public static LList reverseInPlace(Object list) {
    LList result = Empty;
    while (list != Empty) {
      Pair pair = (Pair) list;
      list = pair.cdr;
      pair.cdr = result;
      result = pair;
    }
    return result;
  }

  @Override
  public int size() {
    int count = 0;
    for (Object rest = this; rest instanceof Pair; rest = ((Pair) rest).cdr) {
      count++;
    }
    return count;
  }

  @Override
  public ListIterator<Object> listIterator(int index) {
    java.util.ArrayList<Object> items = new java.util.ArrayList<>();
    for (Object rest = this; rest instanceof Pair; rest = ((Pair) rest).cdr) {
      items.add(((Pair) rest).car);
    }
    return java.util.Collections.unmodifiableList(items).listIterator(index);
  }

  @Override
  public boolean equals(Object other) {
    return this == Empty ? other == Empty : super.equals(other);
  }

  @Override
  public String toString() {
    StringBuilder out = new StringBuilder("(");
    for (Object item : this) {
      out.append(out.length() > 1 ? " " : "").append(item);
    }
    return out.append(')').toString();
  }
}
