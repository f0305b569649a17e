/*
 * Elliptic-curve point arithmetic over a prime field (the class extends ECPoint.AbstractFp) in
 * Jacobian coordinates, with SecP224R1FieldElement coordinates whose int[] g is worked on directly
 * through SecP224R1Field and Nat224 routines. a() adds two points, x() doubles, w() adds a point
 * to its own double, and d() adds another point to this point's double. Both skip the
 * multiplications for a Z coordinate whose g() test holds. They also hand scratch arrays to the
 * result coordinates' constructors only after each array's last read, so step order matters.
 */
package unnamed;

public class BinaryCurvePointJacobianAlt extends ECPoint.AbstractFp {
    BinaryCurvePointJacobianAlt(ECCurve curve, ECFieldElement x, ECFieldElement y) {
        super(curve, x, y);
    }

    BinaryCurvePointJacobianAlt(ECCurve curve, ECFieldElement x, ECFieldElement y, ECFieldElement[] zs) {
        super(curve, x, y, zs);
    }

    // Point addition in Jacobian coordinates
    @Override
    public ECPoint a(ECPoint b) {
        if (this.o()) {
            return b;
        }
        if (b.o()) {
            return this;
        }
        // The very same object is doubled through x() rather than run through the general formula.
        if (this == b) {
            return this.x();
        }
        ECCurve curve = this.f();
        // Both points must carry SecP224R1FieldElement coordinates; any other element type throws
        // ClassCastException at these casts.
        SecP224R1FieldElement X1 = (SecP224R1FieldElement) this.b;
        SecP224R1FieldElement Y1 = (SecP224R1FieldElement) this.c;
        SecP224R1FieldElement X2 = (SecP224R1FieldElement) b.l();
        SecP224R1FieldElement Y2 = (SecP224R1FieldElement) b.m();
        SecP224R1FieldElement Z1 = (SecP224R1FieldElement) this.d[0];
        SecP224R1FieldElement Z2 = (SecP224R1FieldElement) b.a(0);
        int[] t1 = Nat224.b();
        int[] t2 = Nat224.a();
        int[] t3 = Nat224.a();
        int[] t4 = Nat224.a();
        boolean Z1IsOne = Z1.g();
        int[] U2;
        int[] S2;
        // With Z1.g() true, X2 and Y2 are used directly and t2, t3 are left alone; otherwise U2
        // and S2 are computed into t2 and t3 from Z1 and the second point.
        if (Z1IsOne) {
            U2 = X2.g;
            S2 = Y2.g;
        } else {
            SecP224R1Field.f(Z1.g, t3);
            SecP224R1Field.c(t3, X2.g, t2);
            SecP224R1Field.c(t3, Z1.g, t3);
            SecP224R1Field.c(t3, Y2.g, t3);
            U2 = t2;
            S2 = t3;
        }
        boolean Z2IsOne = Z2.g();
        int[] U1;
        int[] S1;
        // Mirror of the step above for Z2 and this point's X1, Y1, writing into t1 and t4.
        if (Z2IsOne) {
            U1 = X1.g;
            S1 = Y1.g;
        } else {
            SecP224R1Field.f(Z2.g, t4);
            SecP224R1Field.c(t4, X1.g, t1);
            SecP224R1Field.c(t4, Z2.g, t4);
            SecP224R1Field.c(t4, Y1.g, t4);
            U1 = t1;
            S1 = t4;
        }
        int[] A = Nat224.a();
        SecP224R1Field.e(U1, U2, A);
        SecP224R1Field.e(S1, S2, t2);
        // A is built from U1 and U2, t2 from S1 and S2. If Nat224.b accepts both, the result is
        // this point doubled via x(); if it accepts A only, the result is curve.k().
        if (Nat224.b(A)) {
            if (Nat224.b(t2)) {
                return this.x();
            }
            return curve.k();
        } else {
            SecP224R1Field.f(A, t3);
            int[] t5 = Nat224.a();
            SecP224R1Field.c(t3, A, t5);
            SecP224R1Field.c(t3, U1, t3);
            SecP224R1Field.d(t5, t5);
            // S1 may alias t4, so it is read here before t4 is passed to X3's constructor below.
            Nat224.c(S1, t5, t1);
            SecP224R1Field.a(Nat224.b(t3, t3, t5), t5);
            SecP224R1FieldElement X3 = new SecP224R1FieldElement(t4);
            SecP224R1Field.f(t2, X3.g);
            SecP224R1Field.e(X3.g, t5, X3.g);
            SecP224R1FieldElement CZ3 = new SecP224R1FieldElement(t5);
            SecP224R1Field.e(t3, X3.g, CZ3.g);
            SecP224R1Field.d(CZ3.g, t2, t1);
            SecP224R1Field.e(t1, CZ3.g);
            // A is no longer read, so it seeds Z3, which is then multiplied by Z1 and Z2 only
            // where they failed the g() test.
            SecP224R1FieldElement Z3 = new SecP224R1FieldElement(A);
            if (!Z1IsOne) {
                SecP224R1Field.c(Z3.g, Z1.g, Z3.g);
            }
            if (!Z2IsOne) {
                SecP224R1Field.c(Z3.g, Z2.g, Z3.g);
            }
            ECFieldElement[] Z3s = new ECFieldElement[]{Z3};
            return new BinaryCurvePointJacobianAlt(curve, X3, CZ3, Z3s);
        }
    }

