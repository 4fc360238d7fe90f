package ch.qos.logback.core.rolling;

/**
 * The SoftPOS SDK's size-and-time rolling policy (it sits in logback's package to reach the
 * triggering policy's state). Besides the usual size and period triggers, allowManualRollOver()
 * lets the next rollover() archive the active file at once, under the current period with the
 * next index, so that the log uploader can send a closed file.
 */
public class SizeAndTimeBasedRollingPolicyMSA<E> extends SizeAndTimeBasedRollingPolicy<E> {

    public void allowManualRollOver() {
        TimeBasedFileNamingAndTriggeringPolicy<E> policy = getTimeBasedFileNamingAndTriggeringPolicy();
        if (policy instanceof SizeAndTimeBasedFNATP) {
            SizeAndTimeBasedFNATP<E> fnatp = (SizeAndTimeBasedFNATP<E>) policy;
            fnatp.elapsedPeriodsFileName = fileNamePatternWithoutCompSuffix
                    .convertMultipleArguments(fnatp.dateInCurrentPeriod, fnatp.currentPeriodsCounter);
            fnatp.currentPeriodsCounter++;
        }
    }
}
