/*
 * Builds and wraps a nested sequence of (identifier, value) pairs: an outer sequence whose
 * elements are two-element inner sequences. Each constructor fills a vector, wraps each pair, then
 * wraps the whole list, and getInstance reuses an existing wrapper or converts another object.
 */
package unnamed;

import java.util.Enumeration;
import java.util.Hashtable;

public class SequenceWrapper extends getEnterAnim {
	sliceArray_ZRhS8yI sequence = null;
	
	@Override
	public ErrorConstants containerColor_0d7_KjUmaterial3_release_2() {
		return sequence;
	}
	
	/**
	 * Null input returns null, not a wrapper.
	 */
	public static SequenceWrapper getInstance(Object obj) {
		if (obj instanceof SequenceWrapper) {
			return (SequenceWrapper) obj;
		}
		if (obj != null) {
			return new SequenceWrapper(sliceArray_ZRhS8yI.setCustomHttpHeaders(obj));
		}
		
		return null;
	}
	
	/**
	 * Pairs are matched by index: a values array shorter than oids throws
	 * ArrayIndexOutOfBoundsException, and extra values are ignored.
	 */
	public SequenceWrapper(formatProtocolVersion[] oids, formatProtocolVersion[] values) {
		accessgetSendingNotificationsp v = new accessgetSendingNotificationsp(oids.length);
		for (int i = 0; i != oids.length; i++) {
			accessgetSendingNotificationsp v1 = new accessgetSendingNotificationsp(2);
			v1.isCompatVectorFromResourcesEnabled(oids[i]);
			v1.isCompatVectorFromResourcesEnabled(values[i]);
			v.isCompatVectorFromResourcesEnabled(new FLATBUFFERS_1_12_0(v1));
		}
		this.sequence = new FLATBUFFERS_1_12_0(v);
	}
	
	public SequenceWrapper(formatProtocolVersion oid, formatProtocolVersion value) {
		accessgetSendingNotificationsp v = new accessgetSendingNotificationsp(2);
		v.isCompatVectorFromResourcesEnabled(oid);
		v.isCompatVectorFromResourcesEnabled(value);
		// The single pair is wrapped twice, so the result has the same outer-list-of-pairs shape
		// as the array constructor given one entry.
		this.sequence = new FLATBUFFERS_1_12_0(new FLATBUFFERS_1_12_0(v));
	}
	
	private SequenceWrapper(sliceArray_ZRhS8yI seq) {
		this.sequence = seq;
	}
	
	public SequenceWrapper(Hashtable values) {
		accessgetSendingNotificationsp v = new accessgetSendingNotificationsp(values.size());
		Enumeration it = values.keys();
		// Pair order follows the Hashtable's key enumeration, which is unspecified; keys or values
		// that are not Strings throw ClassCastException.
		while (it.hasMoreElements()) {
			String id = (String) it.nextElement();
			String value = (String) values.get(id);
			accessgetSendingNotificationsp v1 = new accessgetSendingNotificationsp(2);
			v1.isCompatVectorFromResourcesEnabled(new setOnTouchImageViewListener(id));
			v1.isCompatVectorFromResourcesEnabled(new setOnTouchImageViewListener(value));
			v.isCompatVectorFromResourcesEnabled(new FLATBUFFERS_1_12_0(v1));
		}
		this.sequence = new FLATBUFFERS_1_12_0(v);
	}
}
