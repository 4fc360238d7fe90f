/*
 * Tears down the app named by a sandbox string: the handler center is told first, and only in a
 * lite process is the teardown passed on, to the business provider when the current source is
 * ALIPAY, otherwise as a Bundle message through the proxy center. The Bundle key comes from
 * decode, which builds a string from a char array by table lookups on character pairs and then a
 * per-character XOR. Four static counters, each kept in 0..127, advance on every pass, and their
 * parity picks between branches, so they are state shared by all calls.
 */
package com.alibaba.ariver.ariverexthub.api.instance;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.ViewConfiguration;

import com.alibaba.ariver.ariverexthub.api.model.RVEAriverExthubSource;
import com.alibaba.ariver.ariverexthub.api.provider.RVEBizProvider;
import unnamed.Position;
import unnamed.AuxEffectInfo;

import unnamed.YieldKt;

import unnamed.CipherState;

public class RVEAppManager {

    /**
     * decodeState and decodeSeed are rewritten in turn inside decode, each new value being the
     * other plus a constant, reduced modulo 128.
     */
    private static int decodeState;

    private static int decodeSeed = 1;

    private static final String TAG = "RVEAppManager";

    /**
     * branchSeed and branchState play the same role for destoryApp.
     */
    private static int branchSeed = 1;

    private static int branchState;

    /**
     * Substitution table for decode, indexed as row * width + column after each entry is mapped
     * through YieldKt.s.
     */
    private static char[] keyTable = {};

    /**
     * Mapped through YieldKt.s to give the row width decode uses for table indices.
     */
    private static char keyChar = '\u2d2c';

