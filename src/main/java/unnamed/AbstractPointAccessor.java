package unnamed;

public abstract class AbstractPointAccessor implements PointLookup {
    /**
     * Passes the index unchanged to lookup; no range check here.
     */
    @Override
    public ECPoint getPoint(int n) {
        return this.lookup(n);
    }
}
