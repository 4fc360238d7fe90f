/*
 * Arithmetic on points stored as three field elements: numerator, denominator and basis[0], whose
 * limbs are long arrays handled through LongMath. Each operation first settles the identity and a
 * zero numerator, then works in scratch arrays from LongArrays. A coordinate that is not one is
 * passed through normalize, and the result feeds the multiplyPrecomputed calls. Products are
 * gathered with multiplyAccumulate or squareAccumulate in a wider array from newArray and then
 * reduced. Results are built as new BinaryCurvePoint instances.
 */
package unnamed;

public class BinaryCurvePoint extends Links.Base
{
    /**
     * Returns link when this is the identity or has a zero numerator, and one() when link is the
     * identity. Otherwise, if the check below fails, it falls back to one().multiply(link).
     */
    @Override
    public Links add(final Links link)
    {
        if (isIdentity()) return link;
        if (link.isIdentity()) return one();

        final Field field = getField();

        final Element p = (Element) numerator;

        if (p.isZero()) return link;

        final Element aLink = (Element) link.getZero();
        final Element bLink = (Element) link.getCoefficient(0);

        // Only a second point with a non-zero first coordinate and a unit third one is handled directly
        if (aLink.isZero() || !bLink.isOne())
            return one().multiply(link);

        final Element g = (Element) denominator;
        final Element q = (Element) basis[0];
        final Element r = (Element) link.getDenominator();

        // Four zeroed scratch arrays; each is reused later as both input and output of further
        // steps.
        final long[] op = LongArrays.newZeroArray();
        final long[] oq = LongArrays.newZeroArray();
        final long[] or = LongArrays.newZeroArray();
        final long[] os = LongArrays.newZeroArray();

        LongMath.squareInto(p.values, op);
        LongMath.squareInto(g.values, oq);
        LongMath.squareInto(q.values, or);
        LongMath.multiplyInto(g.values, q.values, os);
        LongMath.addBothInto(or, oq, os);

        // oa is the normalized form of or; every multiplyPrecomputed call below uses it as the
        // precomputed operand.
        final long[] oa = LongMath.normalize(or);
        LongMath.multiplyPrecomputedInto(r.values, oa, or);
        LongMath.addInto(or, oq, or);

        // Wide accumulator: two products are summed here before reduce brings the result back into
        // or.
        final long[] ox = LongArrays.newArray();
        LongMath.multiplyAccumulate(or, os, ox);
        LongMath.multiplyPrecomputedAccumulate(op, oa, ox);
        LongMath.reduce(ox, or);

        LongMath.multiplyPrecomputedInto(aLink.values, oa, op);
        LongMath.addInto(op, os, oq);
        LongMath.squareInto(oq, oq);

        // A zero oq gives a degenerate result: link.one() when or is zero too, else the field's
        // zero.
        if (LongArrays.isZero(oq))
        {
            if (LongArrays.isZero(or)) return link.one();

            return field.zero();
        }

        // A zero or with a nonzero oq gives a point whose first coordinate is that zero array and
        // whose second is CurveConstants.ONE.
        if (LongArrays.isZero(or))
        {
            return new BinaryCurvePoint(field, new Element(or), CurveConstants.ONE);
        }

        final Element pr = new Element();
        LongMath.squareInto(or, pr.values);
        LongMath.multiplyInto(pr.values, op, pr.values);

        final Element q1r = new Element(op);
        LongMath.multiplyInto(or, oq, q1r.values);
        LongMath.multiplyPrecomputedInto(q1r.values, oa, q1r.values);

        final Element br = new Element(oq);
        LongMath.addInto(or, oq, br.values);
        LongMath.squareInto(br.values, br.values);

        // ox still holds the earlier accumulation, so its first 18 longs are cleared before it is
        // reused.
        SystemUtils.clearArray(18, ox);
        LongMath.multiplyAccumulate(br.values, os, ox);
        // os is overwritten with r plus one only after step 87 has used its old value.
        LongMath.addOneInto(r.values, os);
        LongMath.multiplyAccumulate(os, q1r.values, ox);
        LongMath.reduce(ox, br.values);

        final FieldValue[] bases =
        {
            q1r
        };

        return new BinaryCurvePoint(field, pr, br, bases);
    }

