/*
 * Marker interface that adds no members to ReadStateBase.
 */
package unnamed;

public interface CardReadState extends ReadStateBase {
}
