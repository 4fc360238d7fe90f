// Stand-in for the HMS tasks success listener (not served), under its scrambled name.
package unnamed;

public interface z0<T> {
    void onSuccess(T result);
}
