package com.peltero.calvitec.EMV.AmexKernel;

/** Constants of the Amex kernel entry (AmexKernelEntry implements it; it reads none of them by name). */
public interface AmexConst {
}
