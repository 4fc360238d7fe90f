/*
 * Per-node decisions on whether to throttle, starve or produce work.
 */
package unnamed;

public interface PriorityStarvingThrottlingProducerThrottlerConsumer {

   public boolean shouldThrottle(StorageNode node);

   public boolean shouldStarve(StorageNode node);

   public boolean shouldProduce(StorageNode node);

}
