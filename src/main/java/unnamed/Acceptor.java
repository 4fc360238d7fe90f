package unnamed;

public interface Acceptor<T> {

    void accept(T t);

    @Deprecated
    abstract class Base<T> implements Mapper<T> {

        /**
         * Prepares with the given value, then hands back the next acceptor.
         */
        @Override
        public final Acceptor<T> apply(T type) {
            // Because apply is final, every subclass keeps this order: prepare always runs before
            // next.
            prepare(type);

            return next();
        }

        public abstract Acceptor<T> next();

        @ParameterQualifier
        public abstract void prepare(T parameter);
    }

    interface Mapper<T> {

        Acceptor<T> apply(@ParameterQualifier T obj);

    }
}
