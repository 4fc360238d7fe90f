/*
 * A fixed registry of sixteen immutable entries, each carrying six integer parameters and a
 * CodeTable. fromId looks an entry up by its id through a static map filled when the class is
 * initialised. Entries 9–16 repeat the numbers of 1–8 in order and differ only in id and in using
 * CodeTables.ALTERNATE instead of PRIMARY. Instances are never changed after construction, and
 * lookups only read the map.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class MediaCodeTable {
    /**
     * No entry uses id 0, so fromId(DEFAULT_ID) returns null.
     */
    public static final int DEFAULT_ID = 0;
    /**
     * Arguments follow the constructor order: id, sizeBits, mask, codeValue, extraBits, baseValue,
     * table; within each group of four, mask doubles 1, 2, 4, 8.
     */
    public static final MediaCodeTable ENTRY_1 = new MediaCodeTable(1, 32, 1, 265, 7, 8516, CodeTables.PRIMARY);
    public static final MediaCodeTable ENTRY_2 = new MediaCodeTable(2, 32, 2, 133, 6, 4292, CodeTables.PRIMARY);
    public static final MediaCodeTable ENTRY_3 = new MediaCodeTable(3, 32, 4, 67, 4, 2180, CodeTables.PRIMARY);
    public static final MediaCodeTable ENTRY_4 = new MediaCodeTable(4, 32, 8, 34, 0, 1124, CodeTables.PRIMARY);
    public static final MediaCodeTable ENTRY_5 = new MediaCodeTable(5, 24, 1, 200, 8, 5436, CodeTables.PRIMARY);
    public static final MediaCodeTable ENTRY_6 = new MediaCodeTable(6, 24, 2, 101, 6, 2940, CodeTables.PRIMARY);
    public static final MediaCodeTable ENTRY_7 = new MediaCodeTable(7, 24, 4, 51, 4, 1500, CodeTables.PRIMARY);
    public static final MediaCodeTable ENTRY_8 = new MediaCodeTable(8, 24, 8, 26, 0, 1020, CodeTables.PRIMARY);
    public static final MediaCodeTable ENTRY_9 = new MediaCodeTable(9, 32, 1, 265, 7, 8516, CodeTables.ALTERNATE);
    public static final MediaCodeTable ENTRY_10 = new MediaCodeTable(10, 32, 2, 133, 6, 4292, CodeTables.ALTERNATE);
    public static final MediaCodeTable ENTRY_11 = new MediaCodeTable(11, 32, 4, 67, 4, 2180, CodeTables.ALTERNATE);
    public static final MediaCodeTable ENTRY_12 = new MediaCodeTable(12, 32, 8, 34, 0, 1124, CodeTables.ALTERNATE);
    public static final MediaCodeTable ENTRY_13 = new MediaCodeTable(13, 24, 1, 200, 8, 5436, CodeTables.ALTERNATE);
    public static final MediaCodeTable ENTRY_14 = new MediaCodeTable(14, 24, 2, 101, 6, 2940, CodeTables.ALTERNATE);
    public static final MediaCodeTable ENTRY_15 = new MediaCodeTable(15, 24, 4, 51, 4, 1500, CodeTables.ALTERNATE);
    public static final MediaCodeTable ENTRY_16 = new MediaCodeTable(16, 24, 8, 26, 0, 1020, CodeTables.ALTERNATE);
    public int getMask() {
        return mask;
    }
    public int getId() {
        return id;
    }
    public int getBaseValue() {
        return baseValue;
    }
    public int getCodeValue() {
        return codeValue;
    }
    public int getSizeBits() {
        return sizeBits;
    }
    public int getExtraBits() {
        return extraBits;
    }
    public CodeTable getTable() {
        return table;
    }
    /**
     * Static initializers run in textual order, so the ENTRY fields are already set when this map
     * is filled; moving it above them would dereference a null ENTRY_1 during class
     * initialisation. Its keys are autoboxed Integers.
     */
    private static final Map<Object, MediaCodeTable> BY_ID = new HashMap<Object, MediaCodeTable>(){{
        put(ENTRY_1.id, ENTRY_1);
        put(ENTRY_2.id, ENTRY_2);
        put(ENTRY_3.id, ENTRY_3);
        put(ENTRY_4.id, ENTRY_4);
        put(ENTRY_5.id, ENTRY_5);
        put(ENTRY_6.id, ENTRY_6);
        put(ENTRY_7.id, ENTRY_7);
        put(ENTRY_8.id, ENTRY_8);
        put(ENTRY_9.id, ENTRY_9);
        put(ENTRY_10.id, ENTRY_10);
        put(ENTRY_11.id, ENTRY_11);
        put(ENTRY_12.id, ENTRY_12);
        put(ENTRY_13.id, ENTRY_13);
        put(ENTRY_14.id, ENTRY_14);
        put(ENTRY_15.id, ENTRY_15);
        put(ENTRY_16.id, ENTRY_16);
    }};
    /**
     * The int is autoboxed to an Integer that equals the stored keys; ids outside 1–16, such as 17
     * or DEFAULT_ID, return null.
     */
    public static MediaCodeTable fromId(int id) {
        return BY_ID.get(id);
    }
    private final int id;
    private final int sizeBits;
    private final int mask;
    private final int codeValue;
    private final int extraBits;
    private final int baseValue;
    private final CodeTable table;
    /**
     * Protected, so subclasses can create instances, but those are never put in BY_ID and fromId
     * cannot return them.
     */
    protected MediaCodeTable(int id, int sizeBits, int mask, int codeValue, int extraBits, int baseValue, CodeTable table){
        this.id = id;
        this.sizeBits = sizeBits;
        this.mask = mask;
        this.codeValue = codeValue;
        this.extraBits = extraBits;
        this.baseValue = baseValue;
        this.table = table;
    }
}
