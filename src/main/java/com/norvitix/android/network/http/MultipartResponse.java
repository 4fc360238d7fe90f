/*
 * Holds a batch HTTP reply and, in its main constructor, splits the multipart body into one Volley
 * NetworkResponse per part. The boundary comes from the Content-Type header, and Apache Commons
 * FileUpload's MultipartStream walks the parts. parsePart reads each part's status line, headers
 * and body. Parts are stored in arrival order, including null for a part that could not be parsed,
 * and getPart and getNumParts expose them by index. Without a Content-Type header the list stays
 * empty, and an IOException keeps only the parts read so far.
 */
package com.norvitix.android.network.http;

import com.norvitix.android.network.manager.LogManager;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.fileupload.MultipartStream;

import com.android.volley.NetworkResponse;

public class MultipartResponse {
    /**
     * EOS is what ByteArrayInputStream.read() returns at the end; SP is the ASCII code of a space.
     */
    private static final int EOS = -1;
    private static final int SP = 32;
    /** The HTTP status code. */
    public final int statusCode;

    /** Raw data from this response. */
    public final byte[] data;

    /** Response headers. */
    public final Map<String, String> headers;

    /** True if the server returned a 304 and the data was already in cache. */
    public final boolean notModified;

    /**
     * Filled only by the constructor through addPart; 5 is just the starting capacity.
     */
    private ArrayList<NetworkResponse> NetworkResponses = new ArrayList<>(5);

    public MultipartResponse(int statusCode, byte[] data, Map<String, String> headers, boolean notModified) {
        this.statusCode = statusCode;
        this.data = data;
        this.headers = headers;
        this.notModified = notModified;

        String contentType = headers.get("Content-Type");
        if (contentType == null) {
            return;
        }
        // Takes everything after boundary=" and then drops the last character, so the boundary
        // must be quoted and end the header. For example, multipart/mixed; boundary="batch_x"
        // yields batch_x.
        String boundary = contentType.substring(contentType.indexOf("boundary=") + "boundary=\"".length());
        boundary = boundary.substring(0, boundary.length() - 1); // remove the " at the end

        ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(data);
        MultipartStream multipartStream = new MultipartStream(byteArrayInputStream, boundary.getBytes(), 4096);
        try {
            // skipPreamble returns false when no first boundary is found, which leaves zero parts.
            boolean nextPart = multipartStream.skipPreamble();
            while (nextPart) {
                String headerBlob = multipartStream.readHeaders();
                String[] headersArray = headerBlob.split("\r\n");

                ByteArrayOutputStream partData = new ByteArrayOutputStream();
                // The outer part headers are read only to move the stream forward. The body holds
                // an embedded HTTP response that parsePart decodes.
                multipartStream.readBodyData(partData);

                LogManager.debug("Multipart", "partData=" + new String(partData.toByteArray()));

                NetworkResponse networkResponse = parsePart(partData.toByteArray());
                // A part rejected by parsePart is still added as null, which keeps each later part
                // at the same index as its request.
                addPart(networkResponse);
                nextPart = multipartStream.readBoundary();
            }
        } catch (IOException e) {
            LogManager.error(e.getMessage());
        }
    }

    public MultipartResponse(byte[] data) {
        this(200, data, Collections.<String, String>emptyMap(), false);
    }

    public MultipartResponse(byte[] data, Map<String, String> headers) {
        this(200, data, headers, false);
    }

    /**
     * Parses the text between the first and the second SP of a status line as an integer.
     *
     * @param statusLine An HTTP response status line
     * @return The parsed status code; 0 if the line is null, empty or has nothing after the first SP
     */
    private int parseStatusCodeFromStatusLine(byte[] statusLine) {
        if (statusLine == null) {
            return 0;
        }
        if (statusLine.length == 0) {
            return 0;
        }
        ByteArrayInputStream bais = new ByteArrayInputStream(statusLine);
        boolean start = false;
        int ich = EOS;
        ByteArrayOutputStream rv = new ByteArrayOutputStream(3);
        // Ignores bytes up to the first space, then collects bytes until the second space or the
        // end. Both "HTTP/1.1 200 OK" and "HTTP/1.1 200" give 200.
        while ((ich = bais.read()) != EOS) {
            if (ich == SP) {
                if (start) {
                    break;
                }
                start = true;
            } else if (start == true) {
                rv.write(ich);
            }
        }
        if (rv.size() > 0) {
            // Non-digit text between the spaces makes parseInt throw NumberFormatException, which
            // parsePart's catch-all turns into a null part.
            return Integer.parseInt(new String(rv.toByteArray()));
        } else {
            return 0;
        }
    }

    private NetworkResponse parsePart(byte[] part) {
        try {
            ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(part);
            // The part is read as one section: readHeaders returns the text up to the first blank
            // line, which is the status line and headers. readByte then yields the remaining body
            // bytes.
            MultipartStream multipartStream = new MultipartStream(byteArrayInputStream, "boundary".getBytes(), 4096);

            String statusLineAndHeaderBlob = multipartStream.readHeaders();
            String[] headersArray = statusLineAndHeaderBlob.split("\r\n");

            // first line contains HTTP status line
            String statusLine = headersArray[0];
            int statusCode = parseStatusCodeFromStatusLine(statusLine.getBytes());
            if (statusCode == 0) {
                LogManager.error("Multipart", "Unrecognized HTTP status line: [" + statusLine + "]");
                return null;
            }

            // following lines contain the actual headers
            Map<String, String> headersMap = new HashMap<String, String>();
            if (headersArray.length > 1) {
                for (int i = 1; i < headersArray.length; i++) {
                    String header = headersArray[i];
                    // The key is the text before the first ": " and the value is the text after
                    // the first space, so "Content-Type: application/json" gives Content-Type and
                    // application/json. A line without ": " makes substring throw, which ends in a
                    // null part.
                    headersMap.put(header.substring(0, header.indexOf(": ")), header.substring(header.indexOf(" ") + 1));
                }
            }

            ByteArrayOutputStream partData = new ByteArrayOutputStream();
            try {
                while (true) {
                    partData.write(multipartStream.readByte());
                }
            } catch (IOException e) {
                // readByte() throws at the end of the part, which ends the loop
            }
            // A part's notModified is false whatever the batch-level flag says.
            return new NetworkResponse(statusCode, partData.toByteArray(), headersMap, false);
        } catch (MultipartStream.MalformedStreamException e) {
            LogManager.error("Multipart", e);
        } catch (IOException e) {
            LogManager.error("Multipart", e);
        } catch (Exception e) {
            LogManager.error("Multipart", e);
        }

        // Every failure path ends here, and the caller stores the null as the part.
        return null;
    }

    private void addPart(NetworkResponse part) {
        NetworkResponses.add(part);
    }

    public NetworkResponse getPart(int i) {
        return NetworkResponses.get(i);
    }

    public int getNumParts() {
        return NetworkResponses.size();
    }
}
