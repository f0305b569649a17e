/*
 * Implements PointTransformer by calling each incoming sm1 point's d method with the pm1 delegate
 * fixed at construction, and returning its result.
 */
package unnamed;

public class DelegatingTransformer implements PointTransformer {
  protected final pm1 delegate;

  public DelegatingTransformer(pm1 converter) {
    this.delegate = converter;
  }

  @Override
  public sm1 transform(sm1 ecPoint) {
    return ecPoint.d(delegate);
  }
}
