// Stand-in for Kawa 1.x gnu.math.IntNum: an exact integer. make(int[]) reads two's-complement
// words, low word first, so {-14336, 0} is the unsigned colour 0xFFFFC800.
package gnu.math;

import java.math.BigInteger;

/**
 * Wraps a BigInteger, so intValue keeps the low 32 bits: the colour 0xFFFFC800 reads back as
 * -14336.
 */
public class IntNum extends Number {
  private final BigInteger value;

  private IntNum(BigInteger value) {
    this.value = value;
  }

  public static IntNum make(int value) {
    return new IntNum(BigInteger.valueOf(value));
  }

  public static IntNum make(int[] words) {
    BigInteger result = BigInteger.valueOf(words[words.length - 1]);
    for (int i = words.length - 2; i >= 0; i--) {
      result = result.shiftLeft(32).or(BigInteger.valueOf(words[i] & 0xFFFFFFFFL));
    }
    return new IntNum(result);
  }

  @Override public int intValue() { return value.intValue(); }

  @Override public long longValue() { return value.longValue(); }

  @Override public float floatValue() { return value.floatValue(); }

  @Override public double doubleValue() { return value.doubleValue(); }

  @Override public boolean equals(Object other) {
    return other instanceof IntNum && value.equals(((IntNum) other).value);
  }

  @Override public int hashCode() { return value.hashCode(); }

  @Override public String toString() { return value.toString(); }
}
