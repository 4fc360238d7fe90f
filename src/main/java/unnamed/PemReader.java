/*
 * Reads PEM blocks from a character stream. readPemObject finds the first BEGIN line and takes the
 * type between the marker and the trailing dashes. loadPemObject then gathers colon headers and
 * body lines up to the END line and Base64-decodes the body.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

public class PemReader extends BufferedReader
{
	private static final String PEM_BEGIN = "-----BEGIN ";

	private static final String PEM_END = "-----END ";

	public PemReader(Reader in)
	{
		super(in);
	}

	public PemObject readPemObject()
		throws IOException
	{
		String line;
		while ((line = readLine()) != null)
		{
			if (line.startsWith(PEM_BEGIN))
			{
				String type = line.substring(PEM_BEGIN.length());
				int index = type.indexOf('-');
				// Example: "-----BEGIN CERTIFICATE-----" leaves "CERTIFICATE-----"; the first '-'
				// is at 11, length 16, 16−11=5, so type becomes "CERTIFICATE". A hyphenated type
				// fails.
				if (index > 0 && type.endsWith("-----") && type.length() - index == 5)
				{
					type = type.substring(0, index);
					return loadPemObject(type);
				}
				// only the first BEGIN line is considered
				break;
			}
		}

		return null;
	}

	private PemObject loadPemObject(String type) throws IOException
	{
		String line;
		String endMarker = PEM_END + type;
		StringBuffer buf = new StringBuffer();
		List headers = new ArrayList();

		while ((line = this.readLine()) != null)
		{
			int colonPos = line.indexOf(':');

			// Any line with a colon counts as a header, even after body lines.
			if (colonPos >= 0)
			{
				headers.add(new PemHeader(line.substring(0, colonPos),
					line.substring(colonPos + 1).trim()));
			}
			else
			{
				if (line.indexOf(endMarker) != -1)
				{
					break;
				}

				buf.append(line.trim());
			}
		}

		// Null means input ended before the END marker.
		if (line == null)
		{
			throw new IOException(endMarker + " not found");
		}

		return new PemObject(type, headers, Base64.decode(buf.toString()));
	}
}
