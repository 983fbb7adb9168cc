// Stand-in for App Inventor's YailList: a blocks list. It is a Kawa list whose first element is the
// *list* header; size() and getString() count the items after it. Its string form is "(a b c)", with
// whole numbers written without ".0".
package com.google.appinventor.components.runtime.util;

import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.mapping.SimpleSymbol;
import java.util.Collection;

public class YailList extends Pair {
  public static final SimpleSymbol YAIL_HEADER = SimpleSymbol.valueOf("*list*");

  private YailList(Object items) {
    super(YAIL_HEADER, items);
  }

  public static YailList makeEmptyList() {
    return new YailList(LList.Empty);
  }

  public static YailList makeList(Object[] items) {
    return new YailList(LList.makeList(items, 0));
  }

  public static YailList makeList(Collection<?> items) {
    return makeList(items.toArray());
  }

  @Override
  public int size() {
    return super.size() - 1;
  }

  public String getString(int index) {
    return text(get(index + 1));
  }

  public String[] toStringArray() {
    String[] strings = new String[size()];
    for (int i = 0; i < strings.length; i++) {
      strings[i] = getString(i);
    }
    return strings;
  }

  private static String text(Object item) {
    if (item instanceof Number && ((Number) item).doubleValue() == Math.rint(((Number) item).doubleValue())
        && !Double.isInfinite(((Number) item).doubleValue())) {
      return Long.toString(((Number) item).longValue());
    }
    return String.valueOf(item);
  }

  @Override
  public String toString() {
    StringBuilder out = new StringBuilder("(");
    for (int i = 0; i < size(); i++) {
      out.append(i > 0 ? " " : "").append(getString(i));
    }
    return out.append(')').toString();
  }
}
