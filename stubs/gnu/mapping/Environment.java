// Stand-in for Kawa 1.x gnu.mapping.Environment: a named table of bindings keyed by symbol.
package gnu.mapping;

import java.util.concurrent.ConcurrentHashMap;

/**
 * An unbound get throws a plain RuntimeException, where Kawa throws UnboundLocationException;
 * nulls are kept as a marker.
 */
public class Environment {
  private final String name;
  private final ConcurrentHashMap<Symbol, Object> bindings = new ConcurrentHashMap<>();
  private static final Object NULL = new Object();

  private Environment(String name) {
    this.name = name;
  }

  public static Environment make(String name) {
    return new Environment(name);
  }

  public void put(Symbol key, Object value) {
    bindings.put(key, value == null ? NULL : value);
  }

  public Object get(Symbol key) {
    Object value = bindings.get(key);
    if (value == null) {
      throw new RuntimeException("unbound location " + key);
    }
    return value == NULL ? null : value;
  }

  public boolean isBound(Symbol key) {
    return bindings.containsKey(key);
  }

  @Override
  public String toString() {
    return "#<environment " + name + ">";
  }
}
