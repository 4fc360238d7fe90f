/*
 * Declares getter and setter pairs for three int index values on top of SlotContainer.
 */
package unnamed;

/**
 * Interface to get/set int
 */
public interface IntSlots extends SlotContainer {
    public int getFirstIndex();

    public void setFirstIndex(int firstIndex);

    public int getSecondIndex();

    public void setSecondIndex(int secondIndex);

    public int getThirdIndex();

    public void setThirdIndex(int thirdIndex);
}
