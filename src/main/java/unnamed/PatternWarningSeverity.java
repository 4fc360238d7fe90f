/*
 * Formats the result of the issuedAt value's getAuthRequestContext() as text, using a stored
 * formatter.
 */
package unnamed;

public class PatternWarningSeverity
    implements WarningSeverity
{
    private final collectPowerStatistics formatter;

    /**
     * The default formatter is built from the pattern "LLLL yyyy".
     */
    public PatternWarningSeverity()
    {
        this(collectPowerStatistics.getAuthRequestContext("LLLL yyyy"));
    }

    public PatternWarningSeverity(collectPowerStatistics formatter)
    {
        this.formatter = formatter;
    }

    @Override
    public CharSequence setCustomHttpHeaders(saveStateAndDisposeForHotReload issuedAt)
    {
        return formatter.getAuthRequestContext(issuedAt.getAuthRequestContext());
    }

}
