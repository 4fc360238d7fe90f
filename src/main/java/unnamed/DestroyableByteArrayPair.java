/*
 * Holds two byte arrays that can be read until the pair is destroyed. After that, destroy wipes
 * both arrays and both array getters throw IllegalStateException. The flag is atomic, so
 * concurrent destroy calls wipe only once.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

import javax.security.auth.DestroyFailedException;

public class DestroyableByteArrayPair implements ByteArrayPair {
    private final AtomicBoolean destroyed = new AtomicBoolean(false);
    private final byte[] first;
    private final byte[] second;

    @Override
    public boolean isDestroyed() {
        return destroyed.get();
    }

    @Override
    public byte[] getFirst() {
        byte[] first = ByteArrays.copy(this.first);
        // проверка после копирования: данные могли быть уничтожены во время копирования
        checkNotDestroyed();
        return first;
    }

    @Override
    public byte[] getSecond() {
        byte[] second = ByteArrays.copy(this.second);
        // проверка после копирования: данные могли быть уничтожены во время копирования
        checkNotDestroyed();
        return second;
    }

    @Override
    public void destroy() throws DestroyFailedException {
        // getAndSet lets only the first call wipe; later or racing calls see true and return
        // without touching the arrays.
        if (!destroyed.getAndSet(true)) {
            ByteArrays.wipe(first);
            ByteArrays.wipe(second);
        }
    }

    void checkNotDestroyed() {
        if (isDestroyed()) {
            throw new IllegalStateException("data has been destroyed");
        }
    }

    /**
     * Keeps the passed arrays themselves, so destroy wipes the caller's arrays too.
     */
    public DestroyableByteArrayPair(final byte[] first, final byte[] second) {
        this.first = first;
        this.second = second;
    }
}
