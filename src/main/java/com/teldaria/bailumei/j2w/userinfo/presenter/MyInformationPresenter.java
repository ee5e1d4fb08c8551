/*
 * Handles avatar and user-name edits for the profile fragment. The camera and album methods only
 * build intents and hand them to the view. loadLocalImage turns an image path into a square JPEG
 * file, subsampled, cropped to at most 720 pixels and rotated by its EXIF orientation.
 * postUserHeaderUrl reads an upload Response, sends the returned URL to the server, stores it in
 * UserConfig and refreshes the header; postUserName does the same for the name, and the string
 * helpers check name input.
 */
package com.teldaria.bailumei.j2w.userinfo.presenter;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.media.MediaScannerConnection;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.google.gson.Gson;
import com.teldaria.BailumeiApplication;
import com.teldaria.bailumei.j2w.common.http.MyInfoHttp;
import com.teldaria.bailumei.j2w.common.model.BaseModel;
import com.teldaria.bailumei.j2w.common.presenter.BailumeiPresenter;
import com.teldaria.bailumei.j2w.common.utils.FileUtils;
import com.teldaria.bailumei.j2w.common.utils.ImageUtils;
import com.teldaria.bailumei.j2w.login.model.UserConfig;
import com.teldaria.bailumei.j2w.userinfo.fragment.IMyInformationFragment;
import com.teldaria.bailumei.j2w.userinfo.model.ModelHeader;
import com.teldaria.bailumei.j2w.userinfo.model.ModelHeaderList;
import com.teldaria.bailumei.j2w.userinfo.model.ModelUserName;
import com.squareup.okhttp.Response;

import j2w.team.common.log.L;
import j2w.team.modules.threadpool.Background;
import j2w.team.modules.toast.J2WToast;
import j2w.team.mvp.presenter.J2WHelper;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigDecimal;

public class MyInformationPresenter extends BailumeiPresenter<IMyInformationFragment> implements IMyInformationPresenter {
	/**
	 * A longest side above this triggers subsampling, and the square crop is capped at this many
	 * pixels.
	 */
	private static final int IMAGE_AVATAR_SIZE = 720;

