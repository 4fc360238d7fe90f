package unnamed;

public class RunningAverage {
    private float total;
    private int count;

    public void add(float value) {
        total += value;
        count++;
        // Halve both before the counter overflows; the average stays the same
        if (count == Integer.MAX_VALUE) {
            total /= 2;
            count /= 2;
        }
    }

    public float getAverage() {
        // With nothing added, returns 0 instead of NaN from dividing by zero.
        return count == 0 ? 0.0F : total / count;
    }
}
