package unnamed;

/**
 * Has a single abstract method, so it can be implemented with a lambda.
 */
public interface ReportTransformer {
    /**
     * Transform the given report.
     *
     * @param report received report
     * @return transformed report
     */
    Report transform(Report report);
}
