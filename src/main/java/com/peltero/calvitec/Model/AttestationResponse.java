/*
 * Holds one attestation result: its timestamp, challenge, level text, error code and message, task
 * type, and an integer level derived from the level text when the object is constructed.
 */
package com.peltero.calvitec.Model;

public class AttestationResponse {

    public static final int TASK_PERIODIC_ATTESTATION = 3;
    public static final int TASK_REGISTRATION_ATTESTATION = 4;
    public static final int TASK_APP_INITIATED_ATTESTATION = 5;
    public static final int TASK_RUNTIME_SECURITY = 6;

    protected int TaskType;
    protected long Timestamp;
    protected String Challenge;
    protected String Level;
    protected int ErrorCode;
    protected String ErrMsg;
    protected int AttestIntLevel;

    public int getTaskType() {
        return TaskType;
    }

    public long getTimestamp() {
        return Timestamp;
    }

    public String getChallenge() {
        return Challenge;
    }

    public String getLevel() {
        return Level;
    }

    public int getErrorCode() {
        return ErrorCode;
    }

    public String getErrMsg() {
        return ErrMsg;
    }

    public int getAttestIntLevel() {
        return AttestIntLevel;
    }

    /**
     * HEALTH maps to 0, null to -1, FUNCTIONAL_FLAW to -2, SECURITY_FLAW to -3, UNDER_ATTACKING to
     * -4, and any other text to -5. The HEALTH check comes first but is null-safe, because it
     * calls equals on the literal.
     */
    public static int getResponseAttestationLevel(String responseAttestationLevel){
        if("HEALTH".equals(responseAttestationLevel)){
            return 0;
        }else if(responseAttestationLevel == null){
            return -1;
        }else if("FUNCTIONAL_FLAW".equals(responseAttestationLevel)){
            return -2;
        }else if("SECURITY_FLAW".equals(responseAttestationLevel)){
            return -3;
        }else if("UNDER_ATTACKING".equals(responseAttestationLevel)){
            return -4;
        }else{
            return -5;
        }
    }

    public AttestationResponse(long timestamp,String challenge,String level,int errorCode,String errMsg){
        this.Timestamp = timestamp;
        this.Challenge =challenge;
        this.Level =level;
        this.ErrorCode=errorCode;
        this.ErrMsg =errMsg;
        // The five-argument form always records TASK_PERIODIC_ATTESTATION, which is 3; use the
        // six-argument constructor for other task types.
        this.TaskType = TASK_PERIODIC_ATTESTATION;
        this.AttestIntLevel = getResponseAttestationLevel(level);
    }

    public AttestationResponse(long timestamp,String challenge,String level,int errorCode,String errMsg,int taskType){
        this.Timestamp = timestamp;
        this.Challenge =challenge;
        this.Level =level;
        this.ErrorCode=errorCode;
        this.ErrMsg =errMsg;
        // Example: level "SECURITY_FLAW" gives AttestIntLevel -3 whatever taskType is.
        this.AttestIntLevel = getResponseAttestationLevel(level);
        this.TaskType = taskType;
    }

}
