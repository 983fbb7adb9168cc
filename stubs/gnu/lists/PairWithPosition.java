// Stand-in for Kawa 1.x gnu.lists.PairWithPosition: a pair read from a source position (the file
// and position only serve Kawa's error messages, which are not rebuilt).
package gnu.lists;

public class PairWithPosition extends Pair {
  public PairWithPosition(Object car, Object cdr) {
    super(car, cdr);
  }

  public static PairWithPosition make(Object car, Object cdr, String fileName, int position) {
    return new PairWithPosition(car, cdr);
  }
}
