package unnamed;

import com.fasterxml.jackson.databind.AnnotationIntrospector;

import java.io.Serializable;

/**
 * Base annotation introspector that reports an unknown version.
 */
public abstract class SlotAnnotationIntrospector
    extends AnnotationIntrospector
    implements Serializable
{
    private static final long serialVersionUID = 1L;
    
	/**
	 * Subclasses report an unknown version unless they override this.
	 */
	@Override
    public Version2 version() { return Version2.unknownVersion(); }

    /**
     * Shared instance that reports the library's own version.
     */
    public final static SlotAnnotationIntrospector INSTANCE = new SlotAnnotationIntrospector() {
		private static final long serialVersionUID = 1L;

		// The shared instance reports the databind version instead.
		@Override
		public Version2 version() { return DatabindVersion.VERSION; }
    };
}
