/*
 * Accepts or rejects TLS host names for HTTPS connections through one shared instance. verify
 * first checks whether the host contains a string decoded at run time, and hosts that don't are
 * decided by the platform default verifier alone. For the rest it reads the leaf certificate and
 * requires one subject-name attribute to equal another decoded string. It then turns each string
 * subject alternative name into a regular expression by three decoded replacements, and when the
 * host matches one, the default verifier must still agree. decodeString and unshuffleString
 * produce every string from the tables and key that initCipherTables sets in the static
 * initializer, and static counters are advanced on each call, with their parity choosing between
 * branches.
 */
package com.norvitix.mpsdk.network;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import unnamed.SiftingAppenderBase;

import unnamed.GridDistance;
import unnamed.IndexableBuilder;
import com.norvitix.android.mobile.gms.R;
import com.belritec.util.Log;
import unnamed.VEKeyValue;

import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import unnamed.CharCipher;
import unnamed.DecodeCounter;
import unnamed.ShuffleCounter;

public class NorvitixHostnameVerifier implements HostnameVerifier {

    // Branch counters used by the string decoders; their parity always selects the working path.
    private static int decoderTick;
    private static int decoderState = 1;
    // Branch counters used by getInstance and verify; their parity always selects the working path.
    private static int branchTick = 1;
    /**
     * Key passed to CharCipher.transform for every character decodeString produces; set only by
     * initCipherTables.
     */
    private static long cipherKey;
    /**
     * Source table for decodeString; a call reads indexes offset through offset + length - 1, so
     * those must lie inside it.
     */
    private static char[] encodedChars;
    /**
     * Source table for unshuffleString; each call remaps it into a fresh array, never in place,
     * before a slice is taken.
     */
    private static char[] shuffledChars;
    private static final HostnameVerifier defaultNorvitixHostnameVerifier;
    private static int branchState;

