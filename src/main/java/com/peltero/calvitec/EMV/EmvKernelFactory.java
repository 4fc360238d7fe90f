/*
 * Decides which contactless EMV kernel handles a tapped card and builds the matching EmvKernel
 * provider. getEmvProvider stores the card channel in the shared nfc field, selects the payment
 * environment, and takes the kernel name from nx.getKernel. For the Discover case it sends a
 * further application SELECT before constructing the kernel. The select helpers send through nfc,
 * so they only work after getEmvProvider has set it.
 */
package com.peltero.calvitec.EMV;

import com.peltero.InternalAPI.CardCommunicationProvider;
import com.peltero.InternalAPI.EmvKernelProvider;
import com.peltero.InternalAPI.IEmvKernelFactory;
import com.peltero.calvitec.EMV.EmvReader.enums.CommandEnum;
import com.peltero.calvitec.EMV.EmvReader.enums.EmvCardScheme;
import com.peltero.calvitec.EMV.EmvReader.iso7816emv.EmvTags;
import com.peltero.calvitec.EMV.EmvReader.iso7816emv.TLV;
import com.peltero.calvitec.EMV.EmvReader.model.EmvKernelAdfDto;
import com.peltero.calvitec.Utils.BytesUtils;
import com.peltero.calvitec.EMV.EmvReader.utils.CommandApdu;
import com.peltero.calvitec.EMV.EmvReader.utils.ResponseUtils;
import com.peltero.calvitec.EMV.EmvReader.utils.TlvUtil;
import com.peltero.calvitec.Local.nx;
import timber.log.Timber;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EmvKernelFactory implements IEmvKernelFactory {
	private static final Logger log = LoggerFactory.getLogger(EmvKernelFactory.class);

	/**
	 * Created on the first getInstance call and reused by every later call.
	 */
	private static EmvKernelFactory instance = null;
	private static final String SAMAID = " 8A 06 82 61";
	private static final byte[] PPSE = "2PAY.SYS.DDF01".getBytes();
	/**
	 * Set at the start of each getEmvProvider call and replaced by the next one, so the select
	 * helpers always use the most recently supplied channel.
	 */
	private CardCommunicationProvider nfc;

	private EmvKernelFactory() {
	}

	public static EmvKernelFactory getInstance() {
		if (instance == null) {
			instance = new EmvKernelFactory();
		}
		return instance;
	}

	/**
	 * Sends a SELECT for the given AID, or for a built-in AID when null is passed. Byte 5 is
	 * forced to 0x30 in place, so the caller's array is modified and must hold at least six bytes.
	 * If the first response is not a success, the same command is sent once more, and that second
	 * response is returned without being checked.
	 */
	private byte[] selectDiscoverApp(byte[] data) {
		if (data == null) {
			data = BytesUtils.fromString("A0000001523010");
		}
		if (data[5] != 0x30) {
			data[5] = 0x30;
		}
		CommandApdu cmd = new CommandApdu(CommandEnum.SELECT, data, 0);
    byte[] resp = nfc.rawNfcRxtx(cmd.toBytes());
		if (ResponseUtils.isSucceed(resp)) {
			return resp;
		} else {
			cmd = new CommandApdu(CommandEnum.SELECT, data, 0);
			return nfc.rawNfcRxtx(cmd.toBytes());
		}
	}

	/**
	 * Uses the same single-resend pattern with the PPSE name, so the returned bytes may still be a
	 * failure response.
	 */
	private byte[] selectPaymentEnvironment() {
		CommandApdu apdu = new CommandApdu(CommandEnum.SELECT, PPSE, 0);
		byte[] resp = nfc.rawNfcRxtx(apdu.toBytes());
		if (ResponseUtils.isSucceed(resp)) {
			return resp;
		} else {
			apdu = new CommandApdu(CommandEnum.SELECT, PPSE, 0);
			return nfc.rawNfcRxtx(apdu.toBytes());
		}
	}

	/**
	 * Walks the AID, kernel-identifier and priority TLVs in order. Each AID tag opens a new entry,
	 * and a following kernel identifier or priority attaches to the most recent entry. Only the
	 * low four bits of the priority are kept, so a value of 0x81 gives 1.
	 */
	protected List<CardPPSEParamter> getAids(byte[] data) {
		List<CardPPSEParamter> ret = new ArrayList<>();
		List<TLV> tlvs = TlvUtil.getlistTLV(data, EmvTags.AID_CARD, EmvTags.KERNEL_IDENTIFIER, EmvTags.APPLICATION_PRIORITY_INDICATOR);
		for (TLV tlv : tlvs) {
			if (tlv.getTag() == EmvTags.KERNEL_IDENTIFIER && ret.size() != 0) {
				ret.get(ret.size() - 1).kernelId = BytesUtils.bytesToString(tlv.getValueBytes());
			} else if (tlv.getTag() == EmvTags.APPLICATION_PRIORITY_INDICATOR && ret.size() != 0) {
				ret.get(ret.size() - 1).priority = BytesUtils.byteArrayToInt(tlv.getValueBytes()) & 0x0F;
			} else {
				byte[] aid = tlv.getValueBytes();
				ret.add(new CardPPSEParamter(BytesUtils.bytesToString(aid)));
			}
		}
		return ret;
	}

	/**
	 * A single candidate yields its scheme's kernel name, or "default" if the scheme is unknown.
	 * With several candidates, the known scheme with the lowest priority below 0x14 wins, and the
	 * first one seen wins a tie. For example, priorities 2 and 1 pick the second candidate. An
	 * empty list gives "default".
	 */
	private String getKernel(List<CardPPSEParamter> ret) {
		if (ret.size() == 1) {
			CardPPSEParamter p = ret.get(0);
			EmvCardScheme scheme = EmvCardScheme.getCombinationKernel(p.AID, p.kernelId);
			if (scheme != EmvCardScheme.UNKNOWN) {
				return scheme.getKernelName();
			}
		} else if (ret.size() > 1) {
			int minPriurity = 0x14;
			String ans = "default";
			for (CardPPSEParamter p : ret) {
				EmvCardScheme scheme = EmvCardScheme.getCombinationKernel(p.AID, p.kernelId);
				if (scheme != EmvCardScheme.UNKNOWN) {
					if (p.priority < minPriurity) {
						ans = scheme.getKernelName();
						minPriurity = p.priority;
					}
				}
			}
			return ans;
		}
		return "default";
	}

	@Override
	public EmvKernelProvider getEmvProvider(CardCommunicationProvider nfcProvider) {
		nfc = nfcProvider;
		byte[] selectPpseResp = selectPaymentEnvironment();
		Timber.d("PPSE Response data:  %s", BytesUtils.bytesToString(selectPpseResp));
		EmvKernelAdfDto emvKernelAdfDto = new EmvKernelAdfDto();
		// The EmvKernelAdfDto is passed in new, and its ADF name is read only in the Discover
		// branch below.
		String kernel = nx.getKernel(selectPpseResp, emvKernelAdfDto);
		Timber.d("EmvKernelFactory kernel being selected is " + kernel);
		EmvKernelProvider provider;
		// Only the Amex kernel receives the card channel. The Discover kernel gets the application
		// SELECT response, and any other name builds a kernel from the name alone.
		if (kernel.equals("AMEX_KERNEL")) {
			provider = new EmvKernel(kernel, selectPpseResp, nfc);
		} else if (kernel.equals("DISCOVER_KERNEL")) {
			byte[] selectAppResp = selectDiscoverApp(emvKernelAdfDto.getAdfName());
			Timber.d("DiscoverKernelEntry selectAppResp:" + BytesUtils.bytesToStringNoSpace(selectAppResp));
			return new EmvKernel(kernel, selectAppResp);
		} else {
			provider = new EmvKernel(kernel);
		}
		return provider;
	}


	/**
	 * A per-AID candidate taken from the PPSE response. priority starts at 0 and kernelId at "00"
	 * until getAids sees those tags, so in getKernel an AID without a priority tag ranks ahead of
	 * any AID with a nonzero priority.
	 */
	static class CardPPSEParamter {
		public String AID;
		public EmvCardScheme scheme;
		public int priority;
		public String kernelId;

		public CardPPSEParamter(String aid) {
			this.AID = aid;
			this.scheme = EmvCardScheme.getCardTypeByAid(aid);
			this.priority = 0;
			this.kernelId = "00";
		}
	}
}
