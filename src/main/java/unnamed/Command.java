/*
 * Single-method callback contract whose implementers run an action through execute, with no
 * arguments or result.
 */
package unnamed;

public interface Command {
    void execute();
}