    /**
     * Computes a new point from this one alone: this is returned for the identity and the field's
     * zero for a zero numerator.
     */
    @Override
    public Links one()
    {
        if (isIdentity())
            return this;

        final Field field = getField();
        final Element p = (Element) numerator;

        if (p.isZero())
            return field.zero();

        final Element g = (Element) denominator;
        final Element q = (Element) basis[0];

        final long[] op = LongArrays.newZeroArray();
        final long[] oq = LongArrays.newZeroArray();

        final long[] a;

        // When basis[0] is one, a stays null, and r1 and r2 refer to g and q directly, which skips
        // the multiplications by it.
        if (q.isOne())
            a = null;
        else
            a = LongMath.normalize(q.values);

        final long[] r1;
        final long[] r2;

        if (a == null)
        {
            r1 = g.values;
            r2 = q.values;
        }
        else
        {
            LongMath.multiplyPrecomputedInto(g.values, a, op);
            LongMath.squareInto(q.values, oq);
            r1 = op;
            r2 = oq;
        }

        final long[] or = LongArrays.newZeroArray();
        LongMath.squareInto(g.values, or);

        LongMath.addBothInto(r1, r2, or);

        // A zero sum gives a point with that zero first coordinate and CurveConstants.ONE as
        // second.
        if (LongArrays.isZero(or))
            return new BinaryCurvePoint(field, new Element(or), CurveConstants.ONE);

        final long[] os = LongArrays.newArray();
        LongMath.multiplyAccumulate(or, r1, os);

        final Element pr = new Element(op);
        LongMath.squareInto(or, pr.values);

        final Element qr = new Element(or);

        // Only the non-unit case scales qr by r2, which holds q squared.
        if (a != null)
            LongMath.multiplyInto(qr.values, r2, qr.values);

        final long[] p2;

        // The numerator is scaled by the normalized basis only when that basis is not one,
        // matching r1 and r2 above.
        if (a != null)
        {
            LongMath.multiplyPrecomputedInto(p.values, a, oq);
            p2 = oq;
        }
        else
        {
            p2 = p.values;
        }

        LongMath.squareAccumulate(p2, os);
        LongMath.reduce(os, oq);

        // The new second coordinate is pr plus qr, written into oq over the reduced value.
        LongMath.addBothInto(pr.values, qr.values, oq);

        final Element b1 = new Element(oq);

        final FieldValue[] bases =
        {
            qr
        };

        return new BinaryCurvePoint(field, pr, b1, bases);
    }

    /**
     * Identity and zero-numerator points are returned unchanged. Otherwise numerator and basis[0]
     * are kept, and the denominator becomes denominator plus basis[0].
     */
    @Override
    public Links negate()
    {
        if (isIdentity())
            return this;

        final FieldValue p = numerator;

        if (p.isZero())
            return this;

        final FieldValue g = denominator;
        final FieldValue q = basis[0];
        final Field field = fieldRef;
        final FieldValue r = g.plus(q);
        final FieldValue[] bases =
        {
            q
        };

        return new BinaryCurvePoint(field, p, r, bases);
    }

    /**
     * Returns the denominator for the identity or a zero numerator. Otherwise it computes
     * (denominator plus numerator) times numerator, divided by basis[0] unless that is one.
     */
    @Override
    public FieldValue inverse()
    {
        final FieldValue p = numerator;
        final FieldValue q = denominator;

        if (isIdentity() || p.isZero())
            return q;

        FieldValue r = q.plus(p);
        r = r.times(p);

        final FieldValue o = basis[0];

        if (!o.isOne())
            r = r.dividedBy(o);

        return r;
    }

    /**
     * True only when getZero() is nonzero and the degree of getDenominator() differs from its
     * degree.
     */
    @Override
    protected boolean isReducible()
    {
        final FieldValue oe = getZero();
        boolean            ng = oe.isZero();

        if (ng)
            return false;

        final FieldValue    m  = getDenominator();
        boolean            b = m.degree() != oe.degree();

        return b;
    }

    @Override
    protected Links copy()
    {
        return new BinaryCurvePoint(null, getElementField(), getCoefficients());
    }