    @Override
    protected ECPoint b() {
        return new BinaryCurvePointJacobianAlt((ECCurve) null, this.c(), this.d());
    }

    @Override
    public ECPoint d(ECPoint P) {
        // Adds P to this point's double: an identical P goes to w(), the early exits return P or
        // this doubled, and otherwise x() is chained with a(P).
        if (this == P) {
            return this.w();
        } else if (this.o()) {
            return P;
        } else if (P.o()) {
            return this.x();
        } else if (this.c.h()) {
            return P;
        } else {
            return this.x().a(P);
        }
    }

    @Override
    public ECPoint s() {
        // Shares this.a, this.b and the d array reference; only the Y slot becomes this.c.i(). A
        // point passing o() is returned unchanged.
        return this.o() ? this : new BinaryCurvePointJacobianAlt(this.a, this.b, this.c.i(), this.d);
    }

    @Override
    public ECPoint w() {
        // x() followed by adding this point again; a point passing o(), or whose c passes h(),
        // comes back unchanged.
        return !this.o() && !this.c.h() ? this.x().a(this) : this;
    }

    // Point doubling in Jacobian coordinates
    @Override
    public ECPoint x() {
        if (this.o()) {
            return this;
        } else {
            ECCurve curve = this.f();
            SecP224R1FieldElement Y1 = (SecP224R1FieldElement) this.c;
            // A Y1 passing h() returns curve.k() before any scratch array is written.
            if (Y1.h()) {
                return curve.k();
            } else {
                SecP224R1FieldElement X1 = (SecP224R1FieldElement) this.b;
                SecP224R1FieldElement Z1 = (SecP224R1FieldElement) this.d[0];
                int[] t1 = Nat224.a();
                int[] t2 = Nat224.a();
                int[] t3 = Nat224.a();
                SecP224R1Field.f(Y1.g, t3);
                int[] t4 = Nat224.a();
                SecP224R1Field.f(t3, t4);
                // When Z1.g() holds, Z1Squared stays Z1's own array and is only read; otherwise it
                // is computed into t2, which the following lines overwrite in place.
                boolean Z1IsOne = Z1.g();
                int[] Z1Squared = Z1.g;
                if (!Z1IsOne) {
                    SecP224R1Field.f(Z1Squared, t2);
                    Z1Squared = t2;
                }

                SecP224R1Field.e(X1.g, Z1Squared, t1);
                SecP224R1Field.a(X1.g, Z1Squared, t2);
                SecP224R1Field.c(t2, t1, t2);
                SecP224R1Field.a(Nat224.b(t2, t2, t2), t2);
                SecP224R1Field.c(t3, X1.g, t3);
                SecP224R1Field.a(Nat.g(7, t3, 2, 0), t3);
                SecP224R1Field.a(Nat.b(7, t4, 3, 0, t1), t1);
                // t4 was last read in the Nat.b call above, so it can seed X3.
                SecP224R1FieldElement X3 = new SecP224R1FieldElement(t4);
                SecP224R1Field.f(t2, X3.g);
                SecP224R1Field.e(X3.g, t3, X3.g);
                SecP224R1Field.e(X3.g, t3, X3.g);
                // t3 is read twice to finish X3 before being handed to Y3.
                SecP224R1FieldElement Y3 = new SecP224R1FieldElement(t3);
                SecP224R1Field.e(t3, X3.g, Y3.g);
                SecP224R1Field.c(Y3.g, t2, Y3.g);
                SecP224R1Field.e(Y3.g, t1, Y3.g);
                // t2 has had its last read, so it seeds Z3; the Z1 factor is applied only when
                // Z1.g() did not hold.
                SecP224R1FieldElement Z3 = new SecP224R1FieldElement(t2);
                SecP224R1Field.g(Y1.g, Z3.g);
                if (!Z1IsOne) {
                    SecP224R1Field.c(Z3.g, Z1.g, Z3.g);
                }

                ECFieldElement[] Z3s = new ECFieldElement[]{Z3};
                return new BinaryCurvePointJacobianAlt(curve, X3, Y3, Z3s);
            }
        }
    }
}
