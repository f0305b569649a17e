/*
 * Adds and doubles points over a prime field, with each point holding one z co-ordinate that
 * weights x by Z² and y by Z³, so a point with Z = 1 holds plain x and y. a(b) adds, x() doubles,
 * d(b) gives twice this plus b by doubling then adding, and w() gives twice this plus this the
 * same way. The add and double paths run on raw int arrays through FpField, allocating 17-int
 * value buffers and a 33-int scratch on each call, and reuse a buffer as soon as its value is no
 * longer read.
 */
package unnamed;

/**
 * Elliptic curve points over Fp
 */
public class ProjectivePointFp
    extends ECPoint.AbstractFp
{
    /**
     * Create a point from its x and y co-ordinates.
     * 
     * @param c
     *            the curve to use
     * @param x
     *            x co-ordinate
     * @param y
     *            y co-ordinate
     */
    ProjectivePointFp(ECCurve c, ECFieldElement x, ECFieldElement y)
    {
        super(c, x, y);
    }

    /**
     * Create a point from its x, y and z co-ordinates.
     * 
     * @param c
     *            the curve to use
     * @param x
     *            x co-ordinate
     * @param y
     *            y co-ordinate
     * @param zs
     *            z co-ordinates
     */
    ProjectivePointFp(ECCurve c, ECFieldElement x, ECFieldElement y, ECFieldElement[] zs)
    {
        super(c, x, y, zs);
    }

    protected ECFieldElement computeTerm(ECFieldElement x, ECFieldElement xSquared, ECFieldElement ax, ECFieldElement b)
    {
      return x.a(ax).k().d(xSquared).d(b);
    }
    
    @Override
    public ECPoint a(ECPoint b)
    {
        if (o()) {
            return b;
        }
        if (b.o()) {
            return this;
        }
        // This only catches the same object; an equal point held in a different object reaches the
        // H and R test below, which also leads to x().
        if (this == b) {
            return x();
        }

        ECCurve curve = f();

        FpFieldElement X1 = (FpFieldElement)this.b, Y1 = (FpFieldElement)c;
        FpFieldElement X2 = (FpFieldElement)b.l(), Y2 = (FpFieldElement)b.m();
        FpFieldElement Z1 = (FpFieldElement)d[0];
        FpFieldElement Z2 = (FpFieldElement)b.a(0);

        // tt1, at 33 ints, is the scratch passed to every multiply and square; t1 to t4 are 17-int
        // buffers that hold intermediates and are reused below.
        int[] tt1 = FieldPowerUtils.create(33);
        int[] t1 = FieldPowerUtils.create(17);
        int[] t2 = FieldPowerUtils.create(17);
        int[] t3 = FieldPowerUtils.create(17);
        int[] t4 = FieldPowerUtils.create(17);

        // bring the other point onto this point's z
        boolean Z1IsOne = Z1.g();
        int[] U2, S2;
        // With Z1 = 1 the other point's own arrays are used directly; they are only read later,
        // because every write below targets a local buffer.
        if (Z1IsOne)
        {
            U2 = X2.x;
            S2 = Y2.x;
        }
        else
        {
            S2 = t3;
            // S2 first holds Z1², U2 = Z1²·X2 is taken from it, and only then is S2 scaled by Z1
            // and Y2 to reach Z1³·Y2.
            FpField.square(Z1.x, S2, tt1);

            U2 = t2;
            FpField.multiply(S2, X2.x, U2, tt1);

            FpField.multiply(S2, Z1.x, S2, tt1);
            FpField.multiply(S2, Y2.x, S2, tt1);
        }

        // bring this point onto the other point's z
        boolean Z2IsOne = Z2.g();
        int[] U1, S1;
        if (Z2IsOne)
        {
            U1 = X1.x;
            S1 = Y1.x;
        }
        else
        {
            // Same steps for this point: S1 holds Z2² until U1 = Z2²·X1 is formed, then becomes
            // Z2³·Y1.
            S1 = t4;
            FpField.square(Z2.x, S1, tt1);

            U1 = t1;
            FpField.multiply(S1, X1.x, U1, tt1);

            FpField.multiply(S1, Z2.x, S1, tt1);
            FpField.multiply(S1, Y1.x, S1, tt1);
        }

        int[] H = FieldPowerUtils.create(17);
        FpField.subtract(U1, U2, H);

        // R takes t2; if t2 held U2, that value was already spent forming H.
        int[] R = t2;
        FpField.subtract(S1, S2, R);

        if (FieldPowerUtils.isZero(17, H))
        {
            if (FieldPowerUtils.isZero(17, R))
            {
                // this == b, i.e. this must be doubled
                return x();
            }

            // this == -b, i.e. the result is the point at infinity
            return curve.k();
        }

        int[] HSquared = t3;
        FpField.square(H, HSquared, tt1);

        int[] G = FieldPowerUtils.create(17);
        FpField.multiply(HSquared, H, G, tt1);

        // V = H²·U1 overwrites HSquared in t3, so G = H³ has to be computed before this step.
        int[] V = t3;
        FpField.multiply(HSquared, U1, V, tt1);

        // t1 = S1·G, the term later subtracted for Y3; U1 may live in t1, so this comes after V.
        FpField.multiply(S1, G, t1, tt1);

        // X3 = R² + G − 2V, built in t4, whose S1 value was consumed by the previous step.
        FpFieldElement X3 = new FpFieldElement(t4);
        FpField.square(R, X3.x, tt1);
        FpField.add(X3.x, G, X3.x);
        FpField.subtract(X3.x, V, X3.x);
        FpField.subtract(X3.x, V, X3.x);

        // Y3 = R·(V − X3) − S1·G, built in G's buffer now that X3 is done; the product R·(V − X3)
        // is staged in R's own buffer t2.
        FpFieldElement Y3 = new FpFieldElement(G);
        FpField.subtract(V, X3.x, Y3.x);
        FpField.multiply(Y3.x, R, t2, tt1);
        FpField.subtract(t2, t1, Y3.x);

        // Z3 = H·Z1·Z2 in H's buffer, skipping any factor equal to one; with Z1 = Z2 = 1 the
        // result is H itself.
        FpFieldElement Z3 = new FpFieldElement(H);
        if (!Z1IsOne)
        {
            FpField.multiply(Z3.x, Z1.x, Z3.x, tt1);
        }

        if (!Z2IsOne)
        {
            FpField.multiply(Z3.x, Z2.x, Z3.x, tt1);
        }

        ECFieldElement[] zs = new ECFieldElement[] { Z3 };

        return new ProjectivePointFp(curve, X3, Y3, zs);
    }

    @Override
    protected ECPoint b()
    {
        return new ProjectivePointFp(null, c(), d());
    }

    @Override
    public ECPoint d(ECPoint b)
    {
        // Checked first, so d(this) goes to w(), which yields 2P + P.
        if (this == b) {
            return w();
        }
        if (o()) {
            return b;
        }
        if (b.o()) {
            return x();
        }
        // x() returns curve.k() when y is zero, so the doubled term is skipped and b is returned.
        if (c.h()) {
            return b;
        }

        return x().a(b);
    }

    protected ECFieldElement pow8(ECFieldElement x)
    {
      // Applies square three times in a row.
      return pow4(square(x));
    }
    
    protected ECFieldElement pow4(ECFieldElement x)
    {
      return square(square(x));
    }
    
    protected ECFieldElement cube(ECFieldElement x) {
        return square(x).a(x);
    }
    
    protected ECFieldElement square(ECFieldElement x)
    {
      return x.a(x);
    }
    
    @Override
    public ECPoint s()
    {
        if (o()) {
            return this;
        }

        // Keeps a, b and the z array d, replacing only y with c.i().
        return new ProjectivePointFp(a, b, c.i(), d);
    }
    
    @Override
    public ECPoint w()
    {
        if (o() || c.h()) {
            return this;
        }

        // Doubles, then adds this; a() covers the case where the doubled point equals or cancels
        // this.
        return x().a(this);
    }

    @Override
    public ECPoint x()
    {
        if (o()) {
            return this;
        }

        ECCurve curve = f();

        FpFieldElement Y1 = (FpFieldElement)c;
        // A zero y doubles to curve.k(), tested before any buffer is allocated.
        if (Y1.h()) {
            return curve.k();
        }

        FpFieldElement X1 = (FpFieldElement)this.b;
        FpFieldElement Z1 = (FpFieldElement)d[0];

        int[] tt1 = FieldPowerUtils.create(33);
        int[] t1 = FieldPowerUtils.create(17);
        int[] t2 = FieldPowerUtils.create(17);

        int[] Y1Squared = FieldPowerUtils.create(17);
        FpField.square(Y1.x, Y1Squared, tt1);

        int[] T = FieldPowerUtils.create(17);
        FpField.square(Y1Squared, T, tt1);

        boolean Z1IsOne = Z1.g();
        // With Z1 = 1, Z1's own array stands in for Z1², since 1² = 1; it is only read.
        int[] Z1Squared = Z1.x;
        if (!Z1IsOne)
        {
            Z1Squared = t2;
            FpField.square(Z1.x, Z1Squared, tt1);
        }

        // t1 = X1 − Z1², M = X1 + Z1², their product replaces M, which addBothTo then scales and
        // reduceCarry brings back into range.
        FpField.subtract(X1.x, Z1Squared, t1);

        int[] M = t2;
        FpField.add(X1.x, Z1Squared, M);
        FpField.multiply(M, t1, M, tt1);
        FieldPowerUtils.addBothTo(17, M, M, M);
        FpField.reduceCarry(M);

        int[] S = Y1Squared;
        // S = 4·X1·Y1² in Y1Squared's buffer: a two-bit upward shift multiplies by 4, then
        // reduceCarry.
        FpField.multiply(Y1Squared, X1.x, S, tt1);
        FieldPowerUtils.shiftUpBits(17, S, 2, 0);
        FpField.reduceCarry(S);

        // t1 = 8·Y1⁴ from a three-bit shift of T, which leaves T free to hold X3.
        FieldPowerUtils.shiftUpBitsTo(17, T, 3, 0, t1);
        FpField.reduceCarry(t1);

        FpFieldElement X3 = new FpFieldElement(T);
        // X3 = M² − 2S.
        FpField.square(M, X3.x, tt1);
        FpField.subtract(X3.x, S, X3.x);
        FpField.subtract(X3.x, S, X3.x);

        // Y3 = (S − X3)·M − 8·Y1⁴, computed in S's buffer.
        FpFieldElement Y3 = new FpFieldElement(S);
        FpField.subtract(S, X3.x, Y3.x);
        FpField.multiply(Y3.x, M, Y3.x, tt1);
        FpField.subtract(Y3.x, t1, Y3.x);

        FpFieldElement Z3 = new FpFieldElement(M);
        // Z3 = 2·Y1·Z1 in M's buffer, which can be overwritten only after Y3 has used M.
        FpField.twice(Y1.x, Z3.x);
        if (!Z1IsOne)
        {
            FpField.multiply(Z3.x, Z1.x, Z3.x, tt1);
        }

        ECFieldElement[] zs = new ECFieldElement[] { Z3 };

        return new ProjectivePointFp(curve, X3, Y3, zs);
    }
}
