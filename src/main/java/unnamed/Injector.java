/*
 * Singleton factory whose createEditor returns a new Scaffold on every call.
 */
package unnamed;

public class Injector extends EditorFactory {

	private static final Injector INSTANCE = new Injector();

	@Override
	public Editor createEditor() {
		return createScaffold();
	}

	private Injector() {
	}

	public static Injector getInstance() {
		return INSTANCE;
	}

	public Scaffold createScaffold() {
		return new Scaffold();
	}
}