    /**
     * Returns the other operand when either one is the identity. When this numerator is zero, it
     * returns the field's zero if link's first coordinate is zero as well, and otherwise delegates
     * to link.multiply(this).
     */
    @Override
    public Links multiply(final Links link)
    {
        if (isIdentity())
            return link;

        if (link.isIdentity())
            return this;

        final Field field = getField();
        final Element p = (Element) numerator;
        final Element g = (Element) denominator;
        final Element q = (Element) link.getZero();

        if (p.isZero())
        {
            if (q.isZero())
                return field.zero();

            return link.multiply(this);
        }

        final Element r = (Element) basis[0];
        final Element o = (Element) link.getDenominator();

        final Element s = (Element) link.getCoefficient(0);

        final long[] lq1 = LongArrays.newZeroArray();
        final long[] lq2 = LongArrays.newZeroArray();
        final long[] la3 = LongArrays.newZeroArray();
        final long[] la4 = LongArrays.newZeroArray();

        final long[] m;

        // m and ma are the normalized third coordinates of the two points, left null when that
        // coordinate is one so the cross-scaling is skipped.
        if (r.isOne())
            m = null;
        else
            m = LongMath.normalize(r.values);

        final long[] r1;
        final long[] r2;

        if (m == null)
        {
            r1 = q.values;
            r2 = o.values;
        }
        else
        {
            LongMath.multiplyPrecomputedInto(q.values, m, lq2);
            LongMath.multiplyPrecomputedInto(o.values, m, la4);
            r1 = lq2;
            r2 = la4;
        }

        final long[] ma;

        if (s.isOne())
            ma = null;
        else
            ma = LongMath.normalize(s.values);

        final long[] r3;
        final long[] r4;

        if (ma == null)
        {
            r3 = p.values;
            r4 = g.values;
        }
        else
        {
            LongMath.multiplyPrecomputedInto(p.values, ma, lq1);
            LongMath.multiplyPrecomputedInto(g.values, ma, la3);
            r3 = lq1;
            r4 = la3;
        }

        // la3 and la4 hold the sums of the cross-scaled second and first coordinates. Both zero
        // gives one(); only la4 zero gives the field's zero.
        LongMath.addInto(r4, r2, la3);
        LongMath.addInto(r3, r1, la4);

        if (LongArrays.isZero(la4))
            if (LongArrays.isZero(la3))
                return one();
            else
                return field.zero();

        final Element pr;
        final Element qr;
        final Element br;
        if (q.isZero())
        {
            // The other point's first coordinate is zero: work on the normalized form of this point
            final Links        li = normalized();
            final Element        ai = (Element) li.getXValue();
            final FieldValue ah = li.inverse();
            final FieldValue mb = ah.plus(o).dividedBy(ai);
            pr = (Element) mb.squared().plus(mb).plus(ai).plusOne();

            if (pr.isZero())
                return new BinaryCurvePoint(field, pr, CurveConstants.ONE);

            qr = (Element) mb.times(ai.plus(pr)).plus(pr).plus(ah).dividedBy(pr).plus(pr);
            br = (Element) field.elementOf(Constants.UNIT);
        }
        else
        {
            // la4 is squared in place; la3 is normalized so that it can scale r3 and r1.
            LongMath.squareInto(la4, la4);
            final long[] oa = LongMath.normalize(la3);
            LongMath.multiplyPrecomputedInto(r3, oa, lq1);
            LongMath.multiplyPrecomputedInto(r1, oa, lq2);
            pr = new Element(lq1);
            LongMath.multiplyInto(lq1, lq2, pr.values);

            // A zero product gives the degenerate point with CurveConstants.ONE as second
            // coordinate.
            if (pr.isZero())
                return new BinaryCurvePoint(field, pr, CurveConstants.ONE);

            br = new Element(la3);
            LongMath.multiplyPrecomputedInto(la4, oa, br.values);

            // br is scaled by ma before it enters the accumulation that forms qr. It is scaled by
            // m only after qr is reduced, so qr never includes m.
            if (ma != null)
                LongMath.multiplyPrecomputedInto(br.values, ma, br.values);

            final long[] oy = LongArrays.newArray();
            // la4 is reused: first as lq2 plus the squared sum, then as denominator plus basis[0].
            LongMath.addInto(lq2, la4, la4);
            LongMath.squareAccumulate(la4, oy);
            LongMath.addInto(g.values, r.values, la4);
            LongMath.multiplyAccumulate(la4, br.values, oy);

            qr = new Element(la4);
            LongMath.reduce(oy, qr.values);

            if (m != null)
                LongMath.multiplyPrecomputedInto(br.values, m, br.values);
        }

        final FieldValue[] bases =
        {
            br
        };

        return new BinaryCurvePoint(field, pr, qr, bases);
    }


    /**
     * Forwards to Links.Base. The array q becomes the basis whose first entry the operations read
     * as basis[0].
     */
    BinaryCurvePoint(final Field field, final FieldValue numer, final FieldValue denom, final FieldValue[] q)
    {
        super(field, numer, denom, q);
    }

    BinaryCurvePoint(final Field field, final FieldValue numer, final FieldValue denom)
    {
        super(field, numer, denom);
    }
}
