package unnamed;

/**
 * It has one abstract method, so a lambda can implement it.
 */
public interface ObservableSource<T> {

    /**
     * Subscribes the given Observer to this ObservableSource instance.
     * @param observer the Observer
     */
    void subscribe(Observer<? super T> observer);
}
