/*
 * Point arithmetic on a prime-field curve in Jacobian coordinates, where (X, Y, Z) stands for the
 * affine point (X/Z², Y/Z³). Each coordinate is a SecpFieldElement whose words array
 * FieldArithmetic updates in place. add and twice hold the core formulas. They build results in
 * scratch arrays that are later wrapped as the new coordinates. addDoubled and triple are built
 * from them. The doubling formula relies on curve coefficient a = −3.
 */
package unnamed;

public class ECPointProjective extends ECPoint.ECPointBase {
    ECPointProjective(final ECCurve curve, final ECFieldElement x, final ECFieldElement y) {
        super(curve, x, y);
    }

    ECPointProjective(final ECCurve curve, final ECFieldElement x, final ECFieldElement y, final ECFieldElement[] zs) {
        super(curve, x, y, zs);
    }

    @Override
    public ECPoint add(final ECPoint ecPoint) {
        if (this.isInfinity()) {
            return ecPoint;
        }
        if (ecPoint.isInfinity()) {
            return this;
        }
        // The same object skips the comparisons below, which would reach twice anyway.
        if (this == ecPoint) {
            return this.twice();
        }
        final ECCurve curve = this.getCurve();
        final SecpFieldElement x1 = (SecpFieldElement)this.x;
        final SecpFieldElement y1 = (SecpFieldElement)this.y;
        final SecpFieldElement x2 = (SecpFieldElement)ecPoint.getRawXCoord();
        final SecpFieldElement y2 = (SecpFieldElement)ecPoint.getRawYCoord();
        final SecpFieldElement z1 = (SecpFieldElement)this.zs[0];
        final SecpFieldElement z2 = (SecpFieldElement)ecPoint.getZCoord(0);
        final int[] ext = IntArrayUtils.createExt();
        final int[] t1 = IntArrayUtils.create();
        final int[] t2 = IntArrayUtils.create();
        final int[] t3 = IntArrayUtils.create();
        int[] u2;
        int[] s2;
        // U2 = X2·Z1² and S2 = Y2·Z1³ put the other point on this point's Z; with Z1 = 1 they are
        // X2 and Y2 unchanged.
        if (z1.isOne()) {
            u2 = x2.words;
            s2 = y2.words;
        }
        else {
            FieldArithmetic.square(z1.words, t3);
            FieldArithmetic.multiply(t3, x2.words, t1);
            FieldArithmetic.multiply(t3, z1.words, t3);
            FieldArithmetic.multiply(t3, y2.words, t3);
            u2 = t1;
            s2 = t3;
        }
        int[] u1;
        int[] s1;
        // U1 = X1·Z2² lands in ext; it is read into V below before ext is overwritten by the wide
        // product.
        if (z2.isOne()) {
            u1 = x1.words;
            s1 = y1.words;
        }
        else {
            FieldArithmetic.square(z2.words, t2);
            FieldArithmetic.multiply(t2, x1.words, ext);
            FieldArithmetic.multiply(t2, z2.words, t2);
            FieldArithmetic.multiply(t2, y1.words, t2);
            u1 = ext;
            s1 = t2;
        }
        final int[] h = IntArrayUtils.create();
        // H = U1 − U2 and R = S1 − S2 (in t1).
        FieldArithmetic.subtract(u1, u2, h);
        FieldArithmetic.subtract(s1, s2, t1);
        // Equal x with equal y is the same point, so it is doubled; equal x with different y means
        // the points are negatives, so the sum is infinity.
        if (IntArrayUtils.isZero(h)) {
            if (IntArrayUtils.isZero(t1)) {
                return this.twice();
            }
            return curve.getInfinity();
        }
        else {
            // t3 = H², gTerm = H³, then t3 becomes V = U1·H² and gTerm becomes −H³.
            FieldArithmetic.square(h, t3);
            final int[] gTerm = IntArrayUtils.create();
            FieldArithmetic.multiply(t3, h, gTerm);
            FieldArithmetic.multiply(t3, u1, t3);
            FieldArithmetic.negate(gTerm, gTerm);
            // S1·(−H³) is kept double-width and unreduced so R·(V − X3) can be added before a
            // single reduction. It must happen now, because t2, which may hold S1, becomes x3's
            // storage next.
            IntArrayUtils.multiplyExt(s1, gTerm, ext);
            // gTerm = 2V − H³, so X3 = R² − gTerm = R² + H³ − 2V.
            FieldArithmetic.reduceCarry(IntArrayUtils.addBothTo(t3, t3, gTerm), gTerm);
            final SecpFieldElement x3 = new SecpFieldElement(t2);
            FieldArithmetic.square(t1, x3.words);
            final int[] x3Words = x3.words;
            FieldArithmetic.subtract(x3Words, gTerm, x3Words);
            // y3 reuses gTerm's array, free once X3 is done; Y3 = R·(V − X3) − S1·H³.
            final SecpFieldElement y3 = new SecpFieldElement(gTerm);
            FieldArithmetic.subtract(t3, x3.words, y3.words);
            FieldArithmetic.multiplyAddToExt(y3.words, t1, ext);
            FieldArithmetic.reduce(ext, y3.words);
            // Z3 = H·Z1·Z2, skipping factors equal to one.
            final SecpFieldElement z3 = new SecpFieldElement(h);
            if (!z1.isOne()) {
                final int[] z3Words = z3.words;
                FieldArithmetic.multiply(z3Words, z1.words, z3Words);
            }
            if (!z2.isOne()) {
                final int[] z3Words = z3.words;
                FieldArithmetic.multiply(z3Words, z2.words, z3Words);
            }
            final ECFieldElement[] array = { null };
            array[0] = z3;
            return new ECPointProjective(curve, x3, y3, array);
        }
    }

