package com.peltero.calvitec.EMV.EmvReader.enums;

/** Card commands of the reader (ISO 7816-4 header bytes CLA, INS, P1, P2). */
public enum CommandEnum {
    /** SELECT by DF name (P1 04: select by name, P2 00: first or only occurrence). */
    SELECT(0x00, 0xA4, 0x04, 0x00);

    private final int cla;
    private final int ins;
    private final int p1;
    private final int p2;

    CommandEnum(int cla, int ins, int p1, int p2) {
        this.cla = cla;
        this.ins = ins;
        this.p1 = p1;
        this.p2 = p2;
    }

    public int getCla() {
        return cla;
    }

    public int getIns() {
        return ins;
    }

    public int getP1() {
        return p1;
    }

    public int getP2() {
        return p2;
    }
}
