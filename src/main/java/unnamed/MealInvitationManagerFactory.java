/*
 * Overrides createManager so each call returns a new MealInvitationManager.
 */
package unnamed;

public class MealInvitationManagerFactory extends ManagerFactory {
    @Override
    public Manager createManager() {
        return new MealInvitationManager();
    }
}
