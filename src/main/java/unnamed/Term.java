package unnamed;

/**
 * A common type for {@link CompatTerm}, {@link DoubleTerm}, {@link LongTerm} and {@link AlignmentTerm}.
 */
public abstract class Term {

  /**
   * Visits this instance, applying the relevant supplied function.
   *
   * @param ifDouble invoked with the value returned by {@link DoubleTerm#getDouble()} if this instance is a
   *     {@link DoubleTerm}.
   * @param ifLong invoked with the value returned by {@link LongTerm#getLong()} if this instance is a
   *     {@link LongTerm}.
   * @param ifCompat invoked with the value returned by {@link CompatTerm#getCompat()} if this instance is a
   *     {@link CompatTerm}.
   * @param ifAlignment invoked with the value returned by {@link AlignmentTerm#getAlignment()} if this
   *     instance is an {@link AlignmentTerm}.
   * @param fallback function for any other subtype.
   *
   * @param <T> The type returned by any of the supplied functions.
   */
  public abstract <T> T accept(
      ValueFunction<? super Double, T> ifDouble,
      ValueFunction<? super Long, T> ifLong,
      ValueFunction<? super NotificationManagerCompat, T> ifCompat,
      ValueFunction<? super CrossAxisAlignmentStartCrossAxisAlignment, T> ifAlignment,
      ValueFunction<? super Term, T> fallback
  );

  /**
   * The package-private constructor limits subclasses to this package. The fallback in accept
   * covers any subtype other than the four nested ones.
   */
  Term() {}

  /** Creates a new instance representing the given double value. */
  public static Term ofDouble(double value) {
    return DoubleTerm.of(value);
  }

  /** Creates a new instance representing the given long value. */
  public static Term ofLong(long value) {
    return LongTerm.of(value);
  }

  /** Creates a new instance representing the given compat. */
  public static Term ofCompat(NotificationManagerCompat compat) {
    return CompatTerm.of(compat);
  }

  /** Creates a new instance representing the given alignment. */
  public static Term ofAlignment(CrossAxisAlignmentStartCrossAxisAlignment alignment) {
    return AlignmentTerm.of(alignment);
  }

  /**
   * Holds a NotificationManagerCompat. Its accept always routes to ifCompat and is final, so
   * subclasses cannot change the routing.
   */
  abstract static class CompatTerm extends Term {
    static Term.CompatTerm of(NotificationManagerCompat compat) {
      return new CompatTermValue(compat);
    }

    @Override
    public final <T> T accept(
        ValueFunction<? super Double, T> ifDouble,
        ValueFunction<? super Long, T> ifLong,
        ValueFunction<? super NotificationManagerCompat, T> ifCompat,
        ValueFunction<? super CrossAxisAlignmentStartCrossAxisAlignment, T> ifAlignment,
        ValueFunction<? super Term, T> ifOther) {
      // Only ifCompat is called here; the other functions, including the fallback, are never
      // touched.
      return ifCompat.apply(getCompat());
    }

    abstract NotificationManagerCompat getCompat();
  }

  /**
   * Holds a double. Its accept is final and always routes to ifDouble.
   */
  abstract static class DoubleTerm extends Term {
    static Term.DoubleTerm of(double value) {
      return new DoubleTermValue(value);
    }

    @Override
    public final <T> T accept(
        ValueFunction<? super Double, T> ifDouble,
        ValueFunction<? super Long, T> ifLong,
        ValueFunction<? super NotificationManagerCompat, T> ifCompat,
        ValueFunction<? super CrossAxisAlignmentStartCrossAxisAlignment, T> ifAlignment,
        ValueFunction<? super Term, T> ifOther) {
      return ifDouble.apply(getDouble());
    }

    abstract double getDouble();
  }

  /**
   * Holds a long. Its accept is final and always routes to ifLong.
   */
  abstract static class LongTerm extends Term {
    static Term.LongTerm of(long value) {
      return new LongTermValue(value);
    }

    @Override
    public final <T> T accept(
        ValueFunction<? super Double, T> ifDouble,
        ValueFunction<? super Long, T> ifLong,
        ValueFunction<? super NotificationManagerCompat, T> ifCompat,
        ValueFunction<? super CrossAxisAlignmentStartCrossAxisAlignment, T> ifAlignment,
        ValueFunction<? super Term, T> ifOther) {
      return ifLong.apply(getLong());
    }

    abstract long getLong();
  }

  /**
   * Holds an alignment. Its accept is final and always routes to ifAlignment.
   */
  abstract static class AlignmentTerm extends Term {
    static Term.AlignmentTerm of(CrossAxisAlignmentStartCrossAxisAlignment alignment) {
      return new AlignmentTermValue(alignment);
    }

    @Override
    public final <T> T accept(
        ValueFunction<? super Double, T> ifDouble,
        ValueFunction<? super Long, T> ifLong,
        ValueFunction<? super NotificationManagerCompat, T> ifCompat,
        ValueFunction<? super CrossAxisAlignmentStartCrossAxisAlignment, T> ifAlignment,
        ValueFunction<? super Term, T> ifOther) {
      return ifAlignment.apply(getAlignment());
    }

    abstract CrossAxisAlignmentStartCrossAxisAlignment getAlignment();
  }
}
