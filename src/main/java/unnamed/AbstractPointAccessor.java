/*
 * Makes lookupVar return whatever the subclass's lookup returns for the same index.
 */
package unnamed;

import org.bouncycastle.math.ec.ECLookupTable;
import org.bouncycastle.math.ec.ECPoint;

public abstract class AbstractPointAccessor implements ECLookupTable {
    @Override
    public ECPoint lookupVar(int n) {
        return this.lookup(n);
    }
}
