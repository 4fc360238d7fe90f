package unnamed;

/**
 * Six-argument function whose apply may throw a checked exception.
 */
public interface Function6<T1, T2, T3, T4, T5, T6, R> {
    /**
     * Function support up to six arguments.
     */
    R apply(T1 t1, T2 t2, T3 t3, T4 t4, T5 t5, T6 t6) throws Exception;
}
