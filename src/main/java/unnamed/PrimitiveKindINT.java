/*
 * Listener that, on each event, hands work to a shared executor that may tell the session it has
 * entered the background.
 */
package unnamed;

public final class PrimitiveKindINT implements ResourceLoader.Listener {
  @Override
  public void onEvent(Session session) {
    ThreadUtils.executor.execute(new Runnable() {
      @Override
      public void run() {
        SessionState sessionState = null;
        Session currentSession = session;
        // Only a session without the getConfig key has its state looked up; otherwise the state
        // stays null and nothing is sent.
        if (!currentSession.hasKey("getConfig")) {
          sessionState = currentSession.holder.state;
        }
        if (sessionState != null && !sessionState.isPaused && !sessionState.prefs.getBoolean("enter_background_not_send", false)) {
          session.onEnterBackground();
        }
      }
    });
  }
}
