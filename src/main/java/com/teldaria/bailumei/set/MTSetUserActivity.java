/*
 * Lets the signed-in user change their display name and avatar. The avatar goes through several
 * steps. A tap opens a dialog that starts either the camera or the gallery. The chosen image's
 * file path goes to CutHeadActivity under request code 2000. Its result comes back as bitmap
 * bytes, which are saved to a PNG. ImageCall then processes the PNG in the background, and
 * UPLoadFile uploads it and registers the returned name as the head picture. Saving the name runs
 * UpdateUserInfo, which posts it, updates the shared mUser record in MTSqlite and closes the
 * screen. The imageFile and mCameraUri fields carry state between launching an activity and
 * handling its result.
 */
package com.teldaria.bailumei.set;

import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.teldaria.bailumei.j2w.common.utils.ImageUtils;
import com.google.gson.Gson;
import com.joooonho.SelectableRoundedImageView;
import com.teldaria.bailumei.R;
import com.teldaria.bailumei.core.MTActivity;
import com.teldaria.bailumei.core.MTAsyncTask;
import com.teldaria.bailumei.core.MTCallBack;
import com.teldaria.bailumei.core.db.MTSqlite;
import com.teldaria.bailumei.core.exception.MTException;
import com.teldaria.bailumei.core.http.MTHttpClient;
import com.teldaria.bailumei.core.http.MTHttpUrl;
import com.teldaria.bailumei.core.model.AvatarList;
import com.teldaria.bailumei.util.MTIOUtils;
import com.teldaria.bailumei.j2w.common.utils.MTStringUtils;
import com.teldaria.bailumei.j2w.common.utils.MTUIUtils;
import com.umeng.analytics.MobclickAgent;

import j2w.team.common.log.L;
import j2w.team.modules.toast.J2WToast;
import j2w.team.mvp.presenter.J2WHelper;

import java.io.File;
import java.io.IOException;

public class MTSetUserActivity extends MTActivity implements View.OnClickListener {

	private SelectableRoundedImageView mAvatar;
	private TextView mAvatarText;

	private TextView mPhone;
	private EditText mName;
	private Button mOk;
	private Dialog mCameraDialog;
	private ImageView mBack;

	// activity rquestcode
	private static final int CAPTURE_CAMERA_ACTIVITY_REQUEST_CODE = 254;
	private static final int CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE = 255;
	private Uri mImageUri;
	
	/**
	 * Kept across recreation through onSaveInstanceState and onCreate, because the camera result
	 * carries no data and its photo can only be found at this URI.
	 */
	private Uri mCameraUri;

	private UpdateUserInfo updateCall;
	
	@Override
	public String getPageName() {
		
		return null;
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState != null) {
			mCameraUri = savedInstanceState.getParcelable("camera_uri");
		}
		setContentView(R.layout.mt_set_user);
		mBack = (ImageView) findViewById(R.id.back);
		mAvatar = (SelectableRoundedImageView) findViewById(R.id.avatar);
		mAvatar.setScaleType(ImageView.ScaleType.CENTER_CROP);
		mAvatar.setOval(true);

