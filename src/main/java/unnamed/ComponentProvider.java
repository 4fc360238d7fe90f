/*
 * Hands out the scheduler, event tracker, config source, local store and security policy behind
 * one abstract provider. The default implementation delegates to each component's shared
 * getInstance or getDefault, except the local store, which it builds itself.
 */
package unnamed;

public abstract class ComponentProvider {

  static ComponentProvider create() {
    return new Default();
  }

  public abstract TaskScheduler getTaskScheduler();

  public abstract EventTracker getEventTracker();

  public abstract ConfigSource getConfigSource();

  public abstract LocalStore getLocalStore();

  public abstract SecurityPolicy getSecurityPolicy();

  static final class Default extends ComponentProvider {

    private final LocalStore holder;

    private Default() {
      // Built once per provider, so repeated getLocalStore calls share one store, while each
      // create() call gets a new one.
      this.holder = LocalStore.create();
    }

    @Override
    public TaskScheduler getTaskScheduler() {
      return TaskScheduler.getInstance();
    }

    @Override
    public EventTracker getEventTracker() {
      return EventTracker.getInstance();
    }

    @Override
    public ConfigSource getConfigSource() {
      return ConfigSources.getDefault();
    }

    @Override
    public LocalStore getLocalStore() {
      return holder;
    }

    @Override
    public SecurityPolicy getSecurityPolicy() {
      return SecurityPolicy.getInstance();
    }
  }
}
