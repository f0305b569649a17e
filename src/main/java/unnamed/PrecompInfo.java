/*
 * Per-point precomputation record: a base point, window width, point table and negated table, plus
 * a countdown in remaining. size and window use −1 for unset, and the tables and base start null.
 * remaining starts at 4.
 */
package unnamed;

import org.bouncycastle.math.ec.ECPoint;
import org.bouncycastle.math.ec.PreCompInfo;

public class PrecompInfo implements PreCompInfo {
    volatile int remaining;
    protected int size;
    protected ECPoint[] table;
    protected ECPoint[] negTable;
    protected ECPoint base;
    protected int window;

    public PrecompInfo() {
        this.remaining = 4;
        this.size = -1;
        this.table = null;
        this.negTable = null;
        this.base = null;
        this.window = -1;
    }

    /**
     * Decrements only while positive and returns the new count, so a fresh instance yields 3, 2,
     * 1, 0, 0 on successive calls.
     */
    int consumeRemaining() {
        int remaining = this.remaining;
        if (remaining > 0) {
            remaining--;
            this.remaining = remaining;
        }
        return remaining;
    }

    public void setSize(final int size) {
        this.size = size;
    }

    public void setBase(final ECPoint base) {
        this.base = base;
    }

    public void setTable(final ECPoint[] table) {
        this.table = table;
    }

    public int getSize() {
        return this.size;
    }

    void setRemaining(final int remaining) {
        this.remaining = remaining;
    }

    public void setNegTable(final ECPoint[] negTable) {
        this.negTable = negTable;
    }

    public void setWindow(final int window) {
        this.window = window;
    }

    public ECPoint[] getTable() {
        return this.table;
    }

    public ECPoint[] getNegTable() {
        return this.negTable;
    }

    int getRemaining() {
        return this.remaining;
    }

    public ECPoint getBase() {
        return this.base;
    }

    public int getWindow() {
        return this.window;
    }

    /**
     * True once consumeRemaining has brought the count to zero.
     */
    public boolean isExhausted() {
        return this.remaining <= 0;
    }
}
