package unnamed;

/**
 * Flag bits used here: 2 means resolved, 0x400 means forwardRefs holds a bitset, and 0x800 means
 * visited by propagate with an owner. 0x100 and 0x80 steer edge handling in propagate.
 */
public class OffsetLabel {
    /**
     * Status flags of this label.
     */
    int flags;

    /**
     * The offset position of this label in the bytecode of the method.
     */
    int position;

    /**
     * Number of forward references to this label, times two.
     */
    private int forwardRefLength;

    /**
     * Forward references to this label. Each forward reference is described by two
     * consecutive integers in this array: the first one is the start of the instruction
     * that contains the reference, stored as {@code -1 - start} if the reference uses
     * 4 bytes, while the second is the position of the reference itself.
     * This array is also used as a bitset by {@link #mark}.
     */
    private int[] forwardRefs;

    int outFlags;

    /**
     * Any associated data.
     */
    public Object data;

    OffsetLabel sibling;

    int frameSize;

    /**
     * Outgoing {@code Edge} objects, as a linked list.
     */
    Edge edges;

    /**
     * The next label in the work list of {@link #propagate}.
     */
    OffsetLabel nextInList;

    /**
     * The label that this label resolves to, if any.
     */
    TargetLink linkedTarget;

    int sourceOffset;

    public int getOffset() {
        // Only resolve sets bit 2. Before that, position has no meaning.
        if ((flags & 2) == 0) {
            throw new IllegalStateException("Label offset position has not been resolved yet");
        }
        return position;
    }

    void propagate(OffsetLabel owner, long frameIndex, int numForwardRefs) {
        /*
         * Walks the work list starting at this label. With an owner, each label is flagged as
         * reached from it and may get an edge to the owner's first target; otherwise each label
         * gets the given bit set. Successors that are not in the list yet are then queued.
         */
        OffsetLabel labelNextInList;
        // A label is queued only while its link is null. The link is cleared when the label is
        // taken from the list.
        for (OffsetLabel label = this; label != null; label = labelNextInList) {
            labelNextInList = label.nextInList;
            label.nextInList = null;
            if (owner != null) {
                // Skipping labels already flagged for an owner stops the walk from looping on
                // cycles.
                if ((label.flags & 0x800) != 0) {
                    continue;
                }
                label.flags |= 0x800;
                if ((label.flags & 0x100) != 0) {
                    // Adds the edge only when the two bitsets share no bit. The owner must already
                    // have at least one edge. The new edge goes at the head of the list.
                    if (!label.intersects(owner)) {
                        Edge newEdge = new Edge();
                        newEdge.offset = label.sourceOffset;
                        newEdge.target = owner.edges.target;
                        newEdge.next = label.edges;
                        label.edges = newEdge;
                    }
                }
            } else {
                // A label that already has this bit was visited for this frameIndex, so its
                // successors are not followed again.
                if (label.contains(frameIndex)) {
                    continue;
                }
                label.mark(frameIndex, numForwardRefs);
            }
            for (Edge edge = label.edges; edge != null; edge = edge.next) {
                // With 0x80 set, the second edge in the list is not followed.
                if ((label.flags & 0x80) != 0 && edge == label.edges.next) {
                    continue;
                }
                if (edge.target.nextInList == null) {
                    // Pushes the target at the front of the pending list.
                    edge.target.nextInList = labelNextInList;
                    labelNextInList = edge.target;
                }
            }
        }
    }

    /**
     * Writes the offset of this label relative to the given instruction start. If this label
     * is not resolved yet, a placeholder is written and recorded as a forward reference, to be
     * patched later by {@link #resolve}.
     *
     * @param output the output that receives the offset.
     * @param instructionStart     the start offset of the instruction that contains this label.
     * @param isWide {@literal true} if the reference must be stored in 4 bytes, or
     *               {@literal false} if it must be stored with 2 bytes.
     */
    void writeTo(CodeWriter writer, ValueSink output, int instructionStart, boolean isWide) {
        int offset;
        // An unresolved reference records the current output size as the patch position. A 4-byte
        // reference stores the start as -1 - start, for example 10 becomes -11, so the sign tells
        // the width even for start 0.
        if ((flags & 2) == 0) {
            offset = -1;
            if (isWide) {
                addForwardRef(-1 - instructionStart, output.size);
                output.putWideOffset(offset);
            } else {
                addForwardRef(instructionStart, output.size);
                output.putOffset(offset);
            }
        } else {
            // For example, position 100 and instruction start 40 give an offset of 60.
            offset = position - instructionStart;
            if (isWide) {
                output.putWideOffset(offset);
            } else {
                output.putOffset(offset);
            }
        }
    }

