/*
 * Holds a single enabled flag as a ViewState, fixed at construction.
 */
package unnamed;

public class EnabledState implements ViewState {

    boolean enabled;

    public EnabledState(boolean variableGet){
        this.enabled = variableGet;
    }
}
