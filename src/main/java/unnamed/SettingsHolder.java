/*
 * Mutable holder for a name and two id sets, one of Integer and one of Long; setName returns this
 * so calls can be chained.
 */
package unnamed;

import java.util.HashSet;

public class SettingsHolder {
  public String name;
  public HashSet<Integer> intIds = new HashSet<>();

  public HashSet<Long> longIds = new HashSet<>();

  public String getName() {
    return name;
  }

  public SettingsHolder setName(String name) {
    this.name = name;
    return this;
  }
}
