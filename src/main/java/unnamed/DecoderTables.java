package unnamed;

public class DecoderTables {
    final byte[] window = new byte[32];
    final byte[] buffer;
    final Slot[] slots;

    /**
     * The buffer is sized from twice the slot count. Every slot gets its own tables, all sized by
     * the same params.
     */
    DecoderTables(Params params) {
        buffer = new byte[BufferSizes.compute(
                params.slotCount * 2)];
        slots = new Slot[params.slotCount];
        for (int i = 0; i < slots.length; i++) {
            slots[i] = new Slot(params);
        }
    }

    public static class Slot {
        final byte[] literal;
        final byte[] distance;
        final int[] counts;
        final byte[] lengths;
        final byte[] symbols;
        final byte[] extra;

        Slot(Params params){
            this.literal = new byte[params.tableSize];
            this.distance = new byte[params.tableSize];
            this.counts = new int[params.countsSize];
            this.lengths = new byte[params.lengthsSize];
            this.symbols = new byte[params.symbolsSize];
            byte[] extra = null;
            // extra stays null when extraSize is zero or negative, so readers must check for null.
            if (params.extraSize > 0) {
                extra = new byte[params.extraSize];
            }
            this.extra = extra;
        }
    }
}
