package unnamed;

import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReferenceArray;

/**
 * Only one thread may offer and only one may poll: producerLimit is a plain field that only offer
 * touches.
 */
public final class BoundedSpscQueue<E> extends AtomicReferenceArray<E> implements ElementQueue<E>{

    private static final Integer MAX_LOOKAHEAD_STEP = Integer.getInteger("jctools.spsc.max.lookahead.step", 4096);

    private static final long serialVersionUID = -1296597691183856449L;
    
    long producerLimit;
    
    final int lookAheadStep;
    
    final int mask;
    
    final AtomicLong producerIndex;

    final AtomicLong consumerIndex;

    public BoundedSpscQueue(final int capacity) {
        // mask = length - 1 works only for a power-of-two length; with length 1024 the mask is
        // 1023 and index 1025 maps to offset 1.
        super(CapacityMath.roundToPowerOfTwo(capacity));
        mask = length() - 1;
        producerIndex = new AtomicLong();
        consumerIndex = new AtomicLong();
        // The step uses the requested capacity, so 1000 gives 250; below 4 it is 0 and the
        // look-ahead probes the slot being written.
        lookAheadStep = Math.min(capacity / 4, MAX_LOOKAHEAD_STEP);
    }

    /**
     * A wait free alternative to offer which fails on full.
     * 
     * @param e a non-null value to be queued
     * @return true if and only if offer successful.
     */
    @Override
    public boolean offer(final E e) {
        // A null slot marks empty, so null elements cannot be stored.
        if(null == e) {
            throw new NullPointerException("Null is not a valid element");
        }

        int mask = this.mask;
        long producerIndex = this.producerIndex.get(); // LoadLoad
        int offset = maskIndex(producerIndex, mask);

        // Slots are freed in order, so an empty slot lookAheadStep ahead proves every slot before
        // it is free, and later offers skip the probe until that index.
        if(producerIndex >= producerLimit) { // LoadLoad
            long lookAheadIndex = producerIndex + lookAheadStep;
            if(lvElement(maskIndex(lookAheadIndex, mask)) == null) { // LoadLoad
                producerLimit = lookAheadIndex;
            } else {
                if(lvElement(offset) != null) {
                    return false;
                }
            }

        }

        // The element is written before the index is advanced, so a non-empty size never points at
        // an unset slot.
        spElement(offset, e);
        setProducerIndex(producerIndex + 1); // StoreStore
        return true;
    }

    @Override
    public boolean offer(final E e1, final E e2) {
        // Not atomic: if e1 is queued and e2 fails, false is returned and e1 stays queued.
        return offer(e1) && offer(e2);
    }

    @Override
    public E poll() {
        long consumerIndex = this.consumerIndex.get();
        int offset = maskedIndex(consumerIndex);
        E e = lvElement(offset);
        if(null == e) {
            return null;
        }

        // consumerIndex visibility should be prior to element nulling or another consumer may see new consumerIndex
        // but old element
        setConsumerIndex(consumerIndex + 1);
        // This is racy with respect to size()/isEmpty() but in a safe way, the only way we can see the old element
        // again (while locked) is by wrapping around (i.e. yielding value to a producer)
        spElement(offset, null);
        return e;
    }
    
    @Override
    public boolean isEmpty() {
        return producerIndex.get() == consumerIndex.get();
    }
    
    void setProducerIndex(long v) {
        producerIndex.lazySet(v);
    }

    void setConsumerIndex(long v) {
        consumerIndex.lazySet(v);
    }

    @Override
    public void clear() {
        while(poll() != null || !isEmpty());
    }
    
    /**
     * Get the index in the array corresponding to the provided {@code index} taking the mask in use.
     * 
     * @param index
     *            desirable element index
     * @return the offset in the backing array to the given element.
     */
    int maskedIndex(final long index) {
        return mask & (int) index;
    }

    void spElement(int offset, E value) {
        lazySet(offset, value);
    }

    E lvElement(final int index) {
        return get(index);
    }

    int maskIndex(long value, int mask) {
        return (int) value & mask;
    }

}
