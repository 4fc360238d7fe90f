package lifecycle;

/** A screen whose lifecycle a {@link CvmRule} follows (3-D Secure SDK). */
public interface CommandFactory {
}
