/*
 * Parses and rebuilds the fixed 16-character header at the start of a TR-31 key block string.
 * fromString reads each field from a fixed character position. It accepts only version letters A
 * to D, requires the whole payload to be at least as long as the declared block length, and maps
 * the usage, algorithm and mode codes to enums through their fromCode lookups. Serialize writes
 * the fields back in the same order and widths, and toString gives a labelled dump with one field
 * per line.
 */
package com.peltero.MineHades.KMS.TR31Utils;

import com.peltero.MineHades.KMS.Exceptions.IncorrectTR31PacketSizeException;
import com.peltero.MineHades.KMS.Exceptions.NoSuchAlgorithmException;
import com.peltero.MineHades.KMS.Exceptions.NoSuchKeyUsageException;
import com.peltero.MineHades.KMS.Exceptions.UnrecognizedModeOfUseException;
import com.peltero.MineHades.KMS.Exceptions.UnrecognizedTR31PacketException;

public class TR31Header {
    /**
     * Matches the 16 characters that fromString reads and Serialize writes: positions 0 through
     * 15.
     */
    public  final static int HEADER_SIZE=16;

    private String KeyBlockVersionID;
    private int KeyBlockLength;
    private KeyUsageEnum usage;
    private ModeOfUseEnum modeofuser;
    private int KeyVersionNumber;
    private CipherAlgorithmEnum alg;
    private String  Expotablity;
    private int NumberOfOptions;
    private int revsered;
    /**
     * Holds the entire string passed to fromString, including the key block body that follows the
     * header.
     */
    private String rawPayload;

    @Override
    public String toString() {
        String retString="";
        retString+=String.format("Header  KeyBlockVersionID    :%s\n",KeyBlockVersionID );
        retString+=String.format("Header  KeyBlockLength       :%04d\n",KeyBlockLength);
        // The enum fields are dereferenced here, so a header built with the no-argument
        // constructor and never fully set throws NullPointerException.
        retString+=String.format("Header  KeyUsage             :%s\n",this.usage.toString());
        retString+=String.format("Header  ModeofUse            :%s\n",this.modeofuser.toString());
        retString+=String.format("Header  KeyVersionNumber     :%02d\n",this.KeyVersionNumber);
        retString+=String.format("Header  Algorithm            :%s\n",this.alg.toString());
        retString+=String.format("Header  Expotablity          :%s\n",this.Expotablity);
        retString+=String.format("Header  NumberOfOptions      :%02d\n",this.NumberOfOptions);
        return retString;
    }

    public static TR31Header fromString(String payload) throws UnrecognizedTR31PacketException,
            IncorrectTR31PacketSizeException,
            NoSuchKeyUsageException,
            UnrecognizedModeOfUseException,
            NoSuchAlgorithmException {
        TR31Header Header=new TR31Header();
        Header.rawPayload =payload;
        // An empty payload throws StringIndexOutOfBoundsException here, before the version check.
        Header.KeyBlockVersionID=payload.substring(0,1);
        if (Header.KeyBlockVersionID.equals("A")){
            //格式合法
        }else if (Header.KeyBlockVersionID.equals("B")){
            //格式合法
        }else if (Header.KeyBlockVersionID.equals("C")){
            //格式合法
        }else if (Header.KeyBlockVersionID.equals("D")){
            //格式合法
        }else {
             throw new UnrecognizedTR31PacketException();
        }
        // Four decimal digits: for example, "0112" gives 112. A non-digit throws
        // NumberFormatException, which is unchecked and not declared.
        Header.KeyBlockLength= Integer.parseInt(payload.substring(1,5),10);
        // The check uses the full payload length, so the caller must pass the whole key block and
        // not only the 16 header characters.
        if (payload.length()<Header.KeyBlockLength){
            throw new IncorrectTR31PacketSizeException();
        }
        // The usage code is two characters, and the algorithm and mode codes are one character
        // each. The algorithm is read before the mode, which is the same order Serialize writes
        // them.
        Header.usage=KeyUsageEnum.fromCode(payload.substring(5,7));
        Header.alg=CipherAlgorithmEnum.fromCode(payload.substring(7,8));
        Header.modeofuser=ModeOfUseEnum.fromCode(payload.substring(8,9));
        // Parsed as decimal, so "07" gives 7.
        Header.KeyVersionNumber=Integer.parseUnsignedInt(payload.substring(9,11));
        Header.Expotablity=payload.substring(11,12);
        Header.NumberOfOptions=Integer.parseUnsignedInt(payload.substring(12,14));
        // The stored reserved value has no getter, and Serialize always writes "00" in these two
        // positions.
        Header.revsered =Integer.parseUnsignedInt(payload.substring(14,16));

        return  Header;
    }

    public String getKeyBlockVersionID() {
        return KeyBlockVersionID;
    }

    public void setKeyBlockVersionID(String keyBlockVersionID) {
        KeyBlockVersionID = keyBlockVersionID;
    }

    public int getKeyBlockLength() {
        return KeyBlockLength;
    }

    public void setKeyBlockLength(int keyBlockLength) {
        KeyBlockLength = keyBlockLength;
    }

    public KeyUsageEnum getUsage() {
        return usage;
    }

    public void setUsage(KeyUsageEnum usage) {
        this.usage = usage;
    }

    public ModeOfUseEnum getModeofuser() {
        return modeofuser;
    }

    public void setModeofuser(ModeOfUseEnum modeofuser) {
        this.modeofuser = modeofuser;
    }

    public int getKeyVersionNumber() {
        return KeyVersionNumber;
    }

    public void setKeyVersionNumber(int keyVersionNumber) {
        KeyVersionNumber = keyVersionNumber;
    }

    public CipherAlgorithmEnum getAlg() {
        return alg;
    }

    public void setAlg(CipherAlgorithmEnum alg) {
        this.alg = alg;
    }

    public String getExpotablity() {
        return Expotablity;
    }

    public void setExpotablity(String expotablity) {
        Expotablity = expotablity;
    }

    public int getNumberOfOptions() {
        return NumberOfOptions;
    }

    public void setNumberOfOptions(int numberOfOptions) {
        NumberOfOptions = numberOfOptions;
    }

    /**
     * Each numeric field is zero-padded and then cut to its width. A length of 12345 formats as
     * "12345", and substring(0,4) keeps "1234". The mode code is appended uncut, so it must be one
     * character for the result to stay 16 long.
     */
    public String Serialize() {
        String payload="";
        payload+=this.KeyBlockVersionID.substring(0,1);
        payload+=String.format("%04d",this.KeyBlockLength).substring(0,4 );
        payload+=this.usage.getCode().substring(0,2);
        payload+=this.alg.getCode().substring(0,1);
        payload+=this.modeofuser.getCode();
        payload+=String.format("%02d",this.KeyVersionNumber).substring(0,2);
        payload+=this.Expotablity.substring(0,1);
        payload+=String.format("%02d",this.NumberOfOptions).substring(0,2);
        payload+="00";
        return payload;

    }
}
