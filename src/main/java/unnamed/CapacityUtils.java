package unnamed;

/**
 * 容量辅助工具类
 *
 */
public class CapacityUtils {


    /**
     * 不超过 1024 时返回 80，否则以 96 为基数，每多 1024 增加 16。
     */
    public static int roundedCapacity(int size) {
        if(size<=1024){
            return 80;
        }
        // 1025 to 2048 gives 112, and 2049 gives 128.
        return ((size-1)/1024)*16+96;
    }

    private CapacityUtils() {
    }
}
