/*
 * Sets the contract for adding, removing and listing MetricProducer instances and offers a factory
 * for a no-op version. The no-op registry passes each argument to Checks.checkNotNull but stores
 * nothing.
 */
package unnamed;

import java.util.Collections;
import java.util.Set;

public abstract class MetricProducerRegistry {
	public abstract void add(final MetricProducer metricProducer);
	public abstract void remove(final MetricProducer metricProducer);
	public abstract Set<MetricProducer> getAllMetricProducers();
	static MetricProducerRegistry newNoopRegistry() {
		return new NoopMetricProducerRegistry();
	}
	static final class NoopMetricProducerRegistry extends MetricProducerRegistry {
		private NoopMetricProducerRegistry() {
		}

		@Override
		public void add(final MetricProducer metricProducer) {
			Checks.checkNotNull(metricProducer, "metricProducer");
		}

		@Override
		public void remove(final MetricProducer metricProducer) {
			Checks.checkNotNull(metricProducer, "metricProducer");
		}

		@Override
		public Set<MetricProducer> getAllMetricProducers() {
			// Because nothing is stored, the result is always the immutable empty set, whatever
			// was added.
			return Collections.emptySet();
		}
	}
}
