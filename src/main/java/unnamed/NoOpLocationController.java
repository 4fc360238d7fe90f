/*
 * LogEntryBuilder that records nothing: each log call returns at once, and each builder call
 * returns the single shared instance, so chains keep working without allocation. Supplier
 * arguments are never called, so code behind them does not run.
 */
package unnamed;

import java.util.function.Supplier;

/**
 * 空实现
 */
public class NoOpLocationController implements LogEntryBuilder {
    /**
     * Single shared instance; the private constructor keeps it the only one.
     */
    static final NoOpLocationController INSTANCE = new NoOpLocationController();

    private NoOpLocationController() {
    }

    public static LogEntryBuilder instance() {
        return INSTANCE;
    }

    /**
     * Returns the shared instance and drops the tag.
     */
    @Override
    public LogEntryBuilder withTag(LogTag tag) {
        return instance();
    }

    @Override
    public void log() {

    }

    @Override
    public void log(String message, Object arg1, Object arg2) {

    }

    /**
     * Returns this, the same object as instance(), so chains stay on the no-op builder.
     */
    @Override
    public LogEntryBuilder withMessage(String message) {
        return this;
    }

    @Override
    public void log(String message, Object arg) {

    }

    /**
     * The supplier is ignored and never called, so no message text is built.
     */
    @Override
    public void log(Supplier<String> messageSupplier) {

    }

    @Override
    public LogEntryBuilder withArgument(Object arg) {
        return instance();
    }

    @Override
    public LogEntryBuilder withArgument(Supplier<?> argSupplier) {
        return instance();
    }

    @Override
    public LogEntryBuilder withField(String key, Object value) {
        return instance();
    }

    @Override
    public LogEntryBuilder withField(String key, Supplier<Object> valueSupplier) {
        return instance();
    }

    @Override
    public LogEntryBuilder withThrowable(Throwable throwable) {
        return instance();
    }

    @Override
    public void log(String message) {

    }

    @Override
    public void log(String message, Object... args) {

    }

    @Override
    public LogEntryBuilder withMessage(Supplier<String> messageSupplier) {
        return this;
    }
}
