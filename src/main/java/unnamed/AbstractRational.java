/*
 * Converts a double to a nearby Rational. Inputs at or beyond 2147483647 in magnitude clamp to
 * plus or minus that value over 1. Any other value is bracketed between two simple fractions and
 * then refined with a mediant search. The search stops once the best error is at most 1e-8, after
 * 100 steps, or when a mediant fails to beat the bound it would replace. The nested Candidate
 * class pairs each fraction with its distance from the target so the bounds can be compared by
 * error.
 */
package unnamed;

public abstract class AbstractRational extends Number {
    private static final double EPSILON = 1.0E-8D;

    // Approximates x by a fraction, narrowing the bounds with mediants.
    public static final Rational toRational(double x) {
        if (x >= 2.147483647E9D) {
            return new Rational(Integer.MAX_VALUE, 1);
        } else if (x <= -2.147483647E9D) {
            return new Rational(-2147483647, 1);
        } else {
            boolean rLen = false;
            // The sign is stripped and remembered in rLen, so the search runs only on a positive
            // value and the best fraction is negated at the end.
            if (x < 0.0D) {
                x = Math.abs(x);
                rLen = true;
            }

            if (x == 0.0D) {
                return new Rational(0, 1);
            } else {
                int lNum;
                Rational lo;
                Rational hi;
                // For x of 1 or more the bracket is two consecutive integers: x = 2.5 gives 2/1
                // and 3/1, and an exact 3.0 gives 2/1 and 3/1, so hi already has zero error.
                if (x >= 1.0D) {
                    lNum = (int) x;
                    if ((double) lNum < x) {
                        lo = new Rational(lNum, 1);
                        hi = new Rational(lNum + 1, 1);
                    } else {
                        lo = new Rational(lNum - 1, 1);
                        hi = new Rational(lNum, 1);
                    }
                } else {
                    // For x below 1 the bracket uses unit fractions around 1/x: x = 0.3 gives lNum
                    // 3, and since 1/3 is not below 0.3 the bracket is 1/4 to 1/3.
                    lNum = (int) (1.0D / x);
                    if (1.0D / (double) lNum < x) {
                        lo = new Rational(1, lNum);
                        hi = new Rational(1, lNum - 1);
                    } else {
                        lo = new Rational(1, lNum + 1);
                        hi = new Rational(1, lNum);
                    }
                }

                AbstractRational.Candidate rLow = AbstractRational.Candidate.of(lo, x);
                AbstractRational.Candidate rHigh = AbstractRational.Candidate.of(hi, x);
                // The closer bound is the starting answer, and if it is already within 1e-8 the
                // loop body never runs.
                AbstractRational.Candidate rCurrent = rLow.error < rHigh.error ? rLow : rHigh;

                int counter;
                Rational l;
                for (counter = 0; rCurrent.error > 1.0E-8D && counter < 100; ++counter) {
                    // The mediant of a/b and c/d is (a+c)/(b+d), which lies strictly between them.
                    // For example, 2/1 and 3/1 give 5/2. The sums are taken as long so the int
                    // parts cannot overflow while adding.
                    l = Rational.valueOf(
                            (long) rLow.fraction.numerator + (long) rHigh.fraction.numerator,
                            (long) rLow.fraction.denominator + (long) rHigh.fraction.denominator);
                    AbstractRational.Candidate aCandidate = AbstractRational.Candidate.of(l, x);
                    // The mediant replaces the bound on its own side of x. If it is no closer than
                    // that bound, the search stops with the best answer found so far.
                    if (x < l.doubleValue()) {
                        if (rHigh.error <= aCandidate.error) {
                            break;
                        }

                        rHigh = aCandidate;
                    } else {
                        if (rLow.error <= aCandidate.error) {
                            break;
                        }

                        rLow = aCandidate;
                    }

                    // rCurrent keeps the best fraction seen on either side, so it is never worse
                    // than the starting bound.
                    if (aCandidate.error < rCurrent.error) {
                        rCurrent = aCandidate;
                    }
                }

                l = rCurrent.fraction;
                return rLen ? l.negate() : l;
            }
        }
    }

    /**
     * An immutable fraction and its absolute error, created only through of() so the error always
     * matches the fraction.
     */
    static class Candidate {
        public final Rational fraction;
        public final double error;

        private Candidate(Rational f, double err) {
            fraction = f;
            error = err;
        }

        public static final AbstractRational.Candidate of(Rational fraction, double number) {
            return new AbstractRational.Candidate(fraction, Math.abs(fraction.doubleValue() - number));
        }

        @Override
        public String toString() {
            return fraction.toString();
        }
    }
}
