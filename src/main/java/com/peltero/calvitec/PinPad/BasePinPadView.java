/*
 * Base Android View for the PIN pad, holding the colours and small-digit settings that subclasses
 * read while drawing. onDraw delegates to drawPinPad, which is empty here and overridden by
 * concrete layouts. Key codes and PIN blocks are handed to nx. onRequestPinBlock2 first loads the
 * named key from DataStorage and wipes the key and PAN buffers afterwards.
 */
package com.peltero.calvitec.PinPad;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import com.peltero.MineHades.MhdErrorCode;
import com.peltero.MineHades.MhdResult;
import com.peltero.calvitec.Local.nx;
import com.peltero.calvitec.Security.Storage.DataKey;
import com.peltero.calvitec.Security.Storage.DataStorage;

import java.util.Arrays;
import java.util.Base64;

public class BasePinPadView extends View {

    protected int mNumberColor = Color.BLACK;
    protected int mEnterColor = Color.GREEN;
    protected int mClearColor = Color.RED;
    /**
     * A negative value turns small digits off; subclasses draw them only when the value is 0 or
     * greater and use it as a row index into their digit table.
     */
    protected int mLittleNumberType = -1;
    protected float mLittleNumberSize = 39;


    BasePinPadView(Context context) {
        super(context);
        setBackgroundColor(Color.WHITE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawPinPad(canvas);
    }

    public void setNumberColor(int color) {
        this.mNumberColor = color;
    }
    public void setEnterColor(int color) {
        this.mEnterColor = color;
    }
    public void setClearColor(int color) {
        this.mClearColor = color;
    }
    public void setLittleNumberType(int type) {
        this.mLittleNumberType = type;
    }
    public void setLittleNumberSize(float size) {
        this.mLittleNumberSize = size;
    }


    public int onButtonPressEvent ( int event ){
        return nx.keycode( event );
    }

    public byte[] onRequestPinBlock( byte[] PAN, String wk, int randomKey) {
        return nx.rpb(PAN, wk, randomKey);
    }

    /**
     * Looks up the stored key named by wk and Base64-decodes its value. It then passes it to nx
     * together with a 16-byte buffer, which is returned in the result whether or not the call
     * reports 0.
     */
    public MhdResult<byte[]> onRequestPinBlock2(byte[] PAN, String wk, int randomKey) {
        byte[] key = new byte[16];

        DataKey.KeyDataV3 pinKey = DataStorage.INSTANCE.readBlockKey(wk);
        if (pinKey == null) {
            // On this early return the caller's PAN is not cleared; only the path below wipes it.
            return new MhdResult<>(MhdErrorCode.MHD_KMS_KEY_READ_ERROR.getCode(), "reading PIN key" + wk + " fails");
        }

        var skey = pinKey.getKey_value();
        var actualKey = Base64.getDecoder().decode(skey);

        var result =  nx.requestPinblockWithKey(PAN,wk,randomKey,actualKey,key);
        try {
            if(result==0){
                return new MhdResult<>(0,"success",key);
            } else {
                return new MhdResult<>(result,"pin block request error",key);
            }
        } finally {
            // Zeroes the decoded key and the caller's PAN array after the native call on both
            // outcomes, so callers must not reuse PAN afterwards.
            Arrays.fill(actualKey, (byte) 0);
            Arrays.fill(PAN, (byte) 0);
        }
    }

    protected void drawPinPad( Canvas canvas ){

    }
}
