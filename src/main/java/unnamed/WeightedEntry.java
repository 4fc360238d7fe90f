/*
 * Immutable holder of a name, a label, a path and a float weight, each set once in the
 * constructor.
 */
package unnamed;

public class WeightedEntry {
	private final String name;
	private final String label;
    private final String path;
    private final float weight;

    public WeightedEntry(String name, String label, String path, float weight) {
		this.name = name;
		this.label = label;
        this.path = path;
        this.weight = weight;
	}

	public String getName() {
		return name;
	}

	public String getLabel() {
		return label;
	}

	public String getPath() {
		return path;
	}

	 /**
	  * Package-private, unlike the other getters.
	  */
	 float getWeight() {
		return weight;
	}
}
