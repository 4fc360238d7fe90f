package com.peltero.calvitec.Service;

import com.peltero.calvitec.Core.SdkCoreManager;
import com.peltero.calvitec.Security.SdkContext;

/**
 * Base of the SDK's background services (attestation, heartbeat, runtime security). InitService
 * takes the handler that service reports go to and marks the SDK initialized; each dispatched
 * event first refreshes the registration state the service works under.
 */
public abstract class GeneralRunService {
  public static volatile boolean isSdkInitialized = false;

  protected boolean isRegistered;
  protected String sdkId;
  private MhdMessageHandler reporter;

  public void InitService(Object initObject) {
    if (initObject instanceof MhdMessageHandler) {
      reporter = (MhdMessageHandler) initObject;
    }
    isSdkInitialized = true;
  }

  public void StopService() {
    reporter = null;
  }

  public void DispatchEvent(int eventId, Object callerCallback) {
    isRegistered = SdkCoreManager.INSTANCE.isRegistered();
    sdkId = SdkContext.getSt_ro_sdk_id();
  }

  protected void ReportMessageEvent(MhdMessage message) {
    MhdMessageHandler target = reporter;
    if (target != null) {
      target.sendMessage(message);
    }
  }
}
