/*
 * Reads and writes one optional block of a TR-31 header, which is a two-character ID, a
 * hexadecimal length and the content. The length counts the whole block, including the ID and
 * length characters. fromString parses a block from the start of a string. Serialize writes it
 * back, using a two-digit length when the length is 255 or less and an extended form otherwise.
 */
package com.peltero.MineHades.KMS.TR31Utils;

import com.peltero.MineHades.KMS.Exceptions.NoSuchOptionIDException;
import com.peltero.MineHades.KMS.Exceptions.OptionBlockLengthErrorException;

public class TR31OptionBlock {
    private OptionBlockIDEnum OptionID;
    private int length;
    private String content;

    @Override
    public String toString() {
        String retString="";
        retString+=String.format("Option "+"BlockID     :%s\n", OptionID.toString() );
        retString+=String.format("Option "+"BlockLegnth :%d\n", length );
        retString+=String.format("Option "+"BlockCotent :%s\n", content );
        return retString;
    }

    public String Serialize() {
        StringBuilder payload=new StringBuilder();
        payload.append(this.OptionID.getCode());
        // Extended form: "00", then the number of length bytes, then the length in that many bytes
        // of hex. For example, 300 becomes "00" "02" "012C".
        if (this.length>255){
            payload.append("00");
            if (this.length<0x10000){
                payload.append("02");
                payload.append(String.format("%04X",this.length));
            }
            else if (this.length<0x1000000){
                payload.append("03");
                payload.append(String.format("%06X",this.length));
            }else {
                payload.append("04");
                payload.append(String.format("%08X",this.length));
            }
        }
        else {
            // Short form: for example, 20 becomes "14".
            payload.append(String.format("%02X", this.length));
        }
        payload.append(this.content);
        return payload.toString();
    }

    public OptionBlockIDEnum getOptionID() {
        return OptionID;
    }

    public void setOptionID(OptionBlockIDEnum optionID) {
        OptionID = optionID;
    }

    public int getLength() {
        return length;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public static TR31OptionBlock fromString(String optionContent) throws NoSuchOptionIDException, OptionBlockLengthErrorException {
        TR31OptionBlock block=new TR31OptionBlock();
        int offset=0;
        block.OptionID= OptionBlockIDEnum.fromCode(optionContent.substring(0,2));
        // Hex length of the whole block: "KS14" followed by 16 content characters gives length
        // 0x14 = 20.
        block.length=Integer.parseUnsignedInt(optionContent.substring(2,4),16);
        if (block.length==0){
            // A length of "00" marks the extended form. The next two hex digits give the byte
            // count, doubled to a count of hex characters. For "KS0002012C", offset is 4 and the
            // length is 0x012C = 300, and offset then becomes 10, past the block's header
            // characters.
            offset=Integer.parseUnsignedInt(optionContent.substring(4,6),16)*2;
            block.length=Integer.parseUnsignedInt(optionContent.substring(6,6+offset),16);
            if (optionContent.length()<block.length){
                throw  new OptionBlockLengthErrorException();
            }
            offset+=6;
        }else {
            if (optionContent.length()<block.length){
                throw  new OptionBlockLengthErrorException();
            }
            offset+=4;
        }

        // The end index simplifies to block.length, so the content runs from the end of the
        // block's header characters to the end of the block. In the "KS14" example that is
        // substring(4,20).
        block.content=optionContent.substring(offset,block.length-offset+offset);
        return block;
    }
}
