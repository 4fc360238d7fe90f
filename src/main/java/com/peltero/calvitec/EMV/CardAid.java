/*
 * Holds five-byte AID prefixes for card brands, one per constant; CardUtils matches a card's AID
 * against these to name the brand.
 */
package com.peltero.calvitec.EMV;

public interface CardAid {
    // VISA
    byte[] VISA_AID = {(byte) 0xA0, 0x00, 0x00, 0x00, 0x03};
    // MasterCard
    byte[] MC_AID = {(byte) 0xA0, 0x00, 0x00, 0x00, 0x04};
    // AMEX
    byte[] AMEX_AID = {(byte) 0xA0, 0x00, 0x00, 0x00, 0x25};
    // UPI
    byte[] UPI_AID = {(byte) 0xA0, 0x00, 0x00, 0x03, 0x33};
    // Discover
    byte[] DISCOVER_AID = {(byte) 0xA0, 0x00, 0x00, 0x01, 0x52};
    // JCB
    byte[] JCB_AID = {(byte) 0xA0, 0x00, 0x00, 0x00, 0x65};
}
