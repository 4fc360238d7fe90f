/*
 * Decodes a luminance source with a wrapped ZXing Reader. The source is binarized into a
 * BinaryBitmap, the bitmap is decoded, and the reader is reset afterwards. The class also collects
 * points passed to foundPossibleResultPoint into a list that is cleared at the start of each
 * decode and handed out as a copy.
 */
package unnamed;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.Reader;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.ResultPointCallback;
import com.google.zxing.common.HybridBinarizer;

import java.util.ArrayList;
import java.util.List;

public class Decoder implements ResultPointCallback
{
	private Reader reader;
	private List<ResultPoint> possibleResultPoints = new ArrayList<ResultPoint>();

	public Decoder(Reader reader)
	{
		this.reader = reader;
	}

	protected Reader getReader()
	{
		return reader;
	}

	public Result decode(LuminanceSource source)
	{
		return decode(toBitmap(source));
	}

	protected BinaryBitmap toBitmap(LuminanceSource source)
	{
		return new BinaryBitmap(new HybridBinarizer(source));
	}

	@SuppressWarnings("finally")
	protected Result decode(BinaryBitmap bitmap)
	{
		// Clearing first keeps points from an earlier decode out of this one.
		possibleResultPoints.clear();
		try
		{
			if(reader instanceof MultiFormatReader)
			{
				// decodeWithState reuses the hints and readers already set on the
				// MultiFormatReader rather than setting them up again for every call.
				return ((MultiFormatReader)reader).decodeWithState(bitmap);
			}
			else
			{
				return reader.decode(bitmap);
			}
		}
		catch(Exception e)
		{
			// Any failure, such as finding no barcode, comes back as null rather than as an
			// exception.
			return null;
		}
		finally
		{
			// The reset runs after both success and failure, so the next decode starts with no
			// state left from this one.
			reader.reset();
		}
	}

	public List<ResultPoint> getPossibleResultPoints()
	{
		// A copy is returned, so callers cannot change the internal list, and later decodes do not
		// change lists already handed out.
		return new ArrayList<ResultPoint>(possibleResultPoints);
	}

	@Override
	public void foundPossibleResultPoint(ResultPoint point)
	{
		possibleResultPoints.add(point);
	}
}
