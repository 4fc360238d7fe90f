package com.telrilor.mobilepayments.softposkernel.model.config;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

/** One tag of the configuration or of a transaction's input data: hex tag, name and hex value. */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class TagList {
    @JsonProperty(value = "tag")
    public String tag;
    @JsonProperty(value = "tag_name")
    public String name;
    @JsonProperty(value = "tag_value")
    public String tagValue;

    public String getTag() {
        return tag;
    }

    public String getName() {
        return name;
    }

    public String getTagValue() {
        return tagValue;
    }

    @Override
    public String toString() {
        return "TagList{tag='" + tag + "', name='" + name + "', tagValue='" + tagValue + "'}";
    }
}
