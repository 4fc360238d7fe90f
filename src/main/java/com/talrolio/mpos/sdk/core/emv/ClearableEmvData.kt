package com.talrolio.mpos.sdk.core.emv

/** EMV data that is wiped once it is no longer needed. */
interface ClearableEmvData : EmvData, Clearable
