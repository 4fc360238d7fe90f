/*
 * Mutable pair of a char and a boolean flag. The char stays within 1..Character.MAX_VALUE, and
 * out-of-range input or a reset sets it to 1.
 */
package unnamed;

public class CharFlagHolder {
	boolean flag;
	char value;

    public CharFlagHolder () {
		reset();
	}


     private void reset() {
	value= (char)1;
	flag = false;
    }

    public void setChar(int c) {
	if (  c < 1  ||  c > (int)Character.MAX_VALUE ) {
	    value =(char) 1;
	} else {
	    value = (char) c;
	}
    }

    public void setFlag(boolean isCert) {
	flag = isCert;
    }


	void copyFrom(CharFlagHolder src) {
		if (src == null) {
			// A null source restores the defaults.
			this.reset();
		} else {
			this.flag = src.flag;
			this.value = src.value;
		}

	}
}
