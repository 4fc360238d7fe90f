/*
 * Static helpers that build a tips request for a city. Only sendTips passes it and the url to the
 * shared dispatcher.
 */
package unnamed;

public class TipsCode {
    public static void sendTips(String city , String url){
        TipsRequest request = new TipsRequest(city);
        TipsDispatcher.INSTANCE.dispatch(request, url);
    }

    public static void createTips(String city , String url){
        new TipsRequest(city);
    }
}
