package com.norvitix.android.ui.activity.offers.voucher;

import android.telephony.cdma.CdmaCellLocation;
import android.widget.ExpandableListView;

import bytekn.foundation.encryption.Padding;

import unnamed.ByteOutput;
import com.norvitix.android.R;

import java.util.Calendar;
import java.util.Date;

import unnamed.DateTextUtils;
import unnamed.CipherState;
import unnamed.RFC2109SpecProvider;
import unnamed.SingleValueAnimationKt;

class VoucherEditCartFragment$15 implements DatePickerBottomSheet.DateSelectionCallback {
    private static int decodeCounter;
    private static int decodeState = 1;
    private static int callCounter = 1;
    private static int callState;
    private static long keyLong = 7491987331900312252L;
    private static int keyInt = -1146811716;
    private static char keyChar = '\uc9c4';
    final VoucherEditCartFragment voucherFragment;

    // Decodes an obfuscated string and stores it in out[0]
    private static void decode(char[] key, char xorChar, int offset, char[] seed, char[] encoded, Object[] out) {
        int unused = 2 % 2;
        CipherState state = new CipherState();
        int keyLength = key.length;
        char[] keyCopy = new char[keyLength];
        int seedLength = seed.length;
        char[] seedCopy = new char[seedLength];
        System.arraycopy(key, 0, keyCopy, 0, keyLength);
        System.arraycopy(seed, 0, seedCopy, 0, seedLength);
        keyCopy[0] ^= xorChar;
        seedCopy[2] += (char) offset;
        int encodedLength = encoded.length;
        char[] result = new char[encodedLength];
        state.index = 0;
        while (state.index < encodedLength) {
            int step = decodeCounter + 69;
            decodeState = step % 128;
            int parity = step % 2;
            int first = ((SingleValueAnimationKt.getJSHierarchy) null).a(state);
            int second = ByteOutput.b(state);
            Padding.getAuthRequestContext.c(state, keyCopy[state.index % 4] * 32718, seedCopy[first]);
            seedCopy[second] = RFC2109SpecProvider.e(keyCopy[second] * 32718, seedCopy[first]);
            keyCopy[second] = state.value;
            int position = state.index;
            char encodedChar = encoded[state.index];
            result[position] = (char) (int) (keyCopy[second] ^ encodedChar ^ (keyLong ^ 0x67f8e2c8bba50abcL)
                    ^ (int) (keyInt ^ 0x67f8e2c8bba50abcL)
                    ^ (char) (int) (keyChar ^ 0x67f8e2c8bba50abcL));
            state.index++;
        }
        String decoded = new String(result);
        int step = decodeCounter + 15;
        decodeState = step % 128;
        int parity = step % 2;
        out[0] = decoded;
    }

    VoucherEditCartFragment$15(VoucherEditCartFragment voucherEditCartFragment) {
        this.voucherFragment = voucherEditCartFragment;
    }

    @Override
    public void onDateSelected(int i, int i2, int i3) {
        int unused = 2 % 2;
        int step = callCounter + 87;
        callState = step % 128;
        int parity = step % 2;
        ((Integer) VoucherEditCartFragment.dispatch(new Object[]{this.voucherFragment, Integer.valueOf(i)}, -1459696694, 1459696708, i)).intValue();
        VoucherEditCartFragment.access$12800(this.voucherFragment, i2);
        ((Integer) VoucherEditCartFragment.dispatch(new Object[]{this.voucherFragment, Integer.valueOf(i3)}, 1893770881, -1893770877, i3)).intValue();
        Calendar instance = Calendar.getInstance();
        instance.set(i, i2 - 1, i3);
        Date time = instance.getTime();
        VoucherEditCartFragment voucherEditCartFragment = this.voucherFragment;
        char[] key = {};
        long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
        char xorChar = (char) (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1);
        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        int offset = degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1;
        char[] seed = {};
        char[] encoded = {};
        Object[] out = new Object[1];
        decode(key, xorChar, offset, seed, encoded, out);
        VoucherEditCartFragment.access$12200(voucherEditCartFragment, DateTextUtils.formatDate(time, ((String) out[0]).intern()));
        VoucherEditCartFragment.access$9300(this.voucherFragment).setText(VoucherEditCartFragment.access$8300(this.voucherFragment));
        VoucherEditCartFragment.access$9400(this.voucherFragment).setVisibility(8);
        VoucherEditCartFragment.access$9500(this.voucherFragment).findViewById(R.id.viewVoucherEditCartSelectRedeemDate).setBackgroundColor(this.voucherFragment.getResources().getColor(R.color.separate_line));
        int nextStep = callState + 83;
        callCounter = nextStep % 128;
        if (nextStep % 2 == 0) {
            int unreachable = 46 / 0;
        }
    }
}
