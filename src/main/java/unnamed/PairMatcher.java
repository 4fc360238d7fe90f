/*
 * Matches a MatchTarget against up to three optional conditions: a ValueMatcher on its second
 * value, one on its first value, and equality with a fixed MatchTarget. Conditions left unset are
 * skipped.
 */
package unnamed;

public class PairMatcher implements ObjectMatcher {
    private ValueMatcher first;
    private ValueMatcher second;
    private MatchTarget last;
    public void setFirst(ValueMatcher first) {
        this.first = first;
    }

    public void setSecond(ValueMatcher second) {
        this.second = second;
    }

    public void setLast(MatchTarget last) {
        this.last = last;
    }

    /**
     * Input that is not a MatchTarget fails at once, and the second value is tested before the
     * first. When last is set, the result is its equality with the whole target. Any exception
     * counts as a mismatch.
     */
    @Override
    public boolean matches(Object target) {
        try {
            if ( !(target instanceof MatchTarget) ){
                return false;
            }
            MatchTarget originTarget = (MatchTarget) target;

            if (second != null) {
                if(!second.matches(originTarget.getSecond())) {
                    return false;
                }
            }

            if (first != null) {
                if(!first.matches(originTarget.getFirst())) {
                    return false;
                }
            }

            if (last != null) {
                return last.equals(target);
            }
            return true;
        } catch (Exception e) {
            // a failed comparison counts as a mismatch
        }

        return false;
    }

    public ValueMatcher getFirst() {
        return first;
    }

    public ValueMatcher getSecond() {
        return second;
    }

    public MatchTarget getLast() {
        return last;
    }

    /**
     * The copy gets its own clones of both value matchers but shares the same last object.
     */
    @Override
    public Object clone() {
        PairMatcher targe = new PairMatcher();
        targe.setLast(last);
        if(second != null) {
            targe.setSecond((ValueMatcher)second.clone());
        }
        if(first != null) {
            targe.setFirst((ValueMatcher)first.clone());
        }
        return targe;
    }
    
}
