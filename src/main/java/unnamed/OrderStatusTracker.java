package unnamed;

/**
 * The latest takeaway order status of this run (written from HomeActivity, its only user): set
 * when an order comes back completed (request 1110), and read to decide whether the home page's
 * order-status coach mark step applies.
 */
public class OrderStatusTracker {

    private static OrderStatusTracker instance;

    private int status = -1;

    public static synchronized OrderStatusTracker getInstance() {
        if (instance == null) {
            instance = new OrderStatusTracker();
        }
        return instance;
    }

    public synchronized void updateStatus(int status) {
        this.status = status;
    }

    public synchronized boolean hasOrderStatus() {
        return status != -1;
    }
}
