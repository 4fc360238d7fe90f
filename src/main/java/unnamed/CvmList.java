package unnamed;

import com.telrilor.mobilepayments.softposkernel.model.emv.CvmCondition;

import java.util.ArrayList;
import java.util.List;

/**
 * A CVM List (tag 8E, EMV Book 3, 10.5): amount X (4 bytes), amount Y (4 bytes), then two-byte
 * rules. Built from the 8 amount bytes alone it holds no rules.
 */
public class CvmList {
    public final byte[] amounts;
    private final List<CvmCondition> rules = new ArrayList<>();

    public CvmList(byte[] list) {
        if (list.length < 8) {
            throw new IllegalArgumentException("CVM List shorter than 8 bytes: " + list.length);
        }
        amounts = new byte[8];
        System.arraycopy(list, 0, amounts, 0, 8);
        long amountX = readAmount(0);
        long amountY = readAmount(4);
        for (int i = 8; i + 1 < list.length; i += 2) {
            rules.add(new CvmCondition(list[i], list[i + 1], amountX, amountY));
        }
    }

    private long readAmount(int offset) {
        long v = 0;
        for (int i = offset; i < offset + 4; i++) {
            v = (v << 8) | (amounts[i] & 0xFF);
        }
        return v;
    }

    public List<CvmCondition> getRules() {
        return rules;
    }
}