    boolean resolve(CodeWriter writer, int offsetPosition, byte[] data) {
        /*
         * Sets the position of this label and patches the forward references recorded in
         * {@link #forwardRefs}. Returns true if a 2-byte offset did not fit and the opcode
         * before it had to be changed.
         */
        flags |= 2;
        this.position = offsetPosition;
        boolean hasAsmInstructions = false;
        // Entries come in pairs: the encoded instruction start, then the patch position.
        for (int i = 0; i < forwardRefLength; i += 2) {
            final int sourceInsn = forwardRefs[i];
            final int reference = forwardRefs[i + 1];
            if (sourceInsn >= 0) {
                int offset = position - sourceInsn;
                // A 2-byte offset must fit a signed short. If it does not, the opcode byte just
                // before the reference is rewritten in place.
                if (offset < Short.MIN_VALUE || offset > Short.MAX_VALUE) {
                    // changes the opcode that precedes the reference
                    int opcode = data[reference - 1] & 0xff;
                    if (opcode <= 168) {
                        data[reference - 1] = (byte) (opcode + 49);
                    } else {
                        data[reference - 1] = (byte) (opcode + 20);
                    }
                    hasAsmInstructions = true;
                }
                // Written big-endian, high byte first.
                data[reference] = (byte) (offset >>> 8);
                data[reference + 1] = (byte) offset;
            } else {
                // Undoes the -1 - start encoding: sourceInsn -11 means start 10, so position 100
                // gives 90.
                int offset = position + sourceInsn + 1;
                data[reference] = (byte) (offset >>> 24);
                data[reference + 1] = (byte) (offset >>> 16);
                data[reference + 2] = (byte) (offset >>> 8);
                data[reference + 3] = (byte) offset;
            }
        }
        return hasAsmInstructions;
    }

    @Override
    public String toString() {
        // Names come from identity hash codes, which can repeat, so they serve only for display.
        return new StringBuffer("L").append(System.identityHashCode(this)).toString();
    }

    private void addForwardRef(int code, int forwardRef) {
        // Grows in steps of six ints, room for three references, and copies the old contents.
        if (this.forwardRefs == null) {
            this.forwardRefs = new int[6];
        }
        int lengthOfForwardRefs = this.forwardRefLength;
        // The length counts ints and is always even, while the capacity is a multiple of six, so a
        // non-full array always has room for both ints.
        if (lengthOfForwardRefs >= this.forwardRefs.length) {
            int[] newLabels = new int[this.forwardRefs.length + 6];
            System.arraycopy(this.forwardRefs, 0, newLabels, 0, this.forwardRefs.length);
            this.forwardRefs = newLabels;
        }
        this.forwardRefs[lengthOfForwardRefs++] = code;
        this.forwardRefs[lengthOfForwardRefs] = forwardRef;
        // Stores the count of ints, which is two per reference.
        this.forwardRefLength = lengthOfForwardRefs + 1;
    }

    /**
     * Returns the canonical label of this label.
     */
    OffsetLabel resolveTarget() {
        // Follows one link only; the linked label is not resolved further.
        return linkedTarget == null ? this : linkedTarget.target;
    }

    /**
     * Sets the given bit in the bitset of this label, creating the bitset if needed.
     *
     * @param frameIndex the array index in the high 32 bits and the bit mask in the low 32 bits.
     * @param numForwardRefs the number of bits the bitset must hold.
     */
    void mark(final long frameIndex, final int numForwardRefs) {
        // Marking replaces the forward reference array with the bitset, so it must come after
        // resolve has patched those references.
        if ((flags & 0x400) == 0) {
            flags |= 0x400;
            // For example, 40 bits need 40 / 32 + 1 = 2 ints.
            forwardRefs = new int[numForwardRefs / Integer.SIZE + 1];
        }
        // For example, frameIndex (1L << 32) | 4 sets mask 4 in element 1.
        forwardRefs[(int) (frameIndex >>> Integer.SIZE)] |= (int) frameIndex;
    }

    /**
     * Returns true if the given bit is set in the bitset of this label.
     *
     * @param subroutine the array index in the high 32 bits and the bit mask in the low 32 bits.
     * @return true if the bit is set.
     */
    boolean contains(long subroutine) {
        if ((flags & 0x400) != 0) {
            // Without 0x400 there is no bitset, so no bit counts as set.
            return (forwardRefs[(int) (subroutine >>> Integer.SIZE)] & (int) subroutine) != 0;
        }
        return false;
    }

    /**
     * Returns true if this label and the given label have a common bit set.
     *
     * @param owner another label.
     * @return true if both bitsets share a bit.
     */
    boolean intersects(OffsetLabel owner) {
        if ((flags & 0x400) != 0 && (owner.flags & 0x400) != 0) {
            // Indexes the owner's array with this array's length, so the owner's array must be no
            // shorter.
            for (int i = 0; i < forwardRefs.length; i++) {
                if ((forwardRefs[i] & owner.forwardRefs[i]) != 0) {
                    return true;
                }
            }
        }
        return false;
    }
}
