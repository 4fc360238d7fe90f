/*
 * Supplies a StartEvent as the list data and turns each of its init keys into an EntryState,
 * applying defaults, then key data, then the resource.
 */
package unnamed;

import java.util.Collection;
import java.util.LinkedList;

public class EntryListProvider extends EntryListProviderBase {
	@Override
	public EntryListData createData() {
		return  createStartEvent();
	}

	// builds one entry state per key of the data
	@Override
	public Collection<ListEntry> createEntries(EntryListData data) {
		Collection<ListEntry> entities = new LinkedList<>();
		for (String key : data.getForInit()) {
			EntryState aState = new EntryState();
			// The casts need data to be a StartEvent, as createData returns; any other
			// EntryListData throws ClassCastException.
			EntryStateMapper.applyDefaults(aState, ((StartEvent) data).getDefaults());
			EntryStateMapper.applyKey(data, aState, key);

			EntryResourceMapper.applyResource(((StartEvent) data).getResource(), aState);

			entities.add(aState);
			aState.setStringToReplace(data.registerStringToReplace());
		}
		return entities;
	}


	public StartEvent createStartEvent() {
		return new StartEvent();
	}
}
