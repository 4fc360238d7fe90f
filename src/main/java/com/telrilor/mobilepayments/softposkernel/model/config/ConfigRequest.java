/*
 * Models the top-level kernel configuration read from JSON and validates it in parse. parse
 * requires non-empty RID, AID and tag lists, stores each RID and AID entry in the session's aidMap
 * and each tag value in defaultTags. It then checks that every mandatory tag was supplied with its
 * expected length. Entries are written to the session as they pass, so a failure partway leaves
 * earlier ones stored. Exception and revocation lists are optional and are only length-checked
 * here.
 */
package com.telrilor.mobilepayments.softposkernel.model.config;

import com.telrilor.mobilepayments.softposkernel.errorhandler.ApiReturnCodes;
import com.telrilor.mobilepayments.softposkernel.errorhandler.SoftPOSException;
import com.telrilor.mobilepayments.softposkernel.model.iso7816.Tag;
import com.telrilor.mobilepayments.softposkernel.model.util.Util;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import unnamed.SessionHolder;
import unnamed.TransactionData;


@JsonInclude(JsonInclude.Include.NON_NULL)
public class ConfigRequest {
    /**
     * This Class is used to parse Kernel Configuration details
     */

    /*mandatoryTags is map of tag which must be preloaded by the terminal 9f6d, 9f33, 9f35 9f6e are mandatory,
      mapped to the expected value length (-1 for any length)*/
    private static final Map<String, Integer> mandatoryTags = createMap();

    /**
     * Required: a null or empty array fails parse with API_ERROR_RID_00.
     */
    @JsonProperty(value="rid_specific_data")
    public RidLevel[] ridLevels;

    @JsonProperty(value="aid_specific_data")
    public AidLevel[] aidLevels;

    @JsonProperty(value="exception_list")
    public ExceptionRec[] exceptionRec;

    @JsonProperty(value="revocation_list")
    public RevokeCA[] revokeList;

    @JsonProperty(value="tag_list")
    public TagList[] tagList;

    /**
     * Checks run in a fixed order: RIDs, AIDs, exception list, revocation list, tags, then
     * mandatory tags. The first failure throws.
     */
    public void parse() throws SoftPOSException {

        // Only RID, AID and tag lists are required, while exceptionRec and revokeList may be null.
        if(ridLevels == null || ridLevels.length < 1)
            throw new SoftPOSException(ApiReturnCodes.API_ERROR_RID_00);

        if(aidLevels == null || aidLevels.length < 1)
            throw new SoftPOSException(ApiReturnCodes.API_ERROR_AID_00);

        if(tagList == null || tagList.length < 1)
            throw new SoftPOSException(ApiReturnCodes.API_ERROR_TagList_00);

  /* Parsing each RID and AID entry and then saving it into the config store under its upper-cased key */
        for(RidLevel ridLevel : ridLevels){
            // Validated before the put, so a bad entry is never stored, though entries before it
            // already are.
            ridLevel.parse();

            // RIDs and AIDs share one map keyed by the upper-cased string, so "a0b1c2d3e4" and
            // "A0B1C2D3E4" collide. An AID with the same characters as a RID replaces it, since
            // AIDs are stored afterwards.
            SessionHolder.getSession().aidMap.put(ridLevel.getRid().toUpperCase(),ridLevel);
        }

        for(AidLevel aidLevel: aidLevels){
            aidLevel.parse();

            SessionHolder.getSession().aidMap.put(aidLevel.getAid().toUpperCase(),aidLevel);
        }

        if(exceptionRec!=null){
            // A missing list is skipped. Each entry's toString is passed as the exception detail.
            for(ExceptionRec exceptionRecord : exceptionRec)
                if(exceptionRecord.getPan() == null || exceptionRecord.getPan().length()<15 || exceptionRecord.getPanSeq()==null || exceptionRecord.getPanSeq().length()<2)
                    throw new SoftPOSException(ApiReturnCodes.API_ERROR_EXCEPT_00, exceptionRecord.toString());
        }

        if(revokeList!=null){
            for(RevokeCA revokeCA: revokeList){
                // The RID must be exactly 10 characters and the index at least 1. A passing entry
                // is not stored by this method.
                if(revokeCA.getRid() == null || revokeCA.getRid().length() != 10)
                    throw new SoftPOSException(ApiReturnCodes.API_ERROR_REVOKE_00, revokeCA.toString());
                if(revokeCA.getIndex() < 1)
                    throw new SoftPOSException(ApiReturnCodes.API_ERROR_REVOKE_01, revokeCA.toString());

            }
        }

        for(TagList tagRec : tagList){
            // Tag and value must each be at least 2 characters. The value goes through Util.encode
            // before it becomes a default tag keyed by code and name.
            if(tagRec.getTag() == null || tagRec.getTag().length() < 2 ||tagRec.getTagValue() == null || tagRec.getTagValue().length() < 2)
                throw new SoftPOSException(ApiReturnCodes.API_ERROR_TagList_01, tagRec.toString());
            SessionHolder.getSession().defaultTags.put(new Tag(tagRec.getTag(),tagRec.getName()), Util.encode(tagRec.getTagValue()));

        }

        //Mandatory fields checking
        for(String mandatoryTag : mandatoryTags.keySet()){
            // The lookup Tag is built with a null name, so only the code string is supplied.
            Tag tag = new Tag(mandatoryTag,null);
            //Ex: 9f6d is mandatory but not present
            if(!SessionHolder.getSession().hasTag(tag)){
                // mandatoryTags is a HashMap, so when several tags are missing, which one is named
                // in the error depends on iteration order. A present tag must match the listed
                // length unless that length is -1. For example, 9f6e must resolve to a 4-byte
                // value.
                throw new SoftPOSException(ApiReturnCodes.API_ERROR_TagList_02, mandatoryTag);
            }else{
                //Ex: 9f6e is mandatory but length is not 4
                if(!(mandatoryTags.get(mandatoryTag)==-1 ||
                        mandatoryTags.get(mandatoryTag)== SessionHolder.getSession().resolveValue(tag).length))
                    throw new SoftPOSException(ApiReturnCodes.API_ERROR_TagList_02, mandatoryTag);
            }
        }

    }


    public void setTagList(TagList[] tagList) {
        this.tagList = tagList;
    }

    public void setRidLevels(RidLevel[] ridLevels) {
        this.ridLevels = ridLevels;
    }

    public void setRevokeCA(RevokeCA[] revokeList) {
        this.revokeList = revokeList;
    }

    public void setExceptionRec(ExceptionRec[] exceptionRec) {
        this.exceptionRec = exceptionRec;
    }

    public void setAidLevels(AidLevel[] aidLevels) {
        this.aidLevels = aidLevels;
    }

    public TagList[] getTagList() {
        return tagList;
    }

    public RidLevel[] getRidLevels() {
        return ridLevels;
    }

    public RevokeCA[] getRevokeCA() {
        return revokeList;
    }

    public ExceptionRec[] getExceptionRec() {
        return exceptionRec;
    }

    public AidLevel[] getAidLevels() {
        return aidLevels;
    }

    /**
     * Lengths are counted on the resolved value. None is -1 here, so every mandatory tag has a
     * fixed size.
     */
    private static Map<String, Integer> createMap()
    {
        final Map<String, Integer> mapTags = new HashMap<String, Integer>();
        mapTags.put("9f33",3);
        mapTags.put("9f35",1);
        mapTags.put("9f6d",1);
        mapTags.put("9f6e",4);

        // Unmodifiable, so the mandatory set cannot be changed at run time.
        return Collections.unmodifiableMap(mapTags);
    }

}
