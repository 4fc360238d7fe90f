package com.peltero.calvitec.Service;

/** A caller waiting for a service's answer. */
public interface MhdMessageHandler {
  void sendMessage(MhdMessage message);
}
