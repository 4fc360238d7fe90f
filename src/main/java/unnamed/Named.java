package unnamed;

/**
 * A named object.
 */
public interface Named {
    /**
     * Get the name of the object.
     * 
     * @return Name of the object.
     */
    public String getName();
}
