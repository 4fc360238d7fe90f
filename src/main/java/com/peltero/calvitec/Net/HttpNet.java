/*
 * Factory whose getInstance ignores the name and returns a new MineHadesNet on every call.
 */
package com.peltero.calvitec.Net;

public class HttpNet {

  static public IHttpNet getInstance(String name) {
    return new MineHadesNet();
  }
}
