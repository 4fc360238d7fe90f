// Stand-in for a class of the Alipay security SDK (com.alipay.security.mobile.module; not served),
// on which the obfuscator placed a string-decoding helper that BookingMenuDetailActivity calls.
package com.alipay.security.mobile.module.c;

/**
 * z(char, char) is the obfuscator's decoding step: it exists so that the code compiles and decodes
 * nothing (the character comes back as it was).
 */
public class c {
    public static char z(char ch, char key) {
        return ch;
    }
}
