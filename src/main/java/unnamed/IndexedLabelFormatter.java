/*
 * Formats a calendar date as its month label, a space, then the year, taking the label from an
 * array indexed by month minus one. The constructor rejects null arrays and arrays shorter than
 * twelve.
 */
package unnamed;

import android.text.SpannableStringBuilder;

public class IndexedLabelFormatter implements LabelFormatter {
	private final CharSequence[] labels;
	
	public IndexedLabelFormatter(CharSequence[] labels) {
		if (labels == null) {
			throw new IllegalArgumentException("Label array cannot be null");
		}
		if (labels.length < 12) {
			throw new IllegalArgumentException("Label array is too short");
		}
		this.labels = labels;
	}
	
	@Override
	public CharSequence format(CalendarDate value) {
		SpannableStringBuilder builder = new SpannableStringBuilder();
		// getMonth is taken as 1-based, so month 3 reads labels[2] and month 12 reads labels[11].
		builder.append(labels[value.getMonth() - 1]).append(" ").append(String.valueOf(value.getYear()));
		return builder;
	}
}
