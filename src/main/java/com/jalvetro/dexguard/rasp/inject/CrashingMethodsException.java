/*
 * Unchecked exception whose message is the int given to throwCustomException.
 */
package com.jalvetro.dexguard.rasp.inject;

final class CrashingMethodsException extends RuntimeException {
  CrashingMethodsException(String message) {
    super(message);
  }
}
