/*
 * Holds five independent String values with plain getters and setters, and implements Serializable
 * so Java serialization can write and read it.
 */
package unnamed;

import java.io.Serializable;

public class SerializableStrings implements Serializable {

    public void setFirst(String first) {
        this.first = first;
    }

    public void setSecond(String second) {
        this.second = second;
    }

    public void setThird(String third) {
        this.third = third;
    }

    public void setFifth(String fifth) {
        this.fifth = fifth;
    }

    public void setFourth(String fourth) {
        this.fourth = fourth;
    }

    /**
     * With no explicit serialVersionUID, the JVM derives one from the class's shape, so changing
     * the fields changes stream compatibility.
     */
    private String first;

    private String second;

    private String third;

    private String fourth;

    private String fifth;

    public String getSecond() {
        return second;
    }

    public String getThird() {
        return third;
    }

    public String getFirst() {
        return first;
    }

    public String getFifth() {
        return fifth;
    }

    public String getFourth() {
        return fourth;
    }
}