    @Override
    protected ECPoint copyDetached() {
        // The copy carries only affine coordinates and no curve.
        return (ECPoint)new ECPointProjective(null, this.getAffineXCoord(), this.getAffineYCoord());
    }

    @Override
    public ECPoint addDoubled(final ECPoint ecPoint) {
        // Computes 2·this + ecPoint; the same object gives 3·this.
        if (this == ecPoint) {
            return this.triple();
        }
        if (this.isInfinity()) {
            return ecPoint;
        }
        if (ecPoint.isInfinity()) {
            return this.twice();
        }
        // y = 0 means this point has order 2, so 2·this is infinity and the sum is ecPoint.
        if (this.y.isZero()) {
            return ecPoint;
        }
        return this.twice().add(ecPoint);
    }

    @Override
    public ECPoint negate() {
        if (this.isInfinity()) {
            return this;
        }
        return (ECPoint)new ECPointProjective(this.curve, this.x, this.y.negate(), this.zs);
    }

    @Override
    public ECPoint triple() {
        // A point with y = 0 has order 2, so 3·P = P.
        if (this.isInfinity() || this.y.isZero()) {
            return this;
        }
        return this.twice().add(this);
    }

    @Override
    public ECPoint twice() {
        if (this.isInfinity()) {
            return this;
        }
        final ECCurve curve = this.getCurve();
        final SecpFieldElement y1 = (SecpFieldElement)this.y;
        if (y1.isZero()) {
            return curve.getInfinity();
        }
        final SecpFieldElement x1 = (SecpFieldElement)this.x;
        final SecpFieldElement z1 = (SecpFieldElement)this.zs[0];
        final int[] t1 = IntArrayUtils.create();
        final int[] t2 = IntArrayUtils.create();
        final int[] y1Squared = IntArrayUtils.create();
        // M = 3·(X − Z²)·(X + Z²) goes in t2, S = 4·X·Y² in y1Squared and 8·Y⁴ in t1, the last two
        // by 2- and 3-bit left shifts over 5 words plus carry reduction.
        FieldArithmetic.square(y1.words, y1Squared);
        final int[] y1Fourth = IntArrayUtils.create();
        FieldArithmetic.square(y1Squared, y1Fourth);
        int[] z1Squared;
        if (z1.isOne()) {
            z1Squared = z1.words;
        }
        else {
            FieldArithmetic.square(z1.words, t2);
            z1Squared = t2;
        }
        FieldArithmetic.subtract(x1.words, z1Squared, t1);
        FieldArithmetic.add(x1.words, z1Squared, t2);
        FieldArithmetic.multiply(t2, t1, t2);
        FieldArithmetic.reduceCarry(IntArrayUtils.addBothTo(t2, t2, t2), t2);
        FieldArithmetic.multiply(y1Squared, x1.words, y1Squared);
        FieldArithmetic.reduceCarry(FieldPowerUtils.shiftUpBits(5, y1Squared, 2, 0), y1Squared);
        FieldArithmetic.reduceCarry(FieldPowerUtils.shiftUpBitsInto(5, y1Fourth, 3, 0, t1), t1);
        // X3 = M² − 2S reuses y1Fourth, whose value now sits in t1; Y3 = M·(S − X3) − 8Y⁴ reuses
        // S's array; Z3 = 2·Y·Z reuses t2 once M is consumed.
        final SecpFieldElement x3 = new SecpFieldElement(y1Fourth);
        FieldArithmetic.square(t2, x3.words);
        final int[] x3Words = x3.words;
        FieldArithmetic.subtract(x3Words, y1Squared, x3Words);
        final int[] x3WordsAgain = x3.words;
        FieldArithmetic.subtract(x3WordsAgain, y1Squared, x3WordsAgain);
        final SecpFieldElement y3 = new SecpFieldElement(y1Squared);
        FieldArithmetic.subtract(y1Squared, x3.words, y3.words);
        final int[] y3Words = y3.words;
        FieldArithmetic.multiply(y3Words, t2, y3Words);
        final int[] y3WordsAgain = y3.words;
        FieldArithmetic.subtract(y3WordsAgain, t1, y3WordsAgain);
        final SecpFieldElement z3 = new SecpFieldElement(t2);
        FieldArithmetic.twice(y1.words, z3.words);
        if (!z1.isOne()) {
            final int[] z3Words = z3.words;
            FieldArithmetic.multiply(z3Words, z1.words, z3Words);
        }
        return new ECPointProjective(curve, x3, y3, new ECFieldElement[] { (ECFieldElement)z3 });
    }
}
