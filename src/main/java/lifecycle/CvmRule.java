package lifecycle;

/**
 * Follows the lifecycle of a challenge screen (3-D Secure SDK): the screen reports each step and
 * the rule keeps the current one; a step before attach is kept too.
 */
public class CvmRule {
    private final CommandFactory owner;
    private CommandFactory attached;
    private String state = "created";

    public CvmRule(CommandFactory owner) {
        this.owner = owner;
    }

    public void attach(CommandFactory screen) {
        attached = screen;
    }

    public void resume() {
        state = "resumed";
    }

    public void pause() {
        state = "paused";
    }

    public void stop() {
        state = "stopped";
    }

    public void restart() {
        state = "restarted";
    }

    public void destroy() {
        state = "destroyed";
        attached = null;
    }
}
