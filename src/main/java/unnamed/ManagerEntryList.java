/*
 * Holds a read-only list of ManagerEntry values that is built directly, through the Builder, or
 * decoded from an encoded sequence, and is encoded back with SequenceEncoder.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class ManagerEntryList extends EncodableObject {
	private final List<ManagerEntry> managers;

	public ManagerEntryList(List<ManagerEntry> managers) {
		// unmodifiableList is a read-only view, so later changes to the passed list, such as
		// further Builder.add calls after build, still show through.
		this.managers = Collections.unmodifiableList(managers);
	}

	private ManagerEntryList(EncodedSequence s) {
		Iterator<EncodedElement> it = s.iterator();
		List<ManagerEntry> list = new ArrayList<>();
		while (it.hasNext()) {
			// Each element is turned into a ManagerEntry in sequence order.
			list.add(ManagerEntry.fromElement(it.next()));
		}
		this.managers = Collections.unmodifiableList(list);
	}

	@Override
	public EncodedPrimitive toPrimitive() {
		return SequenceEncoder.encode(managers);
	}

	public List<ManagerEntry> getManagers() {
		return managers;
	}

	/**
	 * Returns the same instance for a ManagerEntryList, decodes any other non-null object as a
	 * sequence, and returns null for null.
	 */
	public static ManagerEntryList of(Object o) {
		if (o instanceof ManagerEntryList) {
			return (ManagerEntryList) o;
		} else if (o != null) {
			return new ManagerEntryList(EncodedSequence.fromObject(o));
		}

		return null;
	}

	public static Builder builder() {
		return new Builder();
	}

	public static class Builder {
		List<ManagerEntry> managers = new ArrayList<>();

		public Builder() {
		}

		public Builder add(ManagerEntry... authFactors) {
			this.managers.addAll(Arrays.asList(authFactors));

			return this;
		}

		public ManagerEntryList build() {
			return new ManagerEntryList(managers);
		}
	}
}
