/*
 * Extends the standard X.509 CRL selector with checks on two CRL extensions. The first is an
 * integer extension that can be required, forbidden or capped by maxValue. For the second, the raw
 * bytes can be compared with expected bytes. matchesCrl runs these checks first and only then
 * applies the inherited issuer, date and CRL-number criteria, so a CRL must pass both sets. clone
 * copies both sets of settings, and the expected bytes are copied on set, get and clone.
 */
package unnamed;

import java.io.IOException;
import java.math.BigInteger;
import java.security.cert.CRL;
import java.security.cert.X509CRL;
import java.security.cert.X509CRLSelector;

public class CrlSelector extends X509CRLSelector implements
		CrlMatcher {

	/**
	 * If this flag and mustHaveExtension are both set, no CRL can match, since one requires the
	 * integer extension and the other forbids it.
	 */
	private boolean mustNotHaveExtension;

	private boolean mustHaveExtension;

	private BigInteger maxValue;

	private byte[] extensionBytes;

	private boolean checkExtensionValue;

	private CheckTarget button;

	public CrlSelector() {
		super();
		mustNotHaveExtension = false;
		mustHaveExtension = false;
		maxValue = null;
		extensionBytes = null;
		checkExtensionValue = false;
	}

	/**
	 * max value which should exist
	 * 
	 * @param maxValue
	 */
	public void setMaxValue(final BigInteger maxValue) {
		this.maxValue = maxValue;
	}

	/**
	 * set to true if check extension bytes
	 * 
	 * @param checkExtensionValue
	 */
	public void setCheckExtensionValue(final boolean checkExtensionValue) {
		this.checkExtensionValue = checkExtensionValue;
	}

	/**
	 * set mandatory bytes which excepted to exist Extension Bytes
	 * 
	 * @param extensionBytes
	 */
	public void setExtensionBytes(final byte[] extensionBytes) {
		this.extensionBytes = ByteArrays.copy(extensionBytes);
	}

	/**
	 * set to true if current crl must not have extension
	 * 
	 * @param mustNotHaveExtension
	 */
	public void setMustNotHaveExtension(final boolean mustNotHaveExtension) {
		this.mustNotHaveExtension = mustNotHaveExtension;
	}

	/**
	 * set to true if current crl must have extension
	 * 
	 * @param mustHaveExtension
	 */
	public void setMustHaveExtension(final boolean mustHaveExtension) {
		this.mustHaveExtension = mustHaveExtension;
	}

	public void setButton(final CheckTarget button) {
		this.button = button;
	}

	@Override
	public boolean match(final CRL crl) {
		return this.matchesCrl(crl);
	}

	@Override
	public boolean matchesCrl(final Object crl) {
		if (!(crl instanceof X509CRL)) {
			return false; // not an X509 CRL
		}

		final X509CRL xcrl = (X509CRL) crl;

		// Any failure while reading or decoding the integer extension rejects the CRL instead of
		// treating the extension as absent.
		IntegerValue value = null;
		try {
			byte[] bytes = xcrl
					.getExtensionValue(ExtensionIds.INTEGER_EXTENSION.getId());

			if (bytes != null) {
				value = IntegerValue.fromObject(ExtensionParser.parse(bytes));
			}
		} catch (final Exception ex) {
			return false;
		}

		if (this.isMustHaveExtension() && (value == null)) {
			return false;
		}

		if (this.isMustNotHaveExtension() && (value != null)) {
			return false;
		}

		// compareTo returns 1 only when the value is above the cap, so equal values pass: with
		// maxValue 5, a value of 5 is accepted and 6 is rejected.
		if ((value != null) && (this.maxValue != null)
				&& (value.getValue().compareTo(this.maxValue) == 1)) {
			return false;
		}

		if (this.checkExtensionValue) {
			byte[] bytes = xcrl
					.getExtensionValue(ExtensionIds.CHECKED_EXTENSION.getId());

			// With no expected bytes set, the checked extension must be absent; otherwise its raw
			// encoded value is compared with the expected bytes.
			if (this.extensionBytes == null) {
				if (bytes != null) {
					return false;
				}
			} else {
				if (!ByteArrays.areEqual(bytes, this.extensionBytes)) {
					return false;
				}
			}

		}

		// Reached only after every extension check passes, so the inherited selector criteria are
		// applied last.
		return super.match(xcrl);

	}

	public boolean isCheckExtensionValue() {
		return checkExtensionValue;
	}

	public boolean isMustHaveExtension() {
		return mustHaveExtension;
	}

	public boolean isMustNotHaveExtension() {
		return mustNotHaveExtension;
	}

	public BigInteger getMaxValue() {
		return maxValue;
	}

	public byte[] getExtensionBytes() {
		return ByteArrays.copy(extensionBytes);
	}

	public CheckTarget getButton() {
		return button;
	}

	@Override
	public Object clone() {
		// copyOf brings over the superclass criteria, and the added fields are copied after it;
		// maxValue and button are shared by reference.
		final CrlSelector selector = copyOf(this);
		selector.mustNotHaveExtension = this.mustNotHaveExtension;
		selector.mustHaveExtension = this.mustHaveExtension;
		selector.maxValue = this.maxValue;
		selector.button = this.button;
		selector.checkExtensionValue = this.checkExtensionValue;
		selector.extensionBytes = ByteArrays.copy(this.extensionBytes);
		return selector;
	}

	public static CrlSelector copyOf(final X509CRLSelector selector) {
		if (selector == null) {
			throw new IllegalArgumentException(
					"cannot create from null selector");
		}

		final CrlSelector sel = new CrlSelector();
		// Only these inherited criteria are copied, and an IOException from setIssuerNames is
		// rethrown as IllegalArgumentException.
		sel.setCertificateChecking(selector.getCertificateChecking());
		sel.setDateAndTime(selector.getDateAndTime());

		try {
			sel.setIssuerNames(selector.getIssuerNames());
		} catch (final IOException e) {
			throw new IllegalArgumentException(e.getMessage());
		}

		sel.setIssuers(selector.getIssuers());
		sel.setMaxCRLNumber(selector.getMaxCRL());
		sel.setMinCRLNumber(selector.getMinCRL());

		return sel;
	}
}
