package unnamed;

/**
 * Elliptic curve points over a binary field.
 */
public class ProjectivePointF2m
    extends ECPoint.AbstractF2m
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
    ProjectivePointF2m(ECCurve c, ECFieldElement x, ECFieldElement y)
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
    ProjectivePointF2m(ECCurve c, ECFieldElement x, ECFieldElement y, ECFieldElement[] zs)
    {
        super(c, x, y, zs);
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

        ECCurve curve = f();
        ECFieldElement x1 = this.b;
        ECFieldElement x2 = b.i();
        // When this point has x zero, the operands are swapped so that the x2-zero branch below
        // handles it. If both have x zero, curve.k() is returned.
        if (x1.h()) {
            if (x2.h()) {
                return curve.k();
            }
            return b.a(this);
        }

        ECFieldElement y1 = c;
        ECFieldElement z1 = d[0];
        ECFieldElement y2 = b.j();
        ECFieldElement z2 = b.a(0);

        // u2 and s2 scale the other point's x and y by z1 only when z1 is not one.
        boolean z1IsOne = z1.g();
        ECFieldElement u2, s2;
        if (!z1IsOne)
        {
            u2 = x2.c(z1);
            s2 = y2.c(z1);
        }
        else
        {
            u2 = x2;
            s2 = y2;
        }

        boolean z2IsOne = z2.g();
        ECFieldElement s1;
        if (!z2IsOne)
        {
            // x1 now holds x1·z2, not this point's raw x.
            x1 = x1.c(z2);
            s1 = y1.c(z2);
        }
        else
        {
            s1 = y1;
        }

        ECFieldElement A = s1.a(s2);
        ECFieldElement B = x1.a(u2);

        if (B.h())
        {
            if (A.h())
            {
                // this == b, i.e. this must be doubled
                return x();
            }

            // this == -b, i.e. the result is the point at infinity
            return curve.k();
        }

        ECFieldElement x3, l3, z3;
        if (x2.h())
        {
            // b has x == 0, so work from the normalized form of this point
            ECPoint p = t();
            ECFieldElement px = p.l();
            ECFieldElement py = p.m();

            ECFieldElement lambda = py.a(y2).b(px);
            x3 = lambda.k().a(lambda).a(px).a(curve.d());
            // A zero x3 takes the two-coordinate constructor with curve.e().j() instead of l3 and
            // z3.
            if (x3.h())
            {
                return new ProjectivePointF2m(curve, x3, curve.e().j());
            }

            l3 = lambda.c(px.a(x3)).a(x3).a(py).b(x3).a(x3);
            // z here comes from curve.a(CurveConstants.ONE), not from z1 and z2.
            z3 = curve.a(CurveConstants.ONE);
        }
        else
        {
            ECFieldElement BSquared = B.k();
            ECFieldElement AU1 = A.c(x1);
            ECFieldElement AU2 = A.c(u2);

            x3 = AU1.c(AU2);
            // Same zero-x3 handling as above.
            if (x3.h())
            {
                return new ProjectivePointF2m(curve, x3, curve.e().j());
            }

            // z3 picks up z2 before l3 is formed and z1 only after it, so l3 sees A·B²·z2.
            z3 = A.c(BSquared);
            if (!z2IsOne)
            {
                z3 = z3.c(z2);
            }

            l3 = AU2.a(BSquared).b(z3, y1.a(z1));

            if (!z1IsOne)
            {
                z3 = z3.c(z1);
            }
        }

        return new ProjectivePointF2m(curve, x3, l3, new ECFieldElement[]{ z3 });
    }

    @Override
    protected ECPoint b()
    {
        return new ProjectivePointF2m(null, c(), d());
    }

    @Override
    public ECPoint d(ECPoint b)
    {
        if (o()) {
            return b;
        }

        if (b.o()) {
            return x();
        }

        ECCurve curve = f();
        ECFieldElement x1 = this.b;
        if (x1.h()) {
            return b;
        }

        ECFieldElement x2 = b.i();
        ECFieldElement z2 = b.a(0);
        // The direct formulas run only when b has a nonzero x and z equal to one; any other b goes
        // through x().a(b).
        if (x2.h() || !z2.g())
        {
            return x().a(b);
        }

        ECFieldElement y1 = this.c;
        ECFieldElement z1 = d[0];
        ECFieldElement y2 = b.j();

        ECFieldElement T = x1.k();
        ECFieldElement T1 = y1.k();
        ECFieldElement T2 = z1.k();
        ECFieldElement T3 = y1.c(z1);
        ECFieldElement T4 = curve.d().c(T2).a(T1).a(T3);
        ECFieldElement T5 = y2.a();
        ECFieldElement T6 = curve.d().a(T5).c(T2).a(T1).b(T4, T, T2);
        ECFieldElement T7 = x2.c(T2);
        ECFieldElement T8 = T7.a(T4).k();
        if (T8.h())
        {
            if (T6.h())
            {
                return b.x();
            }

            return curve.k();
        }

        // A zero T6 is returned in the same two-coordinate form that a() uses for a zero x3.
        if (T6.h())
        {
            return new ProjectivePointF2m(curve, T6, curve.e().j());
        }

        // The result's z is T10 = T6·T8·z1².
        ECFieldElement X5 = T6.k().c(T7);
        ECFieldElement T9 = T6.c(T8);
        ECFieldElement T10 = T9.c(T2);
        ECFieldElement Y5 = T6.a(T8).k().b(T4, T5, T10);

        return new ProjectivePointF2m(curve, X5, Y5, new ECFieldElement[]{ T10 });
    }

    /**
     * Tells whether the lowest bits of the raw x and y co-ordinates differ; false when x is zero.
     */
    @Override
    protected boolean e()
    {
        ECFieldElement X = i(); 
        if (X.h()) {
            return false;
        }
        
        return j().l() != X.l();
    }

    /**
     * Returns the y co-ordinate, computed as (L + X) * X and divided by Z when Z is not one.
     */
    @Override
    public ECFieldElement m()
    {
        ECFieldElement X = this.b, L = this.c;

        // Infinity and a zero x return the raw L, with no division.
        if (o() || X.h())
        {
            return L;
        }

        ECFieldElement Y = L.a(X).c(X);

        ECFieldElement Z = d[0];
        if (!Z.g())
        {
            Y = Y.b(Z);
        }

        return Y;
    }

    @Override
    public ECPoint s()
    {
        if (o()) {
            return this;
        }

        ECFieldElement X = this.b;
        if (X.h()) {
            return this;
        }

        // -(X, L, Z) is (X, L + Z, Z).
        ECFieldElement L = this.c, Z = this.d[0];
        return new ProjectivePointF2m(a, X, L.a(Z), new ECFieldElement[]{ Z });
    }

    @Override
    public ECPoint x()
    {
        if (o()) {
            return this;
        }

        ECCurve curve = f();

        ECFieldElement X1 = b;
        if (X1.h()) {
            // A point with X == 0 is its own additive inverse
            return curve.k();
        }

        ECFieldElement L1 = c;
        ECFieldElement Z1 = d[0];

        boolean Z1IsOne = Z1.g();

        // Each Z1 product is skipped when Z1 is one, so these then hold L1, Z1 and curve a
        // unchanged.
        ECFieldElement L1Z1 = Z1IsOne ? L1 : L1.c(Z1);
        ECFieldElement Z1Squared = Z1IsOne ? Z1 : Z1.k();

        ECFieldElement curveA = curve.d();

        ECFieldElement aZ1Squared = Z1IsOne ? curveA : curveA.c(Z1Squared);

        // T = L1² + L1·Z1 + a·Z1²; then X3 = T² and Z3 = T·Z1².
        ECFieldElement T = L1.k().a(L1Z1).a(aZ1Squared);
        // A zero T takes the two-coordinate form, as in a().
        if (T.h()) {
            return new ProjectivePointF2m(curve, T, curve.e().j());
        }

        ECFieldElement X3 = T.k();

        ECFieldElement Z3 = Z1IsOne ? T : T.c(Z1Squared);

        // Built from X1·Z1 (X1 when Z1 is one), T and L1Z1, then adds X3 and Z3.
        ECFieldElement L3 = (Z1IsOne ? X1 : X1.c(Z1)).b(T, L1Z1).a(X3).a(Z3);

        return new ProjectivePointF2m(curve, X3, L3, new ECFieldElement[]{ Z3 });
    }
}
