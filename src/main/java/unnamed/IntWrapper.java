/*
 * Holds a single int, fixed once by the constructor.
 */
package unnamed;

class IntWrapper{

    public IntWrapper(int value){
        this.value = value;
    }

    public final int value;


}
