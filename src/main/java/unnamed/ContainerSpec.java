/*
 * Holds a container's color, size and shape specs, plus an optional second shape and padding, and
 * converts them to and from an ordered spec list. A ContainerSpec can be built directly, from a
 * SpecSource, or from a loose object through SpecSlice. containerColor writes the list back out
 * and tags the optional entries with state 0 for the second shape and 1 for the padding. The slice
 * constructor reads that same state to tell a lone fourth entry apart.
 */
package unnamed;

public class ContainerSpec extends BaseSpec {
   private ColorSpec colorSpec;
   private SizeSpec sizeSpec;
   private ShapeSpec shapeSpec;
   private ShapeSpec secondShapeSpec;
   private PaddingSpec paddingSpec;

   @Override
   public StyleValue containerColor() {
      // Capacity 5 covers the three fixed entries and both optional ones; each optional entry is
      // added only when non-null.
      SpecList list = new SpecList(5);
      list.add(this.colorSpec);
      list.add(this.sizeSpec);
      list.add(this.shapeSpec);
      if(this.secondShapeSpec != null) {
         list.add(new SpecEntry(true, 0, this.secondShapeSpec));
      }

      if(this.paddingSpec != null) {
         list.add(new SpecEntry(true, 1, this.paddingSpec));
      }

      return new ContainerStyle(list);
   }

   public ShapeSpec getShapeSpec() {
      return this.shapeSpec;
   }

   public PaddingSpec getPaddingSpec() {
      return this.paddingSpec;
   }

   public ShapeSpec getSecondShapeSpec() {
      return this.secondShapeSpec;
   }

   public SizeSpec getSizeSpec() {
      return this.sizeSpec;
   }

   public ColorSpec getColorSpec() {
      return this.colorSpec;
   }

   public static ContainerSpec of(SpecSource source, boolean explicit) {
      return of(SpecSlice.of(source, explicit));
   }

   /**
    * Returns the same instance when obj is already a ContainerSpec and null for null; otherwise it
    * parses obj as a slice.
    */
   public static ContainerSpec of(Object obj) {
      if(obj instanceof ContainerSpec) {
         return (ContainerSpec)obj;
      } else {
         return obj != null?new ContainerSpec(SpecSlice.create(obj)):null;
      }
   }

   /**
    * Same as the five-spec constructor, with the padding built from the interceptor.
    */
   public ContainerSpec(ColorSpec colorSpec, SizeSpec sizeSpec, ShapeSpec shapeSpec, ShapeSpec secondShapeSpec, Interceptor interceptor) {
      this(colorSpec, sizeSpec, shapeSpec, secondShapeSpec, PaddingSpec.fromInterceptor(interceptor));
   }

   public ContainerSpec(ColorSpec colorSpec, SizeSpec sizeSpec, ShapeSpec shapeSpec, ShapeSpec secondShapeSpec, PaddingSpec paddingSpec) {
      this.colorSpec = colorSpec;
      this.sizeSpec = sizeSpec;
      this.shapeSpec = shapeSpec;
      this.secondShapeSpec = secondShapeSpec;
      this.paddingSpec = paddingSpec;
   }

   /**
    * Slots 0, 1 and 2 hold color, size and shape. With five or more slots, slot 3 is the second
    * shape and slot 4 the padding. With exactly four, slot 3 alone decides. With three or fewer,
    * both optional specs stay null.
    */
   private ContainerSpec(SpecSlice slice) {
      this.colorSpec = ColorSpec.fromObject(slice.get(0));
      this.sizeSpec = SizeSpec.fromObject(slice.get(1));
      this.shapeSpec = ShapeSpec.fromObject(slice.get(2));
      // Optional trailing entries: state 0 holds the second shape, anything else the padding.
      SpecSource paddingSource;
      if(slice.size() > 4) {
         this.secondShapeSpec = ShapeSpec.fromSource((SpecSource)slice.get(3), true);
         paddingSource = (SpecSource)slice.get(4);
      } else {
         if(slice.size() <= 3) {
            return;
         }

         SpecSource source = (SpecSource)slice.get(3);
         if(source.getStateValue() == 0) {
            this.secondShapeSpec = ShapeSpec.fromSource(source, true);
            return;
         }

         paddingSource = source;
      }

      this.paddingSpec = PaddingSpec.fromSource(paddingSource, true);
   }
}
