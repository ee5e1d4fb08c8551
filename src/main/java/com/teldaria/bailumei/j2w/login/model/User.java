/*
 * Plain user fields with no behaviour. UserConfig.saveUser copies every field except district.
 */
package com.teldaria.bailumei.j2w.login.model;

import j2w.team.mvp.model.J2WModel;

public class User extends J2WModel {
    public double bonusScore;// 积分
    public String district;// 归属区
    public String headPic; // 头像
    public String lgCode; // 用户授权登录码
    public String nickName; // 用户昵称
    public String phone;// 用户注册手机号
    public long userId;
    public String userName;// 用户名字
    public long ctime;
    public long utime;
    public int status;// 用户状态
}