	@Override
	public void pickPictureFromCamera() {
		L.e("进入到p层    11");
		File mCameraImage = null;
		Uri mCameraUri = null;

		// 判断内存卡是否可以存储
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			// Each capture gets a new file named by the current time in milliseconds inside the
			// attachment directory; a null directory means the camera is not opened.
			File directory = ImageUtils.getDirctoryByName("attachment");
			if (directory != null) {
				mCameraImage = new File(directory, System.currentTimeMillis() + ".jpg");
				L.e(mCameraImage.getAbsolutePath());
				// Any existing file is removed and an empty one created; a failing createNewFile
				// is only printed and the intent is still sent.
				if (mCameraImage.exists()) {
					mCameraImage.delete();
				}
				try {
					mCameraImage.createNewFile();
				} catch (IOException e) {
					e.printStackTrace();
				}
				// 转换为URI
				mCameraUri = Uri.fromFile(mCameraImage);
				Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
				// EXTRA_OUTPUT makes the camera write the photo to this file; the file and URI are
				// passed to the view along with the intent.
				intent.putExtra(MediaStore.EXTRA_OUTPUT, mCameraUri);
				getView().startActivityForResultCamera(intent, mCameraImage, mCameraUri);
			} else {
				J2WToast.show("打开相机失败");
			}
		} else {
			J2WToast.show("您的sdcard不能读写，请确认您的sdcard是否是可写状态");
		}
	}

	@Override
	public void pickPictureFromAlbum() {
		L.e("进入到p层    22");
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.setType("image/*");
		getView().startActivityForResultAlbum(intent);
	}

	@Override
	public File loadLocalImage(String fileUrl) {
		L.e("加载本地文件    " + fileUrl);
		BitmapFactory.Options options = new BitmapFactory.Options();
		// First pass decodes only the bounds, allocating no pixels, to choose a sample size.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(fileUrl, options);
		if (options.outWidth > IMAGE_AVATAR_SIZE || options.outHeight > IMAGE_AVATAR_SIZE) {
			// 计算inSampleSize目标大小，即水平和垂直划分幅度

			int tempSize = options.outWidth > options.outHeight ? options.outWidth : options.outHeight;
			// Sample size is the longest side divided by 720, rounded half up: 3000x2000 gives
			// 4.17, so 4, decoding roughly 750x500.
			BigDecimal tempBg = new BigDecimal("" + ((tempSize) / (double) IMAGE_AVATAR_SIZE));
			BigDecimal tempBd = tempBg.setScale(0, BigDecimal.ROUND_HALF_UP);
			int size = Integer.parseInt("" + tempBd);
			options.inSampleSize = size;
		} else {
			BitmapFactory.decodeFile(fileUrl, options);
		}
		// Second pass decodes the real pixels with the chosen sample size.
		options.inJustDecodeBounds = false;
		Bitmap bitmap = BitmapFactory.decodeFile(fileUrl, options);
		int imageWidth = bitmap.getWidth();
		// The square side is the shorter edge, capped at 720; for 750x500 it is 500.
		if (bitmap.getWidth() > bitmap.getHeight()) {
			imageWidth = bitmap.getHeight();
		} else {
			imageWidth = bitmap.getWidth();
		}
		// 裁剪
		imageWidth = imageWidth > IMAGE_AVATAR_SIZE ? IMAGE_AVATAR_SIZE : imageWidth;
		// extractThumbnail scales and center-crops to that square.
		bitmap = ThumbnailUtils.extractThumbnail(bitmap, imageWidth, imageWidth);
		// 获取图片旋转方向
		int degree = readPictureDegree(fileUrl);
		// 创建操作图片用的matrix对象
		Matrix matrix = new Matrix();
		// 旋转图片动作
		matrix.postRotate(degree);
		// 创建新的图片
		bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);

		// 压缩存缓存地址
		File file = FileUtils.getImageFile();
		try {
			// Written as JPEG at quality 100; on a write error the exception is only printed and
			// the same File is still returned.
			FileOutputStream out = new FileOutputStream(file);
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
			out.flush();
			out.close();
			// The media scanner is told about the new file; its completion callback does nothing.
			MediaScannerConnection.scanFile(BailumeiApplication.getAppContext(), new String[] { file.toString() },
					null, new MediaScannerConnection.OnScanCompletedListener() {
						@Override
						public void onScanCompleted(String path, Uri uri) {
						}
					});

		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return file;
	}

	@Override
	public int readPictureDegree(String path) {
		int degree = 0;
		try {
			// Only the three pure rotation orientations map to degrees; normal, missing or flipped
			// values give 0, as does an IOException.
			ExifInterface exifInterface = new ExifInterface(path);
			// 获取图片的旋转角度，有些系统把拍照的图片旋转了，有的没有旋转
			int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION,
					ExifInterface.ORIENTATION_NORMAL);
			switch (orientation) {
			case ExifInterface.ORIENTATION_ROTATE_90:
				degree = 90;
				break;
			case ExifInterface.ORIENTATION_ROTATE_180:
				degree = 180;
				break;
			case ExifInterface.ORIENTATION_ROTATE_270:
				degree = 270;
				break;
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return degree;
	}

	@Background
	@Override
	public void postUserHeaderUrl(Response response) {
		try {
			// The body is read once as a string and parsed with Gson; only the first entry of its
			// data list is used as the image URL.
			String responseBody = response.body().string();
			if(responseBody != null) {
				Gson gson = new Gson();
				ModelHeaderList data = gson.fromJson(responseBody, ModelHeaderList.class);
				// A missing or empty list ends with the failure toast before any server call.
				if (data == null || data.getData() == null || data.getData().isEmpty()) {
					J2WToast.show("头像上传失败");
					return;
				}
				String imageUrl = data.getData().get(0);
				
				L.e("上传图片路径    " + imageUrl);
				MyInfoHttp userHttp = J2WHelper.initRestAdapter().create(MyInfoHttp.class);
				ModelHeader modelUserName = new ModelHeader();
				modelUserName.headPic = imageUrl;
				getView().replaceLoading("处理中...");
				BaseModel modelBaseNormal = userHttp.postHeaderUrl(modelUserName);
				getView().loadingClose();
				showFaileMsg(modelBaseNormal);
				// Only status 0 stores the URL in UserConfig, commits it and refreshes the header;
				// any other status or a null reply shows the failure toast.
				if (modelBaseNormal != null && modelBaseNormal.status == 0) {
					J2WToast.show("头像修改成功");
					UserConfig.getInstance().headPic = imageUrl;
					UserConfig.getInstance().commit();
					getView().initHeader(imageUrl);
				}else {
					J2WToast.show("头像上传失败");
				}
			} else {
				J2WToast.show("头像上传失败");
			}
		} catch (IOException e) {
			// Reading the body failed; the user sees the same failure toast.
			e.printStackTrace();
			J2WToast.show("头像上传失败");
		}
	}

	@Background
	@Override
	public void postUserName(String userName) {
		ModelUserName modelUserName = new ModelUserName();
		modelUserName.userName = userName;
		  MyInfoHttp myInfoHttp = J2WHelper.initRestAdapter().create(MyInfoHttp.class);
         getView().loading("修改中...");     
         BaseModel modelNomal = myInfoHttp.postUserName(modelUserName);
         getView().loadingClose();
         // A non-zero status shows the server's message and then also the generic failure toast; a
         // null reply shows only the generic one.
         if(modelNomal != null && modelNomal.status != 0)
         {
        	 J2WToast.show(modelNomal.msg);
         }
         // Success saves the name to UserConfig and commits it before updating the view.
         if(modelNomal != null && modelNomal.status == 0) {
        	 UserConfig.getInstance().userName = userName;
        	 UserConfig.getInstance().commit();
        	 J2WToast.show("修改用户名成功");
        	 getView().setUserName(userName);
         } else  {
        	 J2WToast.show("修改失败");
         }
	}
	
	@Override
	public boolean isEmpty(String string) {
		// Null, blank after trimming, or the text null in any case all count as empty, so " Null "
		// returns true.
		if (string == null || "".equalsIgnoreCase(string.trim())||"null".equalsIgnoreCase(string.trim())) {
			return true;
		}
		return false;
	}

	@Override
	public boolean stringFilterEmoji(String name) {
		// Returns true only if every char lies in the accepted ranges, so an empty string gives
		// true and any surrogate half (0xD800 to 0xDFFF) gives false; name must not be null.
		int len = name.length();
		for (int i = 0; i < len; i++) {
			char hs = name.charAt(i);
			if (!isEmojiCharacter(hs)) {
				return false;
			}
		}
		return true;
	}

	private boolean isEmojiCharacter(char codePoint) {
		// NUL, tab, line feed, carriage return and the ranges 0x20 to 0xD7FF and 0xE000 to 0xFFFD
		// pass; other control chars, surrogates, 0xFFFE and 0xFFFF fail.
		return (codePoint == 0x0) || (codePoint == 0x9) || (codePoint == 0xA) || (codePoint == 0xD)
				|| ((codePoint >= 0x20) && (codePoint <= 0xD7FF)) || ((codePoint >= 0xE000) && (codePoint <= 0xFFFD))
				|| ((codePoint >= 0x10000) && (codePoint <= 0x10FFFF));
	}
	@Override
	public int getStringLength(String s) {
		// Counts each ASCII char as 1 and every other char as 2, so "ab中" gives 4; null gives 0.
		if (s == null)
			return 0;
		char[] c = s.toCharArray();
		int len = 0;
		for (int i = 0; i < c.length; i++) {
			len++;
			if (!isLetter(c[i])) {
				len++;
			}
		}
		return len;
	}
	private boolean isLetter(char c) {// 是否为ASCII字符
		int k = 0x80;
		// Integer division by 0x80 is 0 only for chars below 128, the ASCII range.
		return c / k == 0 ? true : false;
	}

}
