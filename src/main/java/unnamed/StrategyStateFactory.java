/*
 * Holds three flags set through setters and copies their current values into each StrategyState it
 * creates.
 */
package unnamed;

public class StrategyStateFactory {

  private boolean first;
  private boolean second;
  private boolean third;

  public void setFirst(boolean first) {
    this.first = first;
  }

  public void setSecond(boolean second) {
    this.second = second;
  }

  public void setThird(boolean third) {
    this.third = third;
  }

  public StrategyState toState(StateCode state) {
    return toState(state.getCode());
  }

  public StrategyState toState(int code) {
    // The constructor receives the flags in the order second, third, first, not in field order.
    return new StrategyState(code, second, third, first);
  }
}
