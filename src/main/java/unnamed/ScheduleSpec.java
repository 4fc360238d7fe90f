/*
 * Holds a schedule record with a version, repeat type, start and end dates, time of day and an
 * optional note. It converts the record to and from an encoded sequence of five or six elements.
 * The public constructor builds a version-1 record from Java dates, and toPrimitive writes the
 * fields in the same order the private constructor reads them.
 */
package unnamed;

import java.math.BigInteger;
import java.util.Date;

public class ScheduleSpec extends EncodableObject
{
    private final BigInteger version;
    private final RepeatType repeatType;
    private final DateValue startDate;
    private final DateValue endDate;
    private final TimeOfDay timeOfDay;
    private final String note;
    
    public BigInteger getVersion() {
        return this.version;
    }
    
    public RepeatType getRepeatType() {
        return this.repeatType;
    }
    
    public DateValue getStartDate() {
        return this.startDate;
    }
    
    public DateValue getEndDate() {
        return this.endDate;
    }
    
    public TimeOfDay getTimeOfDay() {
        return this.timeOfDay;
    }
    
    public String getNote() {
        return this.note;
    }
    
    /**
     * Returns an existing ScheduleSpec unchanged and returns null for null input; any other object
     * is parsed as a sequence.
     */
    public static ScheduleSpec from(final Object o) {
        if (o instanceof ScheduleSpec) {
            return (ScheduleSpec)o;
        }
        if (o != null) {
            return new ScheduleSpec(SequenceObject.getInstance(o));
        }
        return null;
    }
    
    public ScheduleSpec(final RepeatType repeatType, final Date date, final Date date2, final TimeOfDay timeOfDay, final String note) {
        // Records built from Java dates always carry version 1.
        this.version = BigInteger.valueOf(1L);
        this.repeatType = repeatType;
        this.startDate = new DateTimeValue(date);
        this.endDate = new DateTimeValue(date2);
        this.timeOfDay = timeOfDay;
        this.note = note;
    }
    
    private ScheduleSpec(final SequenceObject sequence) {
        // Elements are read by fixed positions 0 to 4, so their order must match the order
        // toPrimitive adds them.
        this.version = EncodedInteger.getInstance(sequence.getObjectAt(0)).getValue();
        this.repeatType = RepeatType.getInstance(sequence.getObjectAt(1));
        this.startDate = DateValue.getInstance(sequence.getObjectAt(2));
        this.endDate = DateValue.getInstance(sequence.getObjectAt(3));
        this.timeOfDay = TimeOfDay.getInstance(sequence.getObjectAt(4));
        // The note is optional and only present as a sixth element
        this.note = ((sequence.size() == 6) ? StringValue.getInstance(sequence.getObjectAt(5)).getString() : null);
    }
    
    @Override
    public ErrorConstants toPrimitive() {
        final EncodableVector vector = new EncodableVector(6);
        vector.add(new EncodedInteger(this.version));
        vector.add(this.repeatType);
        vector.add(this.startDate);
        vector.add(this.endDate);
        vector.add(this.timeOfDay);
        // A null note is left out, which gives a five-element sequence that the parsing
        // constructor reads back as a null note.
        if (this.note != null) {
            vector.add(new Utf8StringValue(this.note));
        }
        return new EncodedSequence(vector);
    }
}
