/*
 * Collects a locale, rules, an optional text pattern and an optional source, then hands them to a
 * new ZoneStrategy. pattern and source return the builder so calls can be chained.
 */
package unnamed;

public class ZoneStrategyBuilder {
  private final ZoneLocale locale;
  private final ZoneRules rules;
  private ZonePattern pattern;
  private ZoneStrategy.Source source;
  
  public ZoneStrategyBuilder(ZoneLocale locale, ZoneRule[] rules) {
    this.locale = locale;
    this.rules = new ZoneRuleList(rules);
  }
  
  public ZoneStrategyBuilder(ZoneLocale locale, ZoneRule rules) {
    this.locale = locale;
    this.rules = new ZoneRuleList(rules);
  }
  
  public ZoneStrategyBuilder pattern(String pattern) {
    this.pattern = new TextZonePattern(pattern);
    return this;
  }
  
  public ZoneStrategyBuilder source(UrlSource urlSource) {
    this.source = new ZoneStrategy.Source(urlSource);
    return this;
  }
  
  public ZoneStrategyBuilder source(ConfigSource cfgSource) {
    this.source = new ZoneStrategy.Source(cfgSource);
    return this;
  }
  
  /**
   * Pattern and source stay null unless set, and the last call of each wins.
   */
  public ZoneStrategy build() {
    return new ZoneStrategy(this.locale, this.rules, this.pattern, this.source);
  }
}
