package unnamed;

import java.math.BigInteger;

/**
 * BigInteger 的编解码完整 实现.
 */
public class BigIntegerCodec
{
    /** 默认 预计算 幂 的 个数 */
    private static final int DEFAULT_DIGIT_COUNT = 10;

    /** Long.MAX_VALUE 的 对数 */
    private static final double LOG_MAX_LONG = Math.log(Long.MAX_VALUE);

    /** 进制基数 */
    private final int radix;

    /** 实际 能装 long 涉及到几位数 */
    private final int maxLongDigits;

    /** 分割用 整数 */
    private final BigInteger chunkBase;

    /** 底数 的 幂 值! */
    private final BigInteger[] powers;

    /**
     * Encode a BigInteger into a storage efficient format and avoid allocations.
     *
     * @param b
     *            the BigInteger which must be zero or positive
     * @param digitArraySize
     *            the array size of the encoded bigint
     * @param storage
     *            the array for storing the encoded bigint (de-)allocated by the caller
     * @throws IllegalArgumentException
     *             if the BigInteger is negative or exceeds digitArraySize
     */
    public void encode(BigInteger b, int digitArraySize, short[] storage)
    {
        // 也就说 不支持 负数!!!
        if (b.signum() < 0)
        {
            throw new IllegalArgumentException();
        }
        // 强制 倒序
        int position = digitArraySize - 1;
        do
        {
            // 剩余 数值 为 0, 直接 赋值 (避免 一些 计算)! 且 循环到 下一个 数
            if (b.equals(BigInteger.ZERO)) {
                storage[position--] = 0;
                continue;
            }
            // 两个 数 （模数 + 商数）
            BigInteger[] divAndRem = b.divideAndRemainder(chunkBase);
            // 商 直接 做下次 循环!
            b = divAndRem[0];
            // 底层 实际值 编码
            position = encodeLong(divAndRem[1].longValue(), position, storage);
        }
        while (position >= 0);
        // The array is full but the value is not used up, so the number needs more than
        // digitArraySize digits.
        if (b.signum() != 0)
        {
            throw new IllegalArgumentException();
        }
    }

    /**
     * 再次 导出 进制值
     */
    public int getRadix() {
        return radix;
    }

    /**
     * 再次导出 最多 long 涉及到 几个 数字
     *
     * @see #maxLongDigits
     */
    public int getMaxLongDigits() {
        return maxLongDigits;
    }

    /**
     * Decode the provided short digits into a big integer instance with the encoder's radix
     *
     * @param shortDigits encoded number
     * @return the decoded number as big integer
     */
    public BigInteger decode(short[] shortDigits)
    {
        BigInteger number = null;
        BigInteger factor = BigInteger.ONE;
        // Chunks are read from the end. With 40 digits and 18 per chunk the offsets are 22, 4,
        // then -14, which becomes a 4-digit leading chunk at 0. An empty array skips the loop and
        // returns null.
        int offset = shortDigits.length - maxLongDigits, idx = 0;
        while (offset > -maxLongDigits)
        {
            int length = maxLongDigits;
            if (offset < 0)
            {
                length += offset;
                offset = 0;
            }

            int finalOffset = offset;
            int endIndex = offset + length;
            int end = Math.min(endIndex, shortDigits.length);
            long val = decodeChunk(finalOffset, end, shortDigits);

            final BigInteger bigIntegerValue = BigInteger.valueOf(val);
            if (idx == 0)
            {
                // 第一次肯定 真实值
                number = bigIntegerValue;
            }
            else
            {
                // 不超过 预计算 个数, 直接 取 已 计算好的 效率会高
                if (idx <= powers.length)
                {
                    // Chunk idx is worth chunkBase^idx, which is powers[idx-1].
                    factor = powers[idx - 1];
                }
                else {
                    // 超出 预计算 范围, 在 上一个 因子 上 继续 乘
                    factor = factor.multiply(chunkBase);
                }
                number = number.add(bigIntegerValue.multiply(factor));
            }
            idx++;
            offset -= maxLongDigits;
        }
        return number;
    }

    /**
     * Encode a long value into at most <code>maxLongDigits</code> digits of <code>radix</code>
     * and place them in reverse order starting at <code>startAt</code> to <code>array</code>.
     *
     * @param value value to encode
     * @param startAt array index
     * @param array output array for digits.
     * @return next array index
     */
    private int encodeLong(long value, int startAt, short[] array)
    {
        int i = 0, position = startAt;
        // The remainder is below chunkBase, so it fits in maxLongDigits digits. If index 0 is
        // reached with digits left, this throws IllegalStateException, not the
        // IllegalArgumentException of encode.
        while (i < maxLongDigits && position >= 0)
        {
            // 0 直接赋值, 且跳到 下一次循环
            if (value == 0) {
                array[position--] = 0;
                i++;
                continue;
            }
            array[position--] = (short)(value % radix);
            value /= radix;
            i++;
        }
        if (value != 0) {
            throw new IllegalStateException("Failed to convert decimal number");
        }
        return position;
    }

    private BigInteger[] powersOf(int count, BigInteger base)
    {
        final BigInteger[] numbers = new BigInteger[count];
        BigInteger number = base;
        for (int i = 0; i < count; i++)
        {
            // numbers[i] is base^(i+1), so powers[0] is the factor for the second chunk.
            numbers[i] = number;
            number = number.multiply(base);
        }
        return numbers;
    }

    /** 解码 */
    private long decodeChunk(int start, int end, short[] array)
    {
        long value = 0;
        for (int index = start; index < end; index++) {
            // Each short is read as unsigned, 0 to 65535, and digits are combined most significant
            // first.
            value = value * radix + (array[index] & 0xffff);
        }
        return value;
    }

    /**
     * 实例的 构造器
     *
     * @param radix       radix
     * @param digitCount  number of precomputed powers
     */
    public BigIntegerCodec(int radix, int digitCount)
    {
        this.radix = radix;
        // This is the largest digit count whose every value fits a long. Radix 10 gives
        // floor(ln(9.22e18)/ln 10) = floor(18.96) = 18.
        this.maxLongDigits = (int) Math.floor(LOG_MAX_LONG / Math.log(radix));
        // For radix 10 this is 10^18; encode splits by it and decode multiplies by its powers.
        this.chunkBase = BigInteger.valueOf(radix).pow(maxLongDigits);
        this.powers = powersOf(digitCount, chunkBase);
    }

    public BigIntegerCodec(int radix)
    {
        this(radix, DEFAULT_DIGIT_COUNT);
    }

}
