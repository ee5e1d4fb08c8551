package com.teldaria.bailumei.j2w.push.model;

import j2w.team.mvp.model.J2WModel;

/**
 * Gson parses this from the nested "lkz_push" string, so field names must match its keys.
 */
public class ModelPush extends J2WModel
{

    public Integer type; // type : 推送类型
    public String toId; // toId : 用户id
    public String lkz_id; // lkz_id : 订单id

}
