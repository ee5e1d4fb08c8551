package com.teldaria.bailumei.j2w.userinfo.presenter;

import com.teldaria.bailumei.j2w.common.presenter.BailumeiIPresenter;
import com.squareup.okhttp.Response;

import java.io.File;

/**
 * Avatar and user-name editing contract for the profile page.
 */
public interface IMyInformationPresenter extends BailumeiIPresenter {
	/**
	 * 拍照选择头像
	 */
	public void pickPictureFromCamera();

	/**
	 * 从相册选择头像
	 * 
	 */
	public void pickPictureFromAlbum();
	
	/**
	 * 加载本地图片
	 * @param fileUrl
	 */
	public File loadLocalImage(String fileUrl);
	
	/**
	 * 读取图片旋转角度
	 * 
	 * @param path
	 * @return
	 */
	public int readPictureDegree(String path);
	
	/**
	 * 上传头像
	 * 
	 * @param response
	 */
	public void postUserHeaderUrl(Response response);
	
	/**
	 * 修改名字
	 * 
	 * @param userName
	 */
	public void postUserName(String userName);
	
	/**
	 * 判断是否为空
	 * @param string
	 * @return
	 */
	public boolean isEmpty(String string);

	/**
	 * Counts ASCII characters as 1 and all other characters as 2.
	 */
	int getStringLength(String name);
	/**
	 * True only when every character falls in the accepted ranges.
	 */
	boolean stringFilterEmoji(String name);
}
