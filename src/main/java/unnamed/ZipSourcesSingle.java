/*
 * Subscribes to a group of sources and emits one value that the zipper builds from all their
 * results. The iterable is copied into an array first, so a null source or a failure while
 * iterating ends in an error before anything is subscribed. Zero sources complete at once. A
 * single source is subscribed directly through a wrapper that puts its value in a one-element
 * array. Two or more share a coordinator holding one inner observer per source.
 */
package unnamed;

import io.reactivex.internal.disposables.EmptyDisposable;

import java.util.Arrays;
import java.util.Iterator;

public final class ZipSourcesSingle<T, R> extends subDouble2<R> {
    final Iterable<? extends subDouble4<? extends T>> sources;
    final invoke_iuPiT84<? super Object[], ? extends R> zipper;

    public ZipSourcesSingle(Iterable<? extends subDouble4<? extends T>> sources, invoke_iuPiT84<? super Object[], ? extends R> zipper) {
        this.sources = sources;
        this.zipper = zipper;
    }

    protected void getJSHierarchy(beehiveOptionsPicker<? super R> observer) {
        // Starts with room for 8 sources.
        subDouble4<? extends Object>[] sourceArray = new subDouble4[8];

        int index;
        int count;
        try {
            Iterator<? extends subDouble4<? extends T>> iterator = this.sources.iterator();
            index = 0;
            count = 0;

            while(iterator.hasNext()) {
                subDouble4 source = (subDouble4)iterator.next();
                if (source == null) {
                    EmptyDisposable.error(new NullPointerException("One of the sources is null"), observer);
                    return;
                }

                // grow the array by a quarter when full
                if (count == sourceArray.length) {
                    // Growth runs 8, 10, 12, 15, 18; since the length is at least 8, count >> 2 is
                    // at least 2, so the new slot always fits.
                    subDouble4<? extends Object>[] grown = (subDouble4<? extends Object>[])Arrays.copyOf(sourceArray, count + (count >> 2));
                    sourceArray = grown;
                }

                sourceArray[count] = source;
                ++count;
            }
        } catch (Throwable e) {
            // The failure is first passed to maybeObtainChunkIndex.getJSHierarchy and then
            // delivered to the observer as an error.
            maybeObtainChunkIndex.getJSHierarchy(e);
            EmptyDisposable.error(e, observer);
            return;
        }

        if (count == 0) {
            EmptyDisposable.complete(observer);
        } else if (count == 1) {
            sourceArray[0].getPercentDownloaded(new LongArrayBuilder.isCompatVectorFromResourcesEnabled(observer, new ZipSourcesSingle.SingleElementZipper()));
        } else {
            VERuntime5.isCompatVectorFromResourcesEnabled coordinator = new VERuntime5.isCompatVectorFromResourcesEnabled(observer, count, this.zipper);
            // onSubscribe receives the coordinator before any source is subscribed, and the loop
            // stops subscribing the rest once the coordinator reports it is disposed.
            observer.onSubscribe(coordinator);

            for(index = 0; index < count && !coordinator.isDisposed(); ++index) {
                sourceArray[index].getPercentDownloaded(coordinator.isCompatVectorFromResourcesEnabled[index]);
            }
        }
    }

    final class SingleElementZipper implements invoke_iuPiT84<T, R> {
        SingleElementZipper() {
        }

        public R apply(T value) throws Exception {
            // Wraps the value as Object[]{value} so the same array zipper serves one source, and
            // passes the result with a null-value message to
            // getDefaultSegmentedButtonColorsmaterial3_release.setCustomHttpHeaders.
            return getDefaultSegmentedButtonColorsmaterial3_release.setCustomHttpHeaders(ZipSourcesSingle.this.zipper.apply(new Object[]{value}), "The zipper returned a null value");
        }
    }
}
