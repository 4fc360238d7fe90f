/*
 * A pair of a FirstItem and a SecondItem that can be built from a generic Items sequence and
 * turned into a two-entry array Result. The static of overloads all lead to of(Object), which
 * returns an existing instance as it is, wraps any other non-null object through Items.from and
 * the private constructor, and returns null for null.
 */
package unnamed;

public class FaceAttributeConfig extends AbstractAnimation {

    private SecondItem secondItem;
    private FirstItem firstItem;

    public FirstItem getFirstItem() {
        return this.firstItem;
    }

    public SecondItem getSecondItem() {
        return this.secondItem;
    }

    @Override
    public Result build() {
        // The order first, then second matches indexes 0 and 1 read by the private constructor.
        ArrayBuilder builder = new ArrayBuilder(2);
        builder.add(this.firstItem);
        builder.add(this.secondItem);
        return new ArrayResultImpl(builder);
    }

    public static FaceAttributeConfig of(Source models, boolean parent) {
        return of((Object)Items.of(models, parent));
    }

    public static FaceAttributeConfig of(AbstractAnimation parent) {
        return of((Object)parent);
    }

    public static FaceAttributeConfig of(Object object) {
        if(object instanceof FaceAttributeConfig) {
            return (FaceAttributeConfig)object;
        } else if(object != null) {
            Items in = Items.from(object);
            return new FaceAttributeConfig(in);
        } else {
            return null;
        }
    }

    private FaceAttributeConfig(Items in) {
        // Only a sequence of exactly two is accepted. A size of 3, for example, throws with the
        // message ending in ": 3".
        if(in.size() != 2) {
            int parent = in.size();
            throw new IllegalArgumentException("wrong sequence size in constructor: " + parent);
        } else {
            this.firstItem = FirstItem.of(in.get(0));
            this.secondItem = in.get(1);
        }
    }

    public FaceAttributeConfig(FirstItem firstItem, SecondItem secondItem) {
        this.firstItem = firstItem;
        this.secondItem = secondItem;
    }
}