    /**
     * destroy app
     */
    public static void destoryApp(String sandbox) {
        int unused = 2 % 2;
        // With the initial branchSeed of 1 the sum is 46, which is even, so the else branch runs
        // and branchState becomes 46.
        int step = branchSeed + 45;
        branchState = step % 128;
        if (step % 2 != 0) {
            RVEHandlerCenter.getInstance().appDidDestory(sandbox);
            boolean liteProcess = RVEProxyCenter.getInstance().isLiteProcess();
            int trap = 32 / 0;
            if (!liteProcess) {
                return;
            }
        } else {
            // The handler center is notified before the lite-process check, so it hears of every
            // destruction; outside a lite process nothing more happens.
            RVEHandlerCenter.getInstance().appDidDestory(sandbox);
            if (!RVEProxyCenter.getInstance().isLiteProcess()) {
                return;
            }
        }
        // Only the current source decides the route: non-ALIPAY sources get a Bundle message, and
        // ALIPAY goes straight to the biz provider.
        if (RVEProxyCenter.getInstance().getCurrentSource() != RVEAriverExthubSource.ALIPAY) {
            Bundle bundle = new Bundle();
            char[] encoded = {};
            long threadTime = SystemClock.currentThreadTimeMillis();
            // Any thread time of 0 or more makes the comparison yield 1, giving a length of 5.
            int length = (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 4;
            // A tap timeout below 65536 shifts to 0, leaving the key at 97.
            byte key = (byte) ((ViewConfiguration.getTapTimeout() >> 16) + 97);
            Object[] result = new Object[1];
            decode(encoded, length, key, result);
            // The decoded string is interned and used as the Bundle key, with the sandbox as its
            // value.
            bundle.putString(((String) result[0]).intern(), sandbox);
            RVEProxyCenter.getInstance().sendMessage(bundle);
        } else {
            RVEBizProvider bizProvider = RVEProxyCenter.getInstance().getRVEBizProvider();
            // A null provider skips the notification without any error.
            if (bizProvider != null) {
                int nextStep = branchState + 35;
                branchSeed = nextStep % 128;
                int parity = nextStep % 2;
                bizProvider.appDidDestory(sandbox);
                if (parity == 0) {
                    throw null;
                }
            }
        }
    }

    // Decodes an obfuscated string into out[0] using the key table and a pairwise substitution.
    private static void decode(char[] encoded, int length, byte key, Object[] out) {
        int unused = 2 % 2;
        // Holds the current pair position plus the characters and row and column values that the
        // pair cases below read and adjust.
        CipherState state = new CipherState();
        char[] table = RVEAppManager.keyTable;
        char[] decodedTable;
        if (table != null) {
            int step = decodeSeed + 51;
            decodeState = step % 128;
            int tableLength;
            int start;
            if (step % 2 != 0) {
                tableLength = table.length;
                decodedTable = new char[tableLength];
                start = 1;
            } else {
                tableLength = table.length;
                decodedTable = new char[tableLength];
                start = 0;
            }
            for (; start < tableLength; start++) {
                int loopStep = decodeState + 47;
                decodeSeed = loopStep % 128;
                int loopParity = loopStep % 2;
                decodedTable[start] = YieldKt.s(table[start]);
            }
        } else {
            decodedTable = table;
        }
        char width = YieldKt.s(keyChar);
        char[] output = new char[length];
        int pairLimit;
        if (length % 2 != 0) {
            int step = decodeSeed + 55;
            decodeState = step % 128;
            if (step % 2 != 0) {
                pairLimit = length + 122;
                output[pairLimit] = (char) (encoded[pairLimit] >>> key);
            } else {
                // An odd length leaves one unpaired last character; here it is shifted down by
                // key, and pairLimit becomes length - 1 so the pair loop sees whole pairs only.
                pairLimit = length - 1;
                output[pairLimit] = (char) (encoded[pairLimit] - key);
            }
        } else {
            pairLimit = length;
        }
        // A pairLimit of 0 or 1 skips substitution; otherwise pairs are read from position 0 in
        // steps of 2.
        if (pairLimit > 1) {
            int step = decodeSeed + 3;
            decodeState = step % 128;
            int parity = step % 2;
            state.position = 0;
            while (state.position < pairLimit) {
                state.firstChar = encoded[state.position];
                state.secondChar = encoded[state.position + 1];
                // Equal characters bypass the table and each drop by key, e.g. 'k','k' with key 97
                // give two chars of value 10.
                if (state.firstChar == state.secondChar) {
                    output[state.position] = (char) (state.firstChar - key);
                    output[state.position + 1] = (char) (state.secondChar - key);
                } else if (Position.r(state, state, width, state, state, width, state, state, width,
                        state, state, width, state)
                        == state.secondColumn) {
                    int firstIndex = AuxEffectInfo.v(state, state, width, width, state, state, width, width, state, width,
                            state);
                    int secondIndex = state.secondRow * width
                            + state.secondColumn;
                    output[state.position] = decodedTable[firstIndex];
                    output[state.position + 1] = decodedTable[secondIndex];
                } else if (state.firstRow == state.secondRow) {
                    int rowStep = decodeState + 37;
                    decodeSeed = rowStep % 128;
                    int rowParity = rowStep % 2;
                    // Same-row pairs move each column one left with wraparound: with width 5,
                    // column 0 becomes 4 because (0 + 5 - 1) % 5 = 4.
                    state.firstColumn = (state.firstColumn + width - 1) % width;
                    state.secondColumn = (state.secondColumn
                            + width - 1) % width;
                    int firstIndex = state.firstRow * width + state.firstColumn;
                    int secondIndex = state.secondRow * width
                            + state.secondColumn;
                    output[state.position] = decodedTable[firstIndex];
                    output[state.position + 1] = decodedTable[secondIndex];
                } else {
                    // Otherwise each character takes the other's column within its own row.
                    int firstIndex = state.firstRow * width
                            + state.secondColumn;
                    int secondIndex = state.secondRow * width + state.firstColumn;
                    output[state.position] = decodedTable[firstIndex];
                    output[state.position + 1] = decodedTable[secondIndex];
                }
                state.position += 2;
            }
        }
        int index = 0;
        // Every position the index reaches is XORed; the step parity picks the mask and whether
        // the index moves on by 1 or by 12.
        while (index < length) {
            int step = decodeSeed + 71;
            decodeState = step % 128;
            if (step % 2 != 0) {
                output[index] ^= 0x4d45;
                index += 12;
                continue;
            }
            output[index] ^= 0x359a;
            index++;
        }
        // The method returns void, so the result comes back to the caller through out[0].
        out[0] = new String(output);
    }
}
