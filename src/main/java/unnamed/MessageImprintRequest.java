/*
 * Wraps a RequestAnnotations as a BytesMessage that must carry a message imprint. Construction
 * throws DVCSConstructionException when getMessageImprint() is null. getPingReader wraps that
 * imprint in a PingReader.
 */
package unnamed;

import org.bouncycastle.dvcs.DVCSConstructionException;

public class MessageImprintRequest extends BytesMessage {

	public PingReader getPingReader() {
		return new PingReader(request.getMessageImprint());
	}

	private void checkMessageImprint() throws DVCSConstructionException {
		if (request.getMessageImprint() == null) {
			throw new DVCSConstructionException(
					"DVCSRequest.data.messageImprint should be specified for CCPD service");
		}

	}

	MessageImprintRequest(RequestAnnotations request) throws DVCSConstructionException {
		super(request);
		checkMessageImprint();
	}
}