		mAvatarText = (TextView) findViewById(R.id.update_avtar_text);
		mPhone = (TextView) findViewById(R.id.phone);
		mName = (EditText) findViewById(R.id.name);
		mOk = (Button) findViewById(R.id.ok_btn);
		initDialog();
		// The fields are filled only when a user is present. The avatar URL is the IMAGEAUTH
		// prefix followed by the stored head picture name.
		if (mUser != null) {
			String head = mUser.getHeadPic();
			if (!TextUtils.isEmpty(head)) {
				J2WHelper.getPicassoHelper()
						.load(MTHttpUrl.IMAGEAUTH + mUser.getHeadPic())
						.placeholder(R.drawable.img_default_beautician_head)
						.error(R.drawable.img_default_beautician_head)
						.into(mAvatar);
			}
			mPhone.setText(getString(R.string.user_phone, mUser.getPhone()));
			mName.setText(mUser.getUserName());
		}
		mBack.setOnClickListener(this);
		mOk.setOnClickListener(this);
		mAvatar.setOnClickListener(this);
		mAvatarText.setOnClickListener(this);
	}
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putParcelable("camera_uri", mCameraUri);
	}
	/**
	 * The dialog is built once and reused. Its two buttons report to the same onClick as the
	 * activity's own views.
	 */
	private void initDialog() {
		mCameraDialog = new Dialog(this, R.style.dialog);
		mCameraDialog.setCanceledOnTouchOutside(true);
		mCameraDialog.setContentView(R.layout.image_option);
		mCameraDialog.findViewById(R.id.image_camera)
				.setOnClickListener(this);
		mCameraDialog.findViewById(R.id.image_photo).setOnClickListener(this);
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.avatar:
		case R.id.update_avtar_text:
			mCameraDialog.show();
			break;
		case R.id.image_camera:
			mCameraDialog.cancel();
			// 打开相机
			startIntentCamera();
			break;
		case R.id.image_photo:
			mCameraDialog.cancel();
			// 打开相册
			startIntentImage();
			break;
		case R.id.ok_btn:
			String name = mName.getText().toString();
			// The empty check runs before the emoji check. A false result from stringFilterEmoji
			// means the name is rejected.
			if (MTStringUtils.isEmpty(name)) {
				J2WToast.show("请输入姓名");
				return;
			}
			if (!MTStringUtils.stringFilterEmoji(name)) {
				J2WToast.show("不支持输入表情符号");
				return;
			}
			mLoadDialog.show();
			updateCall = new UpdateUserInfo();
			// The name becomes obj[0] in UpdateUserInfo.onCallBackStart.
			new MTAsyncTask(updateCall).run(name);
			break;
		}
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Logged for every result, including cancelled picks and crop results.
		MobclickAgent.onEvent(this, "take_photo");
		// The camera writes to the file behind mCameraUri, so its path is read from there rather
		// than from data.
		if (requestCode == CAPTURE_CAMERA_ACTIVITY_REQUEST_CODE
				&& resultCode == RESULT_OK) {
			System.out.println(mCameraUri.getPath());
			cutHeadFromCamera(mCameraUri.getPath());
		}

		if (requestCode == CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE
				&& resultCode == RESULT_OK) {
			if (data == null) {
				return;
			}
			mImageUri = data.getData();
			if (null != mImageUri) {
				// 获取到选择图片路径
				cutHead(mImageUri);
			} else {
				showTip("读取图片失败");
			}
		}
		// Crop result. Only non-null data is checked, not resultCode. The bytes under "bitmap" are
		// decoded and written as a timestamp-named PNG in "BlmImg", which replaces imageFile. The
		// bitmap is recycled only after the file exists.
		if (requestCode == 2000 && data != null) {
			byte[] bis = data.getByteArrayExtra("bitmap");
			Bitmap bitmap = BitmapFactory.decodeByteArray(bis, 0, bis.length);
			imageFile = ImageUtils.bitmapToFile(bitmap, "BlmImg",
					System.currentTimeMillis() + ".png");
			if (imageFile != null) {
				new MTAsyncTask(new ImageCall()).run(imageFile.getAbsolutePath());
			}
			if (bitmap != null) {
				bitmap.recycle();
			}
		}
	}
	/**
	 * 打开相机
	 * 
	 */
	private void startIntentCamera() {
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			File directory = ImageUtils.getDirctoryByName("attachment");
			if (directory != null) {
				// Each capture gets a fresh timestamp-named file. It is created empty beforehand
				// so that EXTRA_OUTPUT points at an existing file for the camera to fill.
				imageFile = new File(directory, System.currentTimeMillis()
						+ ".jpg");
				if (imageFile.exists()) {
					imageFile.delete();
				}
				try {
					imageFile.createNewFile();
				} catch (IOException e) {
					e.printStackTrace();
				}
				mCameraUri = Uri.fromFile(imageFile);
				Intent intent = new Intent(
						MediaStore.ACTION_IMAGE_CAPTURE);
				intent.putExtra(MediaStore.EXTRA_OUTPUT, mCameraUri);
				startActivityForResult(intent,
						CAPTURE_CAMERA_ACTIVITY_REQUEST_CODE);

			} else {
				Toast.makeText(this, "打开相机失败", Toast.LENGTH_SHORT).show();
			}
		} else {
			Toast.makeText(this, "您的sdcard不能读写，请确认您的sdcard是否是可写状态",
					Toast.LENGTH_SHORT).show();
		}
	}
	/**
	 * 打开相册
	 */
	private void startIntentImage() {
		// The picked item comes back as a content or file URI in data.getData().
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.setType("image/*");
		startActivityForResult(intent, CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE);
	}
	public void cutHeadFromCamera(String head_path) {
		Intent intent = new Intent(this, CutHeadActivity.class);
		intent.putExtra("head_path", head_path);// 把选取的图片路径传给下一activity
		startActivityForResult(intent, 2000);
	}
	/**
	 * Turns a picked URI into a file path for CutHeadActivity. It uses either the URI text itself
	 * or the DATA column of the query's first row.
	 */
	public void cutHead(Uri uri) {
		L.i("Uri---->" + uri);
		ContentResolver resolver = getContentResolver();
		Cursor cursor = resolver.query(uri, null, null, null, null);
		// A URI containing "/storage" and ending in a known image extension is taken as a file
		// path. Everything from "/storage" onward is passed on, and the cursor goes unused.
		if (uri.toString().contains("/storage") && (uri.toString().endsWith("jpg") || uri.toString().endsWith("JPG")
				|| uri.toString().endsWith("png")
				|| uri.toString().endsWith("PNG")
				|| uri.toString().endsWith("bmp")
				|| uri.toString().endsWith("BMP")
				|| uri.toString().endsWith("jpeg")
				|| uri.toString().endsWith("JPEG"))) {
			if (cursor != null) {
				cursor.close();
			}
			Intent intent = new Intent(this, CutHeadActivity.class);
			intent.putExtra(
					"head_path",
					uri.toString().substring(
							uri.toString().indexOf("/storage")));// 把选取的图片路径传给下一activity

			startActivityForResult(intent, 2000);
		} else {
			// 无图片扩展名时，从查询结果中读取文件路径
			if (cursor != null) {
				cursor.moveToFirst();

				// A provider without a DATA column yields -1, which falls through to the
				// unsupported-format toast.
				int dataIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
				if (dataIndex >= 0) {
					Intent intent = new Intent(this, CutHeadActivity.class);
					intent.putExtra("head_path", cursor.getString(dataIndex));// 把选取的图片路径传给下一activity
					startActivityForResult(intent, 2000);
				} else {
					Toast.makeText(this, "文件格式不支持！", Toast.LENGTH_SHORT).show();
				}
				cursor.close();
			} else {
				Toast.makeText(this, "文件格式不支持！", Toast.LENGTH_SHORT).show();
			}

		}

	}
	
	/**
	 * Set when a camera capture starts and replaced by the saved crop PNG, so its value depends on
	 * which step ran last.
	 */
	private File imageFile;
	/**
	 * Background half: passes the file path and application context to MTIOUtils.rotaingImageView
	 * and expects a File or null. Finish half: a missing file is skipped silently, while a null
	 * result shows the avatar error toast.
	 */
	class ImageCall implements MTCallBack {

		@Override
		public Object onCallBackStart(Object... obj) {
			return MTIOUtils.rotaingImageView((String) obj[0],
					getApplicationContext());
		}

		@Override
		public void onCallBackFinish(Object obj) {
			if (obj != null) {
				File file = (File) obj;
				if (file.exists()) {
					new MTAsyncTask(new UPLoadFile()).run(file);
				}
			} else {
				MTUIUtils.showToastSafe(R.string.user_avatar_error);
			}
		}
	}
	class UPLoadFile implements MTCallBack {

		@Override
		public Object onCallBackStart(Object... obj) {
			// Makes two requests in sequence. The upload response is parsed as AvatarList, and its
			// first data entry is taken as the stored image name. That name is then posted as
			// headPic. The name is returned only if the second response is non-null; an
			// MTException yields null.
			try {
				String str = MTHttpClient.postUpFile(MTHttpUrl.UPLOAD,
						(File) obj[0]);
				L.e(str);
				if (str != null) {
					Gson gson = new Gson();
					AvatarList avatarList = gson.fromJson(str,
							AvatarList.class);
					str = MTHttpClient.postinfo("post",
							MTHttpUrl.UPDATE_AVATAR, new String[] { "headPic" },
							new Object[] { avatarList.getData().get(0) });
					L.e(str);
					if (str != null) {
						return avatarList.getData().get(0);
					}
				}
			} catch (MTException e) {
				e.printStackTrace();
			}
			return null;
		}

		@Override
		public void onCallBackFinish(Object obj) {
			// A null result leaves the avatar unchanged with no message.
			if (obj != null) {
				String headPic = (String) obj;
				L.e(headPic);
				if (mUser != null) {
					mUser.setHeadPic(headPic);
					MTSqlite.getInstance().insertUser(mUser);
					if (!TextUtils.isEmpty(headPic)) {
						// Clears Picasso's cache entry for the URL before reloading it, so the
						// view does not show a cached copy stored under that URL.
						J2WHelper.getPicassoHelper().deleteCahce(
								MTHttpUrl.IMAGEAUTH + mUser.getHeadPic());
						J2WHelper.getPicassoHelper()
								.load(MTHttpUrl.IMAGEAUTH + mUser.getHeadPic())
								.placeholder(
										R.drawable.img_default_beautician_head)
								.error(R.drawable.img_default_beautician_head)
								.into(mAvatar);
					}
				}
			}
		}
	}
	class UpdateUserInfo implements MTCallBack {

		@Override
		public Object onCallBackStart(Object... obj) {
			// Success here only means postinfo did not throw. The response body is not read, and
			// the name is returned unchanged.
			try {
				MTHttpClient.postinfo("post", MTHttpUrl.UPDATE_NICKNAME,
						new String[] { "userName" },
						new Object[] { obj[0] });
				return obj[0];
			} catch (MTException e) {
				e.printStackTrace();
			}
			return null;
		}

		@Override
		public void onCallBackFinish(Object obj) {
			// On null, the activity stays open.
			if (obj != null) {
				String name = (String) obj;
				if (mUser != null) {
					mUser.setUserName(name);
					MTSqlite.getInstance().insertUser(mUser);
				}
				MTUIUtils.showToastSafe(R.string.update_success);
				finish();
			}
		}
	}

}
