/*
 * BerTlv pairs a tag with a byte value and converts between that pair and its BER-TLV byte form:
 * the tag bytes, then a length field, then the value. Encoding goes through toBytes, which joins
 * the tag's bytes, the output of encodeLength and the value; encodeMap, encodeList and constructed
 * join several such encodings. Parsing goes the other way: parseOne reads a tag with Tag.read, a
 * length with decodeLength and then the value, moving the buffer's position forward. That lets the
 * list, map and find methods loop until the buffer is empty or a read returns null. The tag is
 * fixed, but setValue can replace the value.
 */
package unnamed;

import common.emv.util.Tag;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Basic Tag length value object
 */
public class BerTlv {

    private final Tag tag;
    /**
     * Never null after construction or setValue, since both store an empty array in place of null;
     * getValue hands out this same array.
     */
    private byte[] value;

    @Override
    public String toString() {
        return "BerTlv [Tag=" + tag.asString() + ", Length=" + value.length + ", Value=" + valueHex() + "]";
    }

    // --- 编码：将 TLV 编码为 byte[] ---

    /**
     * 将此 TLV 编码为 byte[]
     * Encode this TLV to byte[]
     */
    public byte[] toBytes() {
        // For example, a two-byte tag with a 6-byte value encodes to 2 + 1 + 6 = 9 bytes, because
        // encodeLength gives a single byte for 6.
        byte[] tagBytes = tag.getBytes();
        byte[] lengthBytes = this.getLengthBytes();
        byte[] v = value;

        byte[] result = new byte[tagBytes.length + lengthBytes.length + v.length];
        System.arraycopy(tagBytes, 0, result, 0, tagBytes.length);
        System.arraycopy(lengthBytes, 0, result, tagBytes.length, lengthBytes.length);
        System.arraycopy(v, 0, result, tagBytes.length + lengthBytes.length, v.length);
        return result;
    }


    public void setValue(byte[] value) {
        this.value = value != null ? value : new byte[0];
    }

    @Override
    public int hashCode() {
        // Hashes the tag bytes and then each value byte with multiplier 31, which follows what
        // equals compares, as long as equal tags give the same bytes.
        int hash = 0x63e29659;
        for (byte each : tag.getBytes()) {
            hash = 31 * hash + each;
        }
        for (byte each : this.value) {
            hash = 31 * hash + each;
        }
        return hash;
    }

    public String valueHex() {
        char[] hexArray = "0123456789ABCDEF".toCharArray();
        char[] hexChars = new char[value.length * 2];
        for(int i=0, left=0; i < value.length; i++) {
            // Masking with 0xFF turns a signed byte such as -1 into 255 before the shift; for
            // example, 0xA5 yields 'A' and then '5'.
            int _char = value[i] & 0xFF;
            hexChars[left++] = hexArray[_char >> 4 & 0x0F];
            hexChars[left++] = hexArray[_char & 0x0F];
        }
        return new String(hexChars);
    }

    public byte[] getValue() {
        return this.value;
    }

    public Tag getTag() {
        return this.tag;
    }

    public byte[] getLengthBytes() {
        return BerTlv.encodeLength(value == null ? 0 : value.length);
    }

    @Override
    public boolean equals(Object o) {
        if (o == null || !(o instanceof BerTlv)) {
            return false;
        }
        BerTlv source = (BerTlv) o;
        if (!tag.equals(source.getTag())) {
            return false;
        }
        // Checking the lengths first keeps the loop index inside source.value.
        if (value.length != source.value.length) {
            return false;
        }
        for (int i = 0; i < value.length; i++) {
            if (value[i] != source.value[i]) {
                return false;
            }
        }
        return true;
    }

    /**
     * 将 Tag/值 映射编码为字节数组
     */
    public static byte[] encodeMap(Map<Tag, byte[]> dataMap) {
        List<byte[]> byteArrayList = new ArrayList<byte[]>();
        int totalLength = 0; // 记录总长度
        // Output order follows the map's key iteration order, which a HashMap does not fix; each
        // value must be non-null because its length is read.
        for (Tag each : dataMap.keySet()) {
            byte[] valueByte = each.getBytes();
            byte[] lengthValue = encodeLength(dataMap.get(each).length);
            byteArrayList.add(valueByte);
            byteArrayList.add(lengthValue);
            byteArrayList.add(dataMap.get(each));
            totalLength = totalLength + valueByte.length + lengthValue.length + dataMap.get(each).length; // 增加总长度
        }
        // The sizes are summed first so the result is allocated once, then the pieces are copied
        // in tag, length, value order.
        byte[] last = new byte[totalLength];
        int pos = 0;
        for (byte[] ba : byteArrayList) {
            System.arraycopy(ba, 0, last, pos, ba.length);
            pos += ba.length;
        }
        return last;
    }

