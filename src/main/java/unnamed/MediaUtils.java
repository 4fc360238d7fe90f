package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import org.threeten.bp.DayOfWeek;

/**
 * A week day text view.
 */
class MediaUtils extends AppCompatTextView {

	/** The week day to display. */
	private DayOfWeek dayOfWeek;

	/** week day formatter. */
	private DayOfWeekFormatter formatter = DayOfWeekFormatter.DEFAULT;

	/** Ctor. */
	public MediaUtils( final Context context, final DayOfWeek dayOfWeek ) {
		super( context );
		setGravity( Gravity.CENTER );
		setTextAlignment( View.TEXT_ALIGNMENT_CENTER );
		// The field initializer has already set the default formatter, so format is never called
		// before a formatter exists.
		setDayOfWeek( dayOfWeek );
	}

	/**
	 * Sets the week day formatter.
	 * 
	 * @param formatter
	 *            is used to format a day of week for displaying.
	 */
	public void setWeekDayFormatter( final DayOfWeekFormatter formatter ) {
		// A null formatter restores the default, so formatter is never null.
		this.formatter = (formatter == null) ? DayOfWeekFormatter.DEFAULT : formatter;
		// Redraws the current day so the new formatter takes effect at once.
		setDayOfWeek( dayOfWeek );
	}

	/**
	 * Sets the day of week.
	 * 
	 * @param dayOfWeek
	 *            is the day of week to display.
	 */
	public void setDayOfWeek( final DayOfWeek dayOfWeek ) {
		this.dayOfWeek = dayOfWeek;
		setText( formatter.format( dayOfWeek ) );
	}
}
