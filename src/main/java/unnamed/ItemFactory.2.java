package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A factory of {@link Item Item}.
 */
public class ItemFactory implements ItemProvider {

	@Override
	public ItemBase getItem() {
		return newItem();
	}

	private ItemFactory() {}

	public static ItemFactory getInstance() {
		return INSTANCE;
	}

	/**
	 * The only instance; the constructor is private.
	 */
	private static final ItemFactory INSTANCE = new ItemFactory();

	/**
	 * Create a new item instance.
	 * @return an item
	 */
	public Item newItem() {
		return new Item();
	}

	@Override
	public List<Item> createList(int size) {
		// The size is only the initial capacity. The returned list starts empty.
		return new ArrayList<>(size);
	}

}
