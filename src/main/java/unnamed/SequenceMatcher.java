/*
 * Reports whether an object's sequence form equals the value returned by its getType.
 */
package unnamed;

class SequenceMatcher {


    static boolean matches(Sequenced obj) {
        return obj.toSequence().equals(obj.getType());
    }


}
