/*
 * Builds a static map from integer code to CodedModel over the MODELS array inherited from
 * CodedModels, so getModel can look a code up without scanning.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public abstract class MediaTransportMediaPacket implements CodedModels
{
	private static final Map cache = new HashMap();
	
	static 
	{
		for ( int cnt = 0; cnt < MODELS.length; cnt++ )
		{
			CodedModel model = MODELS[cnt];
			// If two models share a code, the later one in MODELS replaces the earlier one.
			cache.put( new Integer(model.code), model );
		}
	}
	
	// Codes missing from the table get a newly created model.
	public static final CodedModel getModel( int code )
	{
		Integer key = new Integer( code );
		// Unknown codes are never stored, so each lookup of the same unknown code builds a fresh
		// model.
		if ( !cache.containsKey(key) )
			return CodedModel.ofUnknownCode( code );
		return (CodedModel) cache.get( key );
	}
}