    /**
     * Keeps list order and duplicates; the result is the same byte sequence constructed would
     * place under a parent tag.
     */
    public static byte[] encodeList(List<BerTlv> dataList) {
        List<byte[]> byteArrayList = new ArrayList<byte[]>();
        int totalLength = 0; // 记录总长度
        for (BerTlv each : dataList) {
            byte[] encoded = each.toBytes();
            byteArrayList.add(encoded);
            totalLength += encoded.length;
        }
        byte[] last = new byte[totalLength];
        int pos = 0;
        for (byte[] ba : byteArrayList) {
            System.arraycopy(ba, 0, last, pos, ba.length);
            pos += ba.length;
        }
        return last;
    }

    // --- 查找：根据 Tag 查找 TLV ---

    public static List<BerTlv> findAll(List<BerTlv> list, Tag tag) {
        List<BerTlv> result = new ArrayList<BerTlv>();
        for(BerTlv each: list) {
            if(each.getTag().equals(tag)) {
                result.add(each);
            }
        }
        return result;
    }

    public static BerTlv findLast(List<BerTlv> list, Tag tag) {
        List<BerTlv> allSearch = BerTlv.findAll(list, tag);
        if(allSearch == null || allSearch.size() <= 0) {
            return null;
        }
        // Gives the last match in list order, or null when no element has the tag.
        return allSearch.get(allSearch.size() - 1);
    }

    public static BerTlv find(byte[] value, Tag tag) {
        return find(ByteBuffer.wrap(value), tag);
    }

    public static BerTlv find(byte[] value, int tag) {
        return find(ByteBuffer.wrap(value), tag);
    }

    public static BerTlv find(ByteBuffer buffer, Tag tag) {
        // Scans top-level elements from the current position and consumes each one it reads,
        // without looking inside their values; on a match the buffer sits just past that element,
        // and a malformed element ends the scan with null.
        while (buffer.hasRemaining()) {
            BerTlv nextBerTlv = parse(buffer);
            if (nextBerTlv == null) {
                return null;
            }
            if (nextBerTlv.getTag().equals(tag)) {
                return nextBerTlv;
            }
        }
        return null;
    }

    public static BerTlv find(ByteBuffer buffer, int tag) {
        return find(buffer, new Tag(tag));
    }

    // --- Length 处理 ---

    public static byte[] encodeLength(int size) {
        byte[] _result;
        if (size == 0) {
            _result = new byte[1];
            _result[0] = 0;
        } else if (size <= 0x7F) { // 短格式
            _result = new byte[1];
            _result[0] = (byte) (size & 0xFF);
        } else {
            // Counts the bytes the length needs by testing the bits above each byte boundary. For
            // example, 200 (0xC8) stops at fCount 1, and 300 (0x12C) has bit 0x100 set, so fCount
            // reaches 2.
            int tmpSize = 0x7FFFFF;
            int fCount = 0;
            while (true) {
                fCount++;
                if ((size & (tmpSize << fCount * 8)) <= 0)
                    break;
            }
            _result = new byte[fCount + 1];
            // The first byte sets the top bit and carries the byte count, e.g. 0x82 for 300.
            _result[0] = (byte) (0x80 | fCount & 0xFF);
            for (byte j = 1; j <= fCount; j++) {
                // Writes big-endian: j = 1 puts the lowest byte last, so 300 becomes 0x82 0x01
                // 0x2C.
                _result[fCount - j + 1] = (byte) ((size >> ((j - 1) * 8)) & 0xFF); // 按字节存储到 _result 中
            }
        }
        return _result;
    }

    public static int decodeLength(ByteBuffer buffer) {
        // A first byte with its top bit clear is the whole length (0 to 127); otherwise its low 7
        // bits give how many following bytes hold the length, read big-endian, so 0x82 0x01 0x2C
        // decodes to 300.
        byte firstByte = buffer.get();
        int length = firstByte & 0xFF;
        if ((firstByte & 0x80) != 0) { // 长格式（最高位为1）
            int bytesNum = firstByte & 0x7F;
            length = 0;
            while (bytesNum > 0) {
                length = ((length << 8) + (buffer.get() & 0xFF));
                bytesNum--;
            }
        }
        return length;
    }

    // --- 解析：将 byte[] 解析为 TLV ---

    public static Map<Tag, byte[]> parseMap(byte[] decodeTlv, boolean nolimit) {
        return parseMap(ByteBuffer.wrap(decodeTlv), nolimit);
    }

    public static Map<Tag, byte[]> parseMap(byte[] decodeTlv) {
        return parseMap(decodeTlv, false);
    }

