package com.teldaria.bailumei.j2w.common.presenter;

import j2w.team.mvp.presenter.J2WIPresenter;

/**
 * @description 公共 presenter 接口
 * 
 */
public interface BailumeiIPresenter<T> extends J2WIPresenter<T> {

	/**
	 * @description 上传推送token
	 */
	public void postPushToken(String token);

	/**
	 * 请求服务器时间
	 */
	public void requestServerTime();

	/**
	 * 获取城市
	 */
	public void requestServiceCity();

	/**
	 * @description 注册信鸽推送
	 */
	public void registPush();

	/**
	 * 初始化分享控制器
	 */
	public void initShare();

	/**
	 * 分享 type 分享到哪里，40为微信好友，44为朋友圈。 title 标题 remark 内容 imageUrl 图标地址 url 分享要到达的h5地址
	 */
	public void shareWeb(int type, String title, String remark, String imageUrl, String url);

	/**
	 * 客服电话
	 */
	public void callBailumeiServer();

	/**
	 * 获取有赞登陆信息
	 */
	public boolean loadYouzanLoginMessage();

}
