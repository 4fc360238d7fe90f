package com.peltero.calvitec.EMV.AmexKernel;

import com.telrilor.mobilepayments.softposkernel.interfaces.ITerminalAdaptor;

/**
 * The SoftPOS terminal as the Amex kernel sees it: a phone that authorises every payment online
 * with the issuer, so it is always online-capable. CDA is left to the configured enhanced reader
 * capabilities (9F6E), which the kernel checks as well.
 */
public class AmexTerminalAdaptor implements ITerminalAdaptor {
    @Override
    public boolean isOnline() {
        return true;
    }

    @Override
    public boolean isCdaEnabled() {
        return true;
    }
}
