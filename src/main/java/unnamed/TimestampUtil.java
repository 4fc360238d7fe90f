/*
 * Rate-limits callers by time and builds time-prefixed strings. Both throttle overloads share
 * lastTime, the time of the last call they let through. A call returns true (drop) when it comes
 * sooner than the interval, and returns false otherwise, recording its time.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimestampUtil {


    private static long minInterval = -1;
    private static long lastTime;

    public static boolean throttle() {
        updateInterval();
        // For example, with a 500 ms interval and lastTime 1000, a call at 1300 returns true and
        // keeps lastTime; a call at 1600 returns false and sets lastTime to 1600.
        if((System.currentTimeMillis() - lastTime) < minInterval) {
            return true;
        }
        lastTime = System.currentTimeMillis();
        return false;

    }


    public static boolean throttle(int timeToDrop) {
        EventData.put("tmsg", Long.toString(System.currentTimeMillis()));

        EventData.put("res_t", Long.toString( (System.currentTimeMillis() - lastTime)));
        if((System.currentTimeMillis() - lastTime) < timeToDrop) {
            return true;
        }else{

            lastTime = System.currentTimeMillis();
        }
        return false;

    }

    public static String timestampWith(String text){

        synchronized (TimestampUtil.class) {
            Date currentDate=new Date(System.currentTimeMillis());
            // The pattern gives 17 digits down to milliseconds, placed before text.
            SimpleDateFormat simpleDateFormatter=new SimpleDateFormat("yyyyMMddHHmmssSSS");
            final String Time=simpleDateFormatter.format(currentDate);
            return  Time +text;
        }
    }

    // The interval depends on the configured performance level and is set only once
    private static void updateInterval(){
        // minInterval starts at -1, so the level is read only on the first throttle() call.
        if(minInterval > 0){
            return;
        }
        switch (PerformanceConfig.INSTANCE.getLevel()){
            case 3:
                minInterval = 200;
                break;
            case 2:
                minInterval = 500;
                break;
            default:
                minInterval = 800;
        }

    }

}
