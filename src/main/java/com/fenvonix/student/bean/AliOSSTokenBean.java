/*
 * Carries one credential set as six strings: endpoint, access key id, access key secret, security
 * token, bucket name and file name. Each field has a @JsonProperty with its capitalized JSON key,
 * and the matching getters are marked @JsonIgnore, so Jackson binds the values through the
 * annotated fields under those keys.
 */
package com.fenvonix.student.bean;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

public class AliOSSTokenBean {

    @JsonProperty("Endpoint")
    private String Endpoint;
    @JsonProperty("AccessKeyId")
    private String AccessKeyId;
    @JsonProperty("AccessKeySecret")
    private String AccessKeySecret;
    @JsonProperty("SecurityToken")
    private String SecurityToken;
    @JsonProperty("BucketName")
    private String BucketName;
    @JsonProperty("FileName")
    private String FileName;

    @JsonIgnore
    public String getEndpoint() {
        return Endpoint;
    }

    /**
     * Setters assign without any checks, so null or empty values are stored as given. Parameter
     * names shadow the fields, which is why each assignment goes through this.
     */
    public void setEndpoint(String Endpoint) {
        this.Endpoint = Endpoint;
    }

    @JsonIgnore
    public String getAccessKeyId() {
        return AccessKeyId;
    }

    public void setAccessKeyId(String AccessKeyId) {
        this.AccessKeyId = AccessKeyId;
    }

    @JsonIgnore
    public String getAccessKeySecret() {
        return AccessKeySecret;
    }

    public void setAccessKeySecret(String AccessKeySecret) {
        this.AccessKeySecret = AccessKeySecret;
    }

    @JsonIgnore
    public String getSecurityToken() {
        return SecurityToken;
    }

    public void setSecurityToken(String SecurityToken) {
        this.SecurityToken = SecurityToken;
    }

    @JsonIgnore
    public String getBucketName() {
        return BucketName;
    }

    public void setBucketName(String BucketName) {
        this.BucketName = BucketName;
    }

    @JsonIgnore
    public String getFileName() {
        return FileName;
    }

    public void setFileName(String FileName) {
        this.FileName = FileName;
    }
}
