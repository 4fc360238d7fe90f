package unnamed;

/** An enum of the 3-D Secure messages whose constants stand for a protocol value ("CRes", "Y"...). */
public interface ValuedEnum {
    Object getValue();
}
