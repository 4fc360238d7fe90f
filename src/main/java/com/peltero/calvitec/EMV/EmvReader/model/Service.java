package com.peltero.calvitec.EMV.EmvReader.model;

/** The three-digit service code of track 2 (ISO/IEC 7813); null when the track has none. */
public class Service {
    private final String serviceCode;

    public Service(String serviceCode) {
        this.serviceCode = serviceCode;
    }
}
