package com.bl.twd.network.bean;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * Request parameters: the stream envelope {cmd, base, param}, where base carries the device and
 * user and param the content, the writing request (prompt, conditions, rewrite options) and the
 * third-party login. Fields left null are not sent.
 */
public class ParamsInfos implements Serializable {
    private static final long serialVersionUID = 1L;

    public String cmd;
    public ParamsInfos base;
    public ParamsInfos param;

    /** base */
    public String sha1;
    public String userid;
    public String sid;
    public String deviceid;
    public String osid;
    public String lg;
    public String df;
    public String version;
    public String ua;
    public String ap;
    public String apiVersion;
    public String appId;
    public String timestamp;

    /** param */
    public String content;
    public String system;
    public Boolean isNewFormat;
    public String appid;

    /** writing */
    public String promptId;
    public List<String> conditions;
    public Map<String, String> conditionsMap;
    public String changeType;
    public Integer intensity;
    public Boolean isSecProduce;

    /** third-party login */
    public String authtype;
    public String authname;
    public String authpassword;
    public String authunionid;
    public String name;
    public String sex;
    public String qq;
    public String weixin;
    public String telephone;
    public String email;
    public String photo;
}
