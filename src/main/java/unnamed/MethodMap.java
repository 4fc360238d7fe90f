/*
 * Looks up MethodEntry values by MethodKey, built from a name and parameter types or from a
 * reflected Method, and iterates over the stored entries. A null map, as the no-argument
 * constructor leaves it, behaves as empty.
 */
package unnamed;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;

public final class MethodMap implements Iterable<MethodEntry> {
	protected Map<MethodKey, MethodEntry> entries;

	public MethodMap() {
	}

	/**
	 * Keeps a reference to the given map, not a copy, so later changes to it show through.
	 */
	public MethodMap(Map<MethodKey, MethodEntry> entries) {
		this.entries = entries;
	}

	public int size() {
		return entries == null ? 0 : entries.size();
	}

	public MethodEntry get(String name, Class<?>[] paramTypes) {
		if (entries == null)
			return null;
		return entries.get(new MethodKey(name, paramTypes));
	}

	public MethodEntry get(Method method) {
		if (entries == null)
			return null;
		return entries.get(new MethodKey(method));
	}

	@Override
	public Iterator<MethodEntry> iterator() {
		if (entries == null)
			return Collections.emptyIterator();
		return entries.values().iterator();
	}
}
