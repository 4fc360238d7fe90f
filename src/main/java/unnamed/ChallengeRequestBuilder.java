/*
 * Packs the caller-set out-of-band continue and status values, together with a fixed URL indicator
 * of "01", into a challenge map. That map is nested under "challengeData" with version "1.0"
 * inside a new g0 object.
 */
package unnamed;

import com.brirara.android.g0;

import java.util.HashMap;
import java.util.Map;

class ChallengeRequestBuilder {

    private String oobAppURLInd = "01";
    private String oobContinue;
    private String oobAppStatus;

    void setOobContinue(String oobContinue) {
        this.oobContinue = oobContinue;
    }

    void setOobAppStatus(String oobAppStatus) {
        this.oobAppStatus = oobAppStatus;
    }

    g0 buildRequest() {
        g0 requestBean = new g0();
        requestBean.getJSHierarchy("A000000802-004");
        requestBean.getAuthRequestContext("Bridging");
        // getPercentDownloaded is called twice on the bean, first with Boolean.FALSE and then with
        // the parameter map at the end.
        requestBean.getPercentDownloaded(Boolean.FALSE);

        // A setter that was never called leaves its key in the map with a null value.
        Map oobChallengeMap = new HashMap();
        oobChallengeMap.put("oobAppURLInd", oobAppURLInd);
        oobChallengeMap.put("oobContinue", oobContinue);
        oobChallengeMap.put("oobAppStatus", oobAppStatus);

        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("version", "1.0");
        paramsMap.put("challengeData", oobChallengeMap);
        requestBean.getPercentDownloaded(paramsMap);
        return requestBean;
    }

}
