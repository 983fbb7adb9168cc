// Stand-in for Kawa 1.x gnu.lists.FString: a Scheme string.
package gnu.lists;

/**
 * Holds a fixed copy of the text, where Kawa's FString is a mutable string.
 */
public class FString implements CharSequence {
  private final String value;

  public FString(CharSequence value) {
    this.value = value.toString();
  }

  @Override public int length() { return value.length(); }

  @Override public char charAt(int index) { return value.charAt(index); }

  @Override public CharSequence subSequence(int start, int end) { return value.subSequence(start, end); }

  @Override public String toString() { return value; }

  @Override public boolean equals(Object other) {
    return other instanceof FString && value.equals(other.toString());
  }

  @Override public int hashCode() { return value.hashCode(); }
}
