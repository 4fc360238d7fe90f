/*
 * Logs at INFO each service reference whose name is not allowed. An empty name set allows nothing,
 * so every reference is logged.
 */
package unnamed;

import java.util.Set;
import java.util.logging.Level;

public class LoggingNameFilter extends NameFilter
{
	@Override
	public void onReference(
		final ServiceReferenceEvent e )
	{
		final String name = e.getName();
		if ( !isAllowed( name ) )
		{
			if ( LOGGER.isLoggable( Level.INFO ) )
			{
				LOGGER.info(
				  "service " + e.getName( ) + " referenced [" + e.getName( ) + ", " + e.getOrigin( ) + ", " + e.getContext( ) );
			}
		}

	}



    protected LoggingNameFilter( Set<String> names )
    {
        super( names );
    }

}
