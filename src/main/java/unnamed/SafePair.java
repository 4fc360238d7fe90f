/*
 * Holds two values of one type, set together by setValues, and compares them by element equality
 * with another SafePair or an androidx Pair.
 */
package unnamed;

import androidx.core.util.Pair;

public class SafePair<T> {

  T first;
  T second;

  public void setValues(T first, T second){
    this.first = first;
    this.second = second;
  }


    // Equal to another SafePair or an androidx Pair holding equal elements.
    @Override
    public boolean equals(Object obj) {
      if(obj instanceof SafePair){
        final SafePair<?> other = (SafePair<?>) obj;
        return objectsEqual(other.first, first) && objectsEqual(other.second, second);
      }
      if(!(obj instanceof Pair)){
        return false;
      }

      final Pair pair = (Pair) obj;
      return objectsEqual(pair.first, first) && objectsEqual(pair.second, second);
    }

      private static boolean objectsEqual(Object a, Object b) {
    // The reference check covers the case where both are null; after it, a null a never equals a
    // non-null b.
    return a == b || (a != null && a.equals(b));
  }

    @Override
    public int hashCode() {
    // XOR of the element hashes, counting null as zero.
    return (first == null ? 0 : first.hashCode()) ^ (second == null ? 0 : second.hashCode());
  }

    @Override
    public String toString() {
    return "Pair{" + first + " " + second + "}";
  }
}
