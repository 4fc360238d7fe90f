package com.peltero.calvitec.Service;

/** The events the SDK's services are dispatched, and the messages they report. */
public final class ServiceEvent {
  private static final String[] NAMES = {
    "PERIODIC_TICK", "EVENT_1", "EVENT_2", "EVENT_3", "EVENT_4", "EVENT_5", "REATTESTATION_REQUIRED",
    "ATTESTATION_RESULT", "SECURITY_EVENT", "HEARTBEAT_BLOCK_STATUS", "HEARTBEAT_REQUEST",
    "HEARTBEAT_RESULT", "ATTESTATION_REQUEST"
  };

  private ServiceEvent() {
  }

  public static String getEventName(int eventId) {
    return eventId >= 0 && eventId < NAMES.length ? NAMES[eventId] : "EVENT_" + eventId;
  }

  public static MhdMessage createMessage(int what, Object obj) {
    return createMessage(what, 0, 0L, obj);
  }

  public static MhdMessage createMessage(int what, int arg1, long arg2, Object obj) {
    MhdMessage message = new MhdMessage();
    message.setWhat(what);
    message.setArg1(arg1);
    message.setArg2(arg2);
    message.setObj(obj);
    return message;
  }
}
