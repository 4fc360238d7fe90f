/*
 * Holds one RID's configuration as Jackson maps it from JSON: the RID and its decline, default and
 * online terminal action codes, each under its snake_case property name; NON_NULL drops null
 * fields when the object is written.
 */
package com.telrilor.mobilepayments.softposkernel.model.config;

import com.telrilor.mobilepayments.softposkernel.errorhandler.ApiReturnCodes;
import com.telrilor.mobilepayments.softposkernel.errorhandler.SoftPOSException;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

/** Configuration of one RID (registered application provider): its terminal action codes. */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class RidLevel {
    @JsonProperty(value = "rid")
    public String rid;
    @JsonProperty(value = "terminal_action_code_decline")
    public String tac_decline;
    @JsonProperty(value = "terminal_action_code_default")
    public String tac_default;
    @JsonProperty(value = "terminal_action_code_online")
    public String tac_online;

    /** The RID must be 5 bytes (10 hex characters); missing action codes are read as zeros by the kernel. */
    public void parse() throws SoftPOSException {
        // Only presence and length are checked: a null RID, or one of say 8 or 12 characters,
        // throws API_ERROR_RID_07, while the action codes may stay null.
        if (rid == null || rid.length() != 10)
            throw new SoftPOSException(ApiReturnCodes.API_ERROR_RID_07);
    }

    public String getRid() {
        return rid;
    }

    public String getTac_decline() {
        return tac_decline;
    }

    public String getTac_default() {
        return tac_default;
    }

    public String getTac_online() {
        return tac_online;
    }

    @Override
    public String toString() {
        // Null fields print as the text null.
        return "RidLevel{rid='" + rid + "', tac_decline='" + tac_decline + "', tac_default='" + tac_default + "', tac_online='" + tac_online + "'}";
    }
}
