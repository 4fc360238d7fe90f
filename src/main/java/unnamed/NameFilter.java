package unnamed;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public abstract class NameFilter implements ServiceReferenceListener
{
	/**
	 * The logger
	 */
	protected final static java.util.logging.Logger LOGGER =
			java.util.logging.Logger.getLogger(NameFilter.class.getName());

	private final Set<String> names;

	/**
	 * Checks if the name is in the list of names.
	 *
	 * @param  name
	 * 		the name.
	 *
	 * @return
	 * 		true if the name is in the list of names.
	 */
	protected boolean isAllowed( final String name )
	{
		// An empty set rejects every name.
		if ( names.isEmpty() )
		{
			return false;
		}

		return names.contains( NameNormalizer.normalize( name ) );
	}


	/**
	 * Constructs a name filter with a list of names
	 *
	 * @param names
	 * 		the list of names
	 */
	protected NameFilter( final Set<String> names )
	{
		// Empty input skips registration. Otherwise stored names are normalized, so isAllowed
		// normalizes its lookup the same way.
		if ( names.isEmpty() )
		{
			this.names = Collections.emptySet();
		}
		else
		{
			this.names = new HashSet<>( names.size() );
			for ( final Object name : names )
			{
				this.names.add( NameNormalizer
					                .normalize( name.toString() ) );
			}

			NameRegistry.registerAll( this.names );
		}
	}
}
