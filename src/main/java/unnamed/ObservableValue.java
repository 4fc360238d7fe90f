/*
 * Declares a generic value holder that AndroidX Observer callbacks can watch, registered plainly,
 * forever, once, or bound to a LifecycleOwner. It also declares ways to post, delay, set once or
 * remove a value. It defines no behaviour itself: implementations decide ordering, threading and
 * delivery.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

public interface ObservableValue<T> {
    void addObserver(Observer<T> observer);

    void observe(LifecycleOwner owner, Observer<T> observer);

    void observeForever(Observer<T> observer);

    void observeOnce(LifecycleOwner owner, Observer<T> observer);

    void postSingle(T value);

    void postValue(T value);

    void postValueDelayed(LifecycleOwner owner, T value, long delay);

    @Deprecated
    void setValue(T value);

    void setValueDelayed(T value, long delay);

    void removeObserver(Observer<T> observer);

    void removeValue(T value);

    void removeValue(T value, boolean checkIfExists, boolean notifyObservers);

    void setOnce(T value);
}