    public static Map<Tag, byte[]> parseMap(ByteBuffer buffer, boolean nolimit) {
        // Later elements with the same tag replace earlier ones, and parsing stops at the first
        // unreadable element, keeping what was read so far.
        Map<Tag, byte[]> resultMap = new HashMap<>();
        while (buffer.hasRemaining()) {
            BerTlv nextBerTlv = parseOne(buffer, nolimit);
            if (nextBerTlv == null) {
                break;
            }
            resultMap.put(nextBerTlv.getTag(), nextBerTlv.getValue());
        }
        return resultMap;
    }

    public static Map<Tag, byte[]> parseMap(ByteBuffer buffer) {
        return parseMap(buffer, false);
    }

    public static List<BerTlv> parseList(byte[] decodeTlv, boolean nolimit) {
        return parseList(ByteBuffer.wrap(decodeTlv), nolimit);
    }

    public static List<BerTlv> parseList(byte[] decodeTlv) {
        return parseList(decodeTlv, false);
    }

    public static List<BerTlv> parseList(ByteBuffer buffer, boolean nolimit) {
        // Unlike parseMap, this keeps duplicate tags and their order.
        List<BerTlv> resultList = new ArrayList<>();
        while (buffer.hasRemaining()) {
            BerTlv nextBerTlv = parseOne(buffer, nolimit);
            if (nextBerTlv == null) {
                break;
            }
            resultList.add(nextBerTlv);
        }
        return resultList;
    }

    public static List<BerTlv> parseList(ByteBuffer buffer) {
        return parseList(buffer, false);
    }

    public static BerTlv parse(byte[] decodeTlv, int off, int len) {
        // The wrapped buffer starts at off with its limit at off + len, but its backing array is
        // still all of decodeTlv.
        return parse(ByteBuffer.wrap(decodeTlv, off, len));
    }

    public static BerTlv parse(byte[] decodeTlv) {
        return parse(decodeTlv, 0, decodeTlv.length);
    }

    public static BerTlv parseOne(ByteBuffer buffer, boolean nolimit) {
        try {
            // Any exception, such as running out of bytes while reading a tag or length, becomes
            // null, and the buffer position stays wherever reading stopped.
            Tag tag = Tag.read(buffer);
            int length = decodeLength(buffer);
            if (length < 0) {
                return null;
            }
            int size = length;
            if(nolimit) {
                // 长度超出缓冲区时只读取剩余部分
                if((length + buffer.position()) > buffer.array().length) {
                    // With nolimit, a declared length that runs past the end of the backing array
                    // is cut to the bytes left there. For example, a 10-byte array at position 4
                    // with length 20 gives size 6; the size must still pass the remaining() check
                    // below.
                    size = buffer.array().length - buffer.position();
                }
            }
            // A length longer than the bytes left gives null instead of a partial value, after the
            // tag and length have already been consumed.
            if (size < 0 || size > buffer.remaining()) {
                return null;
            }
            byte[] value = new byte[size];
            // 正常解析
            buffer.get(value);
            return new BerTlv(tag, value);
        } catch (Exception e) {
            return null;
        }
    }

    public static BerTlv parse(ByteBuffer buffer) {
        return parseOne(buffer, false);
    }

    /**
     * 工厂方法：创建一个新的 BerTlv
     *
     * @param tag   必须非空
     * @param value 值；null 将被视作空数组
     */
    public static BerTlv of(Tag tag, byte[] value) {
        return new BerTlv(tag, value);
    }

    /**
     * 构造方法：将 ber-tlv 打包为父 ber-tlv
     *
     * @param tag    必须非空
     * @param values 子 ber-tlv
     */
    public static BerTlv constructed(Tag tag, List<BerTlv> values) {
        // The new value joins each child's full encoding in list order, so children of 3 and 5
        // bytes give an 8-byte value under the given tag.
        int length = values.size();
        byte[][] values_encoded = new byte[length][];
        int newTlvLength = 0;
        for (int i = 0; i < length; ++i) {
            values_encoded[i] = values.get(i).toBytes();
            newTlvLength += values_encoded[i].length;
        }

        byte[] value = new byte[newTlvLength];
        int position = 0;
        for (int i = 0; i < length; ++i) {
            System.arraycopy(values_encoded[i], 0, value, position, values_encoded[i].length);
            position += values_encoded[i].length;
        }

        return new BerTlv(tag, value);
    }

    public BerTlv(Tag tag, byte[] value) {
        // Tag cannot be null
        if (tag == null) {
            // The tag is required because toBytes, hashCode and equals all read it.
            throw new IllegalArgumentException("The argument 'tag' can not be null");
        }
        this.tag = tag;
        // Value can be null
        this.value = value != null ? value : new byte[0];
    }

    public BerTlv(int tag, byte[] value) {
        // Wraps the int in a Tag and applies the same null-value rule.
        this(new Tag(tag), value);
    }
}
