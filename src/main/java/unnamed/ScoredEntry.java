/*
 * Turns objects into ScoredEntry values holding a reference and a score, reusing, copying or
 * parsing the input depending on its type.
 */
package unnamed;

public class ScoredEntry extends BaseScoredEntry {
     public static ScoredEntry from (final Object obj) {
          if (obj instanceof ScoredEntry) {
               return (ScoredEntry) obj;
          }
          // This check comes after the exact-type check because a ScoredEntry is also a
          // BaseScoredEntry. Plain base instances are copied through their getters rather than
          // reparsed.
          if (obj instanceof BaseScoredEntry) {
               return new ScoredEntry ((BaseScoredEntry) obj);
          }
          if (obj != null) {
               return new ScoredEntry (Sequence.from (obj));
          }
          return null;
     }
     
     public ScoredEntry (
          final Reference original_album_artist_url,
          final Score performance
     ) {
          super (
               original_album_artist_url,
               performance
          );
     }
     
     private ScoredEntry (final BaseScoredEntry duo) {
          this (
               duo.getReference (),
               duo.getScore ()
          );
     }
     
     protected ScoredEntry (final Sequence _json) {
          super (_json);
     }
}
