/*
 * Wraps a month-year picker as a picker component and keeps a typed reference so that getDisplay
 * can delegate to it.
 */
package unnamed;

public class PickerWrapper extends PickerComponent
{
    private final MonthYearPicker picker;
    
    public PickerDisplay getDisplay() {
        return this.picker.getDisplay();
    }
    
    public PickerWrapper(final MonthYearPicker picker, final PickerSettings settings) {
        super(picker, settings);
        this.picker = picker;
    }
}