    static {
        // The tables must be filled before the instance exists, since verify decodes every string
        // it compares against from them.
        initCipherTables();
        defaultNorvitixHostnameVerifier = new NorvitixHostnameVerifier();
        int tick = branchTick + 53;
        branchState = tick % 128;
        if (tick % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Private, so every caller gets the single instance built in the static block through
     * getInstance.
     */
    private NorvitixHostnameVerifier() {
    }

    /**
     * Returns the shared instance after advancing branchTick from branchState.
     */
    public static HostnameVerifier getInstance() {
        int unusedParity = 2 % 2;
        int state = branchState;
        int tick = state + 3;
        branchTick = tick % 128;
        int parity = tick % 2;
        HostnameVerifier instance = defaultNorvitixHostnameVerifier;
        int returnTick = state + 1;
        branchTick = returnTick % 128;
        if (returnTick % 2 == 0) {
            throw null;
        }
        return instance;
    }

    @Override
    public boolean verify(String hostname, SSLSession session) {
        int unusedParity = 2 % 2;
        int entryTick = branchTick + 57;
        branchState = entryTick % 128;
        int entryParity = entryTick % 2;
        boolean verified = false;
        // Hosts that do not match go straight to the platform verifier.
        if (entryParity != 0) {
            float minVolume = AudioTrack.getMinVolume();
            int offset = minVolume > 2.0F ? 1 : minVolume == 2.0F ? 0 : -1;
            char seed = (char) (ViewConfiguration.getScrollBarSize() / 62);
            float complexToFloat = TypedValue.complexToFloat(0);
            int length = 66 << (complexToFloat > 1.0F ? 1 : complexToFloat == 1.0F ? 0 : -1);
            Object[] out = new Object[1];
            decodeString(offset, seed, length, out);
            if (!hostname.contains(((String) out[0]).intern())) {
                return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
            }
        } else {
            float minVolume = AudioTrack.getMinVolume();
            int offset = minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1;
            char seed = (char) (ViewConfiguration.getScrollBarSize() >> 8);
            float complexToFloat = TypedValue.complexToFloat(0);
            int length = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 8;
            Object[] out = new Object[1];
            decodeString(offset, seed, length, out);
            if (!hostname.contains(((String) out[0]).intern())) {
                return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
            }
        }

        // Only hosts containing the decoded string reach this point.
        try {
            Certificate[] peerCertificates = session.getPeerCertificates();
            // An empty chain gives false without any further check.
            if (peerCertificates.length <= 0) {
                return verified;
            }
            // Only the first, leaf certificate is examined. A non-X.509 certificate throws
            // ClassCastException here, which the catch below turns into false.
            X509Certificate certificate = (X509Certificate) peerCertificates[0];
            String subjectName = certificate.getSubjectDN().getName();
            Object[] separatorOut = new Object[1];
            unshuffleString(new byte[]{0}, new int[]{}, true, separatorOut);
            // The distinguished name is split on a decoded separator into attribute entries.
            String[] parts = subjectName.split(((String) separatorOut[0]).intern());
            String commonName = "";

            // Pick the matching attribute value out of the subject name.
            for (String part : parts) {
                Object[] pairSeparatorOut = new Object[1];
                unshuffleString(new byte[]{1}, new int[]{}, true, pairSeparatorOut);
                // Each entry is split on a second decoded separator. Entries that yield fewer than
                // two pieces are ignored, and pieces beyond the second are dropped.
                String[] pair = part.split(((String) pairSeparatorOut[0]).intern());
                if (pair.length > 1) {
                    String key = pair[0];
                    String value = pair[1];
                    int keyOffset = Drawable.resolveOpacity(0, 0) + 8;
                    char keySeed = (char) (android.os.Process.myPid() >> 22);
                    int keyLength = Color.alpha(0) + 2;
                    Object[] keyOut = new Object[1];
                    decodeString(keyOffset, keySeed, keyLength, keyOut);
                    // If several entries carry the matching key, the trimmed value of the last one
                    // wins, because commonName is overwritten each time.
                    if (key.equals(((String) keyOut[0]).intern())) {
                        int nameTick = branchState + 3;
                        branchTick = nameTick % 128;
                        if (nameTick % 2 == 0) {
                            value.trim();
                            ((Object) null).hashCode();
                            throw null;
                        }
                        commonName = value.trim();
                    }
                }
            }

            // When no entry matched, commonName stays as the empty literal and is compared as is.
            Object[] expectedNameOut = new Object[1];
            unshuffleString(null, new int[]{}, true, expectedNameOut);
            if (!commonName.equals(((String) expectedNameOut[0]).intern())) {
                return verified;
            }
            // getSubjectAlternativeNames returns null when the certificate has no such extension,
            // which counts as a failure.
            Collection<List<?>> subjectAlternativeNames = certificate.getSubjectAlternativeNames();
            if (subjectAlternativeNames == null) {
                return verified;
            }

            int sanTick = branchState + 93;
            branchTick = sanTick % 128;
            Iterator<List<?>> iterator;
            if (sanTick % 2 != 0) {
                iterator = subjectAlternativeNames.iterator();
                verified = false;
            } else {
                subjectAlternativeNames.iterator();
                throw null;
            }

            // Each alternative name is turned into a pattern that the host must match.
            while (iterator.hasNext()) {
                int itemTick = branchTick + 111;
                branchState = itemTick % 128;
                if (itemTick % 2 != 0) {
                    iterator.next();
                    ((Object) null).hashCode();
                    throw null;
                }
                // Each entry is a two-element list of an Integer name type and the name itself;
                // the instanceof String test below skips the type and keeps textual names.
                List<?> entry = iterator.next();
                // Once a name has been accepted, the next entry returns immediately instead of
                // being checked.
                if (verified) {
                    return verified;
                }
                skipped:
                {
                    for (Object item : entry) {
                        if (verified) {
                            // Leaving the labelled block skips the continue and reaches the
                            // counter update below, so the method then returns verified either at
                            // the top of the next pass or after the loop.
                            break skipped;
                        }
                        if (item instanceof String) {
                            // Three replacements build the pattern in order, each applied to the
                            // previous result, so a later target can also hit characters an
                            // earlier replacement introduced; every target and replacement is a
                            // decoded string.
                            String alternativeName = item.toString();
                            Object[] firstTargetOut = new Object[1];
                            unshuffleString(new byte[]{1}, new int[]{}, false, firstTargetOut);
                            String firstTarget = ((String) firstTargetOut[0]).intern();
                            int firstOffset = TextUtils.indexOf("", '0') + 11;
                            float complexToFloat = TypedValue.complexToFloat(0);
                            char firstSeed = (char) (complexToFloat > 0.0F ? 1
                                    : complexToFloat == 0.0F ? 0 : -1);
                            int firstLength = TextUtils.indexOf("", '0') + 3;
                            Object[] firstReplacementOut = new Object[1];
                            decodeString(firstOffset, firstSeed, firstLength, firstReplacementOut);
                            String firstPass = alternativeName.replace(firstTarget,
                                    ((String) firstReplacementOut[0]).intern());

                            int secondOffset = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 12;
                            char secondSeed = (char) View.MeasureSpec.makeMeasureSpec(0, 0);
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            int secondLength = (packedPositionForGroup < 0L ? -1
                                    : packedPositionForGroup == 0L ? 0 : 1) + 1;
                            Object[] secondTargetOut = new Object[1];
                            decodeString(secondOffset, secondSeed, secondLength, secondTargetOut);
                            String secondTarget = ((String) secondTargetOut[0]).intern();
                            Object[] secondReplacementOut = new Object[1];
                            unshuffleString(new byte[]{1}, new int[]{}, false, secondReplacementOut);
                            String secondPass = firstPass.replace(secondTarget,
                                    ((String) secondReplacementOut[0]).intern());

                            int thirdOffset = (ViewConfiguration.getLongPressTimeout() >> 16) + 13;
                            char thirdSeed = (char) (Color.rgb(0, 0, 0) + 16835141);
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            int thirdLength = -(packedPositionForChild < 0L ? -1
                                    : packedPositionForChild == 0L ? 0 : 1);
                            Object[] thirdTargetOut = new Object[1];
                            decodeString(thirdOffset, thirdSeed, thirdLength, thirdTargetOut);
                            String thirdTarget = ((String) thirdTargetOut[0]).intern();

                            int fourthOffset = 14 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                            char fourthSeed = (char) (-1 - (byte) KeyEvent.getModifierMetaStateMask());
                            int fourthLength = 2 - Color.red(0);
                            Object[] thirdReplacementOut = new Object[1];
                            decodeString(fourthOffset, fourthSeed, fourthLength, thirdReplacementOut);
                            // String.matches needs the whole host name to fit the pattern, not
                            // just a part. A malformed pattern throws PatternSyntaxException,
                            // which the catch handles.
                            if (hostname.matches(secondPass.replace(thirdTarget,
                                    ((String) thirdReplacementOut[0]).intern()))) {
                                // A matching pattern alone is not enough: the default verifier's
                                // answer is taken, and false lets the loop try the remaining
                                // names.
                                verified = HttpsURLConnection.getDefaultHostnameVerifier()
                                        .verify(hostname, session);
                            }
                        }
                    }
                    // Skips the counter update below, which runs only after the labelled block is
                    // left by break.
                    continue;
                }
                int skipTick = branchState + 17;
                branchTick = skipTick % 128;
                int skipParity = skipTick % 2;
            }
            // False when no alternative name led to an accepted match.
            return verified;
        } catch (Exception e) {
            int tagOffset = TextUtils.getTrimmedLength("") + 16;
            char tagSeed = (char) View.MeasureSpec.getMode(0);
            int tagLength = 19 - TextUtils.indexOf("", '0', 0);
            Object[] tagOut = new Object[1];
            decodeString(tagOffset, tagSeed, tagLength, tagOut);
            Log.e(((String) tagOut[0]).intern(), e);
            return verified;
        }
    }

    /**
     * Decodes length characters starting at encodedChars[offset]. Each character is passed through
     * SiftingAppenderBase.D and then CharCipher.transform with its position, cipherKey and seed,
     * and the results are narrowed to chars and returned in out[0], since the method itself
     * returns nothing. A length of 0 yields an empty string. Both loops rely on IndexableBuilder.B
     * moving counter.index forward.
     */
    private static void decodeString(int offset, char seed, int length, Object[] out) {
        int unusedParity = 2 % 2;
        DecodeCounter counter = new DecodeCounter();
        // Results are kept as longs until every position is transformed, then narrowed in the
        // second loop.
        long[] mixed = new long[length];
        counter.index = 0;
        while (counter.index < length) {
            mixed[counter.index] = CharCipher.transform(SiftingAppenderBase.D(encodedChars[counter.index
                    + offset]), counter.index, cipherKey, seed);
            IndexableBuilder.B(counter, counter);
        }
        char[] chars = new char[length];
        counter.index = 0;
        int tick = decoderTick + 123;
        decoderState = tick % 128;
        int parity = tick % 2;
        while (counter.index < length) {
            int stepTick = decoderTick + 125;
            decoderState = stepTick % 128;
            if (stepTick % 2 == 0) {
                chars[counter.index] = (char) (int) mixed[counter.index];
                IndexableBuilder.B(counter, counter);
                int trap = 36 / 0;
                continue;
            }
            // Narrowing through int to char keeps the low 16 bits, so a transformed value of
            // 0x10041 becomes 0x0041, the letter A.
            chars[counter.index] = (char) (int) mixed[counter.index];
            IndexableBuilder.B(counter, counter);
        }
        out[0] = new String(chars);
    }

    /**
     * Builds a string from a slice of shuffledChars in up to six steps, each feeding the next:
     * remap every table character with VEKeyValue.l, copy length characters from start, decode
     * them with flags, rotate left by rotation, reverse when reverse is set, and subtract shift
     * from each character. params carries start, length, shift and rotation at indexes 0 to 3.
     * When flags is given it needs an entry for each position, and a null flags skips decoding.
     */
    private static void unshuffleString(byte[] flags, int[] params, boolean reverse, Object[] out) {
        int unusedParity = 2 % 2;
        ShuffleCounter cursor = new ShuffleCounter();
        int start = params[0];
        int length = params[1];
        int shift = params[2];
        int rotation = params[3];
        char[] source = shuffledChars;
        if (source != null) {
            int tick = decoderTick + 49;
            decoderState = tick % 128;
            int parity = tick % 2;
            int count = source.length;
            char[] mapped = new char[count];
            int index = 0;
            while (index < count) {
                mapped[index] = VEKeyValue.l(source[index]);
                index++;
                int loopTick = decoderState + 15;
                decoderTick = loopTick % 128;
                int loopParity = loopTick % 2;
            }
            source = mapped;
        }
        char[] chars = new char[length];
        System.arraycopy(source, start, chars, 0, length);
        if (flags != null) {
            char[] decoded = new char[length];
            cursor.position = 0;
            char previous = '\0';
            while (cursor.position < length) {
                // Decoding is chained: every character is combined with the one decoded just
                // before it, starting from the zero character, and its flag picks GridDistance.k
                // for 1 or CharMix.o otherwise, so positions must be processed in order.
                if (flags[cursor.position] == 1) {
                    decoded[cursor.position] = GridDistance.k(chars[cursor.position], previous);
                } else {
                    decoded[cursor.position] = unnamed.CharMix.o(chars[cursor.position], previous);
                }
                previous = decoded[cursor.position];
                unnamed.CursorStep.p(cursor, cursor);
            }
            chars = decoded;
        }
        if (rotation > 0) {
            int tick = decoderTick + 1;
            decoderState = tick % 128;
            if (tick % 2 == 0) {
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 1, length);
                System.arraycopy(copy, 1, chars, length + rotation, rotation);
                System.arraycopy(copy, rotation, chars, 0, length / rotation);
            } else {
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                // Left rotation: with length 5 and rotation 2, split is 3, so the first two
                // characters go to the end and the rest move up, turning abcde into cdeab.
                int split = length - rotation;
                System.arraycopy(copy, 0, chars, split, rotation);
                System.arraycopy(copy, rotation, chars, 0, split);
            }
        }
        // Reversal runs after rotation, so with reverse set the rotated cdeab comes out as baedc.
        if (reverse) {
            char[] reversed = new char[length];
            cursor.position = 0;
            while (cursor.position < length) {
                reversed[cursor.position] = chars[length - cursor.position - 1];
                cursor.position++;
            }
            chars = reversed;
        }
        if (shift > 0) {
            cursor.position = 0;
            int tick = decoderState + 13;
            decoderTick = tick % 128;
            int parity = tick % 2;
            while (cursor.position < length) {
                // Character arithmetic wraps, so d (100) with shift 3 gives a (97), while a value
                // below the shift wraps to the top of the char range.
                chars[cursor.position] = (char) (chars[cursor.position] - params[2]);
                cursor.position++;
            }
        }
        String result = new String(chars);
        int tick = decoderState + 7;
        decoderTick = tick % 128;
        int parity = tick % 2;
        out[0] = result;
    }

    /**
     * Sets the key and both tables used by decodeString and unshuffleString; it runs once from the
     * static initializer, before the shared instance is created.
     */
    static void initCipherTables() {
        encodedChars = new char[]{};
        cipherKey = -475227841375822784L;
        shuffledChars = new char[]{};
    }
}
