package com.peltero.calvitec.EMV.DiscoverKernel;

/** Constants of the Discover kernel entry (DiscoverKernelEntry implements it; it reads none of them by name). */
public interface DiscoverConst {
}
