/*
 * Reports a yes-or-no enabled state through a single query method.
 */
package unnamed;

public interface EnabledCheck {
    boolean isEnabled();
}
