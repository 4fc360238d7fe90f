/*
 * Adds nodes to the parent builder, then on build appends a terminator marker and returns the
 * parent for further chaining.
 */
package unnamed;

public class ResultBuilder<T extends NestedBuilder<?>> extends NestedBuilder<T> {
   public ResultBuilder(T result) {
      super(result);
   }

   public ResultBuilder<T> append(String xml) {
      ((NestedBuilder)this.getParent()).add(this.node(xml));
      return this;
   }

   public T build() {
      ((NestedBuilder)this.getParent()).add(ResultMarkers.TERMINATOR);
      return (T) this.getParent();
   }
}
