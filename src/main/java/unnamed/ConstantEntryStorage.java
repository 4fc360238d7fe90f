/*
 * Builds its list once in the constructor, transforming each given entry through
 * setMResolutionAlign.getJSHierarchy together with a value from a decodeShort built with fixed
 * arguments. Queries filter that list with setMResolutionAlign.isCompatVectorFromResourcesEnabled.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;

/** Storage backed by a fixed list of entries; adding entries has no effect. */
public final class ConstantEntryStorage implements EntryStorage {
    private final List<getBt709> isCompatVectorFromResourcesEnabled;

    public ConstantEntryStorage(getBt709... bt709Arr) {
        // Presized to the argument count. Duplicates are kept, and no arguments give an empty
        // list.
        ArrayList arrayList = new ArrayList(bt709Arr.length);
        for (getBt709 bt709 : bt709Arr) {
            arrayList.add(setMResolutionAlign.getJSHierarchy(bt709, new decodeShort(null, null, 0, null, null, null, null, null, false, 511, null).getPercentDownloaded()));
        }
        // toList makes a new List, so later changes to arrayList could not reach the stored
        // entries.
        this.isCompatVectorFromResourcesEnabled = CollectionsKt.toList(arrayList);
    }

    @Override
    public Object isCompatVectorFromResourcesEnabled(CodecStrategy1 codecStrategy1, Continuation<? super List<getBt709>> continuation) {
        // Builds a new list on each call, keeping stored order and only entries the predicate
        // accepts for codecStrategy1. The continuation is unused, so the result returns without
        // suspending.
        ArrayList arrayList = new ArrayList();
        Iterator<getBt709> it = this.isCompatVectorFromResourcesEnabled.iterator();
        while (it.hasNext()) {
            getBt709 next = it.next();
            if (setMResolutionAlign.isCompatVectorFromResourcesEnabled(next, codecStrategy1)) {
                arrayList.add(next);
            }
        }
        return arrayList;
    }

    @Override
    public Object getJSHierarchy(CodecStrategy1 codecStrategy1, getBt709 getbt709, Continuation<? super Unit> continuation) {
        // Ignores both arguments and returns Unit, so the stored list never changes.
        return Unit.INSTANCE;
    }

    @Override
    public void close() {
    }
}
