/*
 * Defines pluggable equality: subclasses supply doEquivalent and doHash, and the final equivalent
 * and hash methods add the null and same-reference handling, so subclasses only ever see two
 * distinct non-null values. Two singletons are provided, one delegating to equals and hashCode and
 * one to reference identity, and each resolves back to its single instance after deserialization.
 * wrap and equivalentTo put an equivalence to use elsewhere: Wrapper makes a value's equals and
 * hashCode follow the chosen equivalence, so it can act as a map key or set element, and the
 * predicate tests inputs against one fixed target.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.google.common.base.Objects;
import com.google.common.base.Predicate;

import java.io.Serializable;

public abstract class Equivalence<T> {
    protected Equivalence() {
    }

    /**
     * The obfuscator's string-decoding helper (BookingMenuDetailActivity calls it on this class): it
     * decodes nothing, the character comes back as it was.
     */
    public static char y(char c) {
        return c;
    }

    /**
     * Called only with two distinct non-null references, since equivalent settles every other case
     * first.
     */
    protected abstract boolean doEquivalent(T a, T b);

    /**
     * Called only with a non-null value, and must give equal hashes to values that doEquivalent
     * treats as equivalent, or Wrapper keys break.
     */
    protected abstract int doHash(T t);

    /**
     * The same reference, including two nulls, is equivalent; exactly one null is not; only
     * otherwise is doEquivalent consulted. For example, equivalent(null, "a") is false without
     * calling the subclass.
     */
    public final boolean equivalent(@Nullable T a, @Nullable T b) {
        if (a == b) {
            return true;
        } else {
            return a != null && b != null ? this.doEquivalent(a, b) : false;
        }
    }

    /**
     * Null hashes to 0, so two wrapped nulls from the same equivalence hash alike and compare
     * equal.
     */
    public final int hash(@Nullable T t) {
        return t == null ? 0 : this.doHash(t);
    }

    public final <S extends T> Wrapper<S> wrap(@Nullable S reference) {
        return new Wrapper<S>(this, reference);
    }

    public final Predicate<T> equivalentTo(@Nullable T target) {
        return new EquivalentToPredicate(this, target);
    }

    public static Equivalence<Object> equals() {
        return Equivalence.Equals.INSTANCE;
    }

    public static Equivalence<Object> identity() {
        return Equivalence.Identity.INSTANCE;
    }

    /**
     * Reference equality: equivalent is true only for the same reference, because doEquivalent is
     * reached only for distinct references and always answers false.
     */
    static final class Identity extends Equivalence<Object> implements Serializable {
        static final Identity INSTANCE = new Identity();
        private static final long serialVersionUID = 1L;

        Identity() {
        }

        @Override
        protected boolean doEquivalent(Object a, Object b) {
            return false;
        }

        @Override
        protected int doHash(Object o) {
            // Matches the identity rule by ignoring any overridden hashCode of o.
            return System.identityHashCode(o);
        }

        /**
         * Deserialization hands back the shared instance, so INSTANCE stays the only Identity;
         * Equals does the same below.
         */
        private Object readResolve() {
            return INSTANCE;
        }
    }

    static final class Equals extends Equivalence<Object> implements Serializable {
        static final Equivalence.Equals INSTANCE = new Equivalence.Equals();
        private static final long serialVersionUID = 1L;

        Equals() {
        }

        @Override
        protected boolean doEquivalent(Object a, Object b) {
            // a is never null here because equivalent filters out nulls before calling this.
            return a.equals(b);
        }

        @Override
        protected int doHash(Object o) {
            return o.hashCode();
        }

        private Object readResolve() {
            return INSTANCE;
        }
    }

    static final class EquivalentToPredicate<T> implements Predicate<T>, Serializable {
        private static final long serialVersionUID = 0L;
        private final Equivalence<T> equivalence;
        @Nullable
        private final T target;

        EquivalentToPredicate(Equivalence<T> equivalence, @Nullable T target) {
            this.equivalence = Checks.checkNotNull(equivalence);
            // The target may be null, and then apply is true only for a null input.
            this.target = target;
        }

        @Override
        public boolean apply(@Nullable T input) {
            return this.equivalence.equivalent(input, this.target);
        }

        @Override
        public boolean equals(@Nullable Object obj) {
            if (this == obj) {
                return true;
            } else {
                if (obj instanceof Equivalence.EquivalentToPredicate) {
                    Equivalence.EquivalentToPredicate<?> that = (Equivalence.EquivalentToPredicate) obj;
                    // Two predicates are equal when both the equivalence and the target match, the
                    // target compared by ordinary equals.
                    return this.equivalence.equals(that.equivalence) && Objects.equal(this.target, that.target);
                }

                return false;
            }
        }

        @Override
        public int hashCode() {
            return java.util.Objects.hash(new Object[]{this.equivalence, this.target});
        }

        @Override
        public String toString() {
            String equivalenceText = String.valueOf(this.equivalence);
            String targetText = String.valueOf(this.target);
            return (new StringBuilder(10 + equivalenceText.length() + targetText.length())).append(equivalenceText).append(".equivalentTo(").append(targetText).append(")").toString();
        }
    }

    public static final class Wrapper<T> implements Serializable {
        private static final long serialVersionUID = 0L;
        private final Equivalence<? super T> equivalence;
        @Nullable
        private final T reference;

        private Wrapper(Equivalence<? super T> equivalence, @Nullable T reference) {
            this.equivalence = Checks.checkNotNull(equivalence);
            this.reference = reference;
        }

        @Nullable
        public T get() {
            return this.reference;
        }

        @Override
        public boolean equals(@Nullable Object obj) {
            if (obj == this) {
                return true;
            } else {
                if (obj instanceof Equivalence.Wrapper) {
                    Equivalence.Wrapper<?> that = (Equivalence.Wrapper) obj;
                    // Wrappers built on different equivalences never match, even around the same
                    // reference; the unchecked cast lets both references, whose element types may
                    // differ, go to the shared equivalence.
                    if (this.equivalence.equals(that.equivalence)) {
                        Equivalence<Object> equivalence = (Equivalence) this.equivalence;
                        return equivalence.equivalent(this.reference, that.reference);
                    }
                }

                return false;
            }
        }

        @Override
        public int hashCode() {
            // Delegates to the equivalence so that equal wrappers hash alike; a null reference
            // gives 0.
            return this.equivalence.hash(this.reference);
        }

        @Override
        public String toString() {
            String equivalenceText = String.valueOf(this.equivalence);
            String referenceText = String.valueOf(this.reference);
            return (new StringBuilder(13 + equivalenceText.length() + referenceText.length())).append(equivalenceText).append(".wrap(").append(referenceText).append(")").toString();
        }
    }
}
