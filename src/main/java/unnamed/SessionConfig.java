/*
 * Holds the settings and results of one session as plain fields, read through getters and written
 * through setters. setState is the only public setter and the constructor is package-private, so
 * only code in this package can fill in the other values. The class is serializable, but
 * timestamp, state and resultTimestamp are transient and come back null after deserialization. The
 * other fields, including token and status, are part of the serialized form.
 */
package unnamed;

import com.brirara.android.MessageVersion;

import java.io.Serializable;

public final class SessionConfig implements Serializable {
    private String packageName;
    private String accessToken;
    private String registeredString;
    private Integer targetApiLevel;
    private boolean showPopup;
    /**
     * Transient, so a deserialized config has no timestamp until setTimestamp is called again.
     */
    private transient TimestampInfo timestamp;
    private Integer targetSdkVersion;
    /**
     * Transient like the timestamps, so a deserialized config reports a null state.
     */
    private transient ProcessState state;
    private CompletionCheck checkIsDone;
    private ProcessStatus status;
    private transient TimestampInfo resultTimestamp;
    /**
     * A plain milliseconds value that survives serialization, unlike the transient timestamp
     * objects.
     */
    private long timeStampMillis;
    private DownloadType downloadType;
    private MessageVersion token;
    private Integer apvLevel;
    private String projectId;
    private String nonce;
    /**
     * versionCode and attestTime start at 0, so their getters return 0 until their setters run.
     */
    private int versionCode = 0;
    private int attestTime = 0;

    /**
     * Package-private, so configs are created only within this package. Reference fields start as
     * null, showPopup as false and timeStampMillis as 0.
     */
    SessionConfig() {
    }

    public Integer getTargetSdkVersion() {
        return this.targetSdkVersion;
    }

    public boolean isShowPopup() {
        return this.showPopup;
    }

    public ProcessState getState() {
        return this.state;
    }

    public ProcessStatus getStatus() {
        return this.status;
    }

    public String getProjectId() {
        return this.projectId;
    }

    void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public Integer getApvLevel() {
        return this.apvLevel;
    }

    public String getAccessToken() {
        return this.accessToken;
    }

    String getRegisteredString() {
        return this.registeredString;
    }

    void setRegisteredString(String registeredString) {
        this.registeredString = registeredString;
    }

    public CompletionCheck getCheckIsDone() {
        return this.checkIsDone;
    }

    String getNonce() {
        return this.nonce;
    }

    void setNonce(String nonce) {
        this.nonce = nonce;
    }

    int getVersionCode() {
        return this.versionCode;
    }

    int getAttestTime() {
        return this.attestTime;
    }

    public Integer getTargetApiLevel() {
        return this.targetApiLevel;
    }

    public TimestampInfo getTimestamp() {
        return this.timestamp;
    }

    void setApvLevel(Integer apvLevel) {
        this.apvLevel = apvLevel;
    }

    void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public MessageVersion getToken() {
        return this.token;
    }

    void setTargetApiLevel(Integer targetApiLevel) {
        this.targetApiLevel = targetApiLevel;
    }

    void setTimestamp(TimestampInfo timestamp) {
        this.timestamp = timestamp;
    }

    void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    String getPackageName() {
        return this.packageName;
    }

    void setShowPopup(boolean showPopup) {
        this.showPopup = showPopup;
    }

    public TimestampInfo getResultTimestamp() {
        return this.resultTimestamp;
    }

    public DownloadType getDownloadType() {
        return this.downloadType;
    }

    void setStatus(ProcessStatus status) {
        this.status = status;
    }

    long getTimeStampMillis() {
        return this.timeStampMillis;
    }

    void setDownloadType(DownloadType downloadType) {
        this.downloadType = downloadType;
    }

    void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    void setTargetSdkVersion(Integer targetSdkVersion) {
        this.targetSdkVersion = targetSdkVersion;
    }

    /**
     * The only public setter, so code outside the package can replace the state, which
     * serialization does not keep.
     */
    public void setState(ProcessState state) {
        this.state = state;
    }

    void setCheckIsDone(CompletionCheck checkIsDone) {
        this.checkIsDone = checkIsDone;
    }

    void setToken(MessageVersion token) {
        this.token = token;
    }

    void setResultTimestamp(TimestampInfo timestamp) {
        this.resultTimestamp = timestamp;
    }

    void setTimeStampMillis(long timeStamp) {
        this.timeStampMillis = timeStamp;
    }

    void setAttestTime(int attestTime) {
        this.attestTime = attestTime;
    }
}
