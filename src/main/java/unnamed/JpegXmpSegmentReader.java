/*
 * Checks and decodes the XMP segments of JPEG files. startsWithSignature tests whether a byte
 * array begins with XMP_SIGNATURE byte for byte. readXmpSegment applies the same test and decodes
 * the bytes after the signature as UTF-8 text.
 */
package unnamed;

import java.io.UnsupportedEncodingException;

import org.apache.sanselan.ImageReadException;

public class JpegXmpSegmentReader extends ByteOrderParser implements XmpSegmentConstants {
	
	public JpegXmpSegmentReader()
	{
		// Every instance gets this byte order from ByteOrderParser at construction.
		setByteOrder(77);
	}
	
	public boolean startsWithSignature(byte[] data)
	{
		// The length check comes first, so arrays shorter than the signature return false instead
		// of indexing out of bounds.
		if( data.length < XMP_SIGNATURE.length )
		{
			return false;			
		}
		for( int i=0;i<XMP_SIGNATURE.length;i++)
		{
			if( data[i] != XMP_SIGNATURE[i] )
			{
				return false;
			}
		}
		return true;		
	}

	public String readXmpSegment( byte[] data_p ) throws ImageReadException
	{
		if( data_p.length < XMP_SIGNATURE.length )
		{
			throw new ImageReadException("Invalid JPEG XMP Segment." );			
		}
	
		int index=0;
		// When the loop finishes, index equals the signature length: the offset where the XMP text
		// begins.
		for( index=0;index<XMP_SIGNATURE.length;index++)
		{
			if( data_p[index] != XMP_SIGNATURE[index] )
			{
				throw new ImageReadException("Invalid JPEG XMP Segment." );
			}
		}
	
		try {
			// With a 4-byte signature and 10 bytes of data, this decodes bytes 4 through 9; data
			// exactly as long as the signature gives an empty string.
			String xmp_p = new String(data_p,index,data_p.length-index,"utf-8");
			return xmp_p;
		}
		catch(UnsupportedEncodingException e)
		{
			throw new ImageReadException("Invalid JPEG XMP Segment." );
		}
	}	

}
