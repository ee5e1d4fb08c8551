/*
 * Shows and edits the user's profile. Phone, name and round avatar start from UserConfig; the name
 * is changed through UpdateNameDialog and submitted through the presenter, and the avatar goes
 * through pick, crop and upload. A source choice arrives as a SetupEvent, and the presenter then
 * calls back startActivityForResultCamera (code 0xfe) or startActivityForResultAlbum (0xff).
 * onActivityResult sends the picked path to CutHeadActivity (code 2000), turns the returned bytes
 * into a PNG file and uploads it while UploadDialog shows progress. The upload listener methods
 * close that dialog and hand a successful response to the presenter's postUserHeaderUrl.
 */
package com.teldaria.bailumei.j2w.userinfo.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.joooonho.SelectableRoundedImageView;
import com.teldaria.BailumeiApplication;
import com.teldaria.bailumei.R;
import com.teldaria.bailumei.j2w.common.event.SetupEvent;
import com.teldaria.bailumei.j2w.common.utils.ImageUtils;
import com.teldaria.bailumei.j2w.common.utils.MTMD5;
import com.teldaria.bailumei.j2w.common.utils.UrlUtils;
import com.teldaria.bailumei.j2w.login.model.UserConfig;
import com.teldaria.bailumei.j2w.userinfo.CutHeadActivity;
import com.teldaria.bailumei.j2w.userinfo.dialog.ChoiceHeaderDialog;
import com.teldaria.bailumei.j2w.userinfo.dialog.UpdateNameDialog;
import com.teldaria.bailumei.j2w.userinfo.dialog.UploadDialog;
import com.teldaria.bailumei.j2w.userinfo.presenter.IMyInformationPresenter;
import com.teldaria.bailumei.j2w.userinfo.presenter.MyInformationPresenter;
import com.squareup.okhttp.Response;

import j2w.team.common.log.L;
import j2w.team.common.utils.ImgUtils;
import j2w.team.modules.dialog.iface.IDialogCancelListener;
import j2w.team.modules.download.J2WUploadHeader;
import j2w.team.modules.download.J2WUploadListener;
import j2w.team.modules.toast.J2WToast;
import j2w.team.mvp.fragment.J2WFragment;
import j2w.team.mvp.presenter.J2WHelper;
import j2w.team.mvp.presenter.Presenter;

import java.io.File;

@Presenter(MyInformationPresenter.class)
public class MyInformationFragment extends J2WFragment<IMyInformationPresenter> implements IMyInformationFragment, J2WUploadListener, IDialogCancelListener {

    @InjectView(R.id.user_avatar)
    SelectableRoundedImageView userAvatar;
    @InjectView(R.id.tv_name)
    TextView userName;
    @InjectView(R.id.tv_phone)
    TextView phone;
    /**
     * Created on the first rename and reused afterwards; postUserMessage reads the typed name from
     * it.
     */
    UpdateNameDialog updateNameDialog;
    UploadDialog uploadDialog;
    private Uri mCameraUri;
    private File imageFile;
    private Uri mImageUri;
    /**
     * Id returned by the downloader for the current upload, used to cancel that upload from
     * onCancelled.
     */
    private int uploadId;
    private BailumeiApplication application;

    @Override
    public int layoutId() {
        return R.layout.layout_my_information;
    }

    @Override
    public boolean fragmentState() {
        return false;
    }

    @Override
    public void onActionBar() {
        super.onActionBar();
        setActivityTitle("个人资料");
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        phone.setText(UserConfig.getInstance().phone);
        userName.setText(UserConfig.getInstance().userName);
        initHeader(UserConfig.getInstance().headPic);
        // Kept so the camera URI can be stored on the application object and later read back from
        // it across the camera round trip.
        application = (BailumeiApplication) getActivity().getApplication();
    }

    @OnClick(R.id.lrl_header)
    public void onChangeHeader() {
        ChoiceHeaderDialog.getInstance().show(getFManager(), ChoiceHeaderDialog.class.getSimpleName());
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
    }

    @OnClick(R.id.lrl_name)
    public void onChangeName() {
        // The dialog is built and targeted at this fragment only once; each time it opens, it is
        // refreshed with the name currently shown.
        if (updateNameDialog == null) {
            updateNameDialog = UpdateNameDialog.getInstance();
            updateNameDialog.setTargetFragment(this, 0);
        }
        updateNameDialog.setUserName(userName.getText().toString());
        getFragmentManager().beginTransaction().add(updateNameDialog, UpdateNameDialog.class.getSimpleName()).commitAllowingStateLoss();
    }

    @Override
    public void onPositiveButtonClicked(int requestCode) {
        // Every positive button that reaches this fragment submits the name, whatever its request
        // code.
        super.onPositiveButtonClicked(requestCode);
        postUserMessage();
    }

    @Override
    public void cutCameraPicture(String path) {
        Intent intent = new Intent(getActivity(), CutHeadActivity.class);
        intent.putExtra("head_path", path);
        startActivityForResult(intent, 2000);
    }

    @Override
    public void cutAlbumPicture(Uri uri) {
        if (uri.toString().endsWith("jpg") || uri.toString().endsWith("JPG")
                || uri.toString().endsWith("png") || uri.toString().endsWith("PNG")
                || uri.toString().endsWith("bmp") || uri.toString().endsWith("BMP")
                || uri.toString().endsWith("jpeg") || uri.toString().endsWith("JPEG")) {
            Intent intent = new Intent(getActivity(), CutHeadActivity.class);
            // Uris without a "/storage" part fall back to resolving the path
            int storageIndex = uri.toString().indexOf("/storage");
            intent.putExtra("head_path", storageIndex >= 0 ? uri.toString().substring(storageIndex) : ImgUtils.getPath(getContext(), uri));
            startActivityForResult(intent, 2000);
        } else {
            Intent intent = new Intent(getActivity(), CutHeadActivity.class);
            intent.putExtra("head_path", ImgUtils.getPath(getContext(), uri));
            startActivityForResult(intent, 2000);
        }
    }

    @Override
    public void initHeader(String url) {
        J2WHelper.getPicassoHelper().deleteCahce(UrlUtils.getCurrentImgUrl(url));
        userAvatar.setScaleType(ImageView.ScaleType.FIT_XY);// 设置图片自适应ImageView的大小
        userAvatar.setOval(true);
        // With no current drawable, the default icon serves as placeholder and error image.
        // Otherwise the avatar already shown fills both roles, so it stays visible while the new
        // one loads or if loading fails.
        if (userAvatar.getDrawable() == null) {
            J2WHelper.getPicassoHelper().load(UrlUtils.getCurrentImgUrl(url))
                    .placeholder(R.drawable.icon_default_header)
                    .error(R.drawable.icon_default_header)
                    .into(userAvatar);
        } else {
            J2WHelper.getPicassoHelper().load(UrlUtils.getCurrentImgUrl(url))
                    .placeholder(userAvatar.getDrawable())
                    .error(userAvatar.getDrawable())
                    .into(userAvatar);
        }
    }

    @Override
    public void postUserMessage() {
        // Checks run in order: a length above 20 by the presenter's count shows the length
        // message, and a false emoji-filter result shows the emoji message. Only a name that
        // passes both checks is posted.
        String appointName = updateNameDialog.getEditTextValue();
        if (getPresenter().getStringLength(appointName) > 20) {
            J2WToast.show(getString(R.string.appoint_name_more_than_20));
        } else if (!getPresenter().stringFilterEmoji(appointName)) {
            J2WToast.show("不支持输入表情符号");
        } else {
            getPresenter().postUserName(appointName);
        }
    }

    @Override
    public void setUserName(String userName) {
        this.userName.setText(userName);
    }

    @Override
    public boolean isOpenEventBus() {
        return true;
    }

    /**
     * 选择图片
     */
    public void onEvent(SetupEvent.OnClickChoicePicture event) {
        // Type 0 picks from the camera and type 1 from the album; other types are ignored.
        switch (event.type) {
            case 0:// 从相机获取
                getPresenter().pickPictureFromCamera();
                break;
            case 1:// 相册
                getPresenter().pickPictureFromAlbum();
                break;
        }
    }

    @Override
    public void onUploadComplete(int id, Response response) {
        // Completion and failure both dismiss the upload dialog first; only a successful response
        // is passed on.
        uploadDialog.dismiss();
        getPresenter().postUserHeaderUrl(response);
    }

    @Override
    public void onUploadFailed(int id, int errCode, String e) {
        uploadDialog.dismiss();
        L.e("onUploadFailed");
        J2WToast.show("头像上传失败");
    }

    @Override
    public void onUploadProgress(int id, long current, long maxProgress, int currentProgress) {
        L.i("onUploadProgress:" + currentProgress + "a" + current + " b:" + maxProgress);
        // Progress is applied only while the dialog is attached.
        if (uploadDialog != null && uploadDialog.isAdded()) {
            uploadDialog.setProgressBarValue(currentProgress);
        }

    }

    @Override
    public void startActivityForResultCamera(Intent intent, File imageFile, Uri mCameraUri) {
        this.imageFile = imageFile;
        this.mCameraUri = mCameraUri;
        L.e("mCameraUri  ********" + this.mCameraUri);
        L.e("imageFile  ********" + this.imageFile);

        // The URI is also stored on the application object, which is where the 0xfe result handler
        // reads it.
        application.setmImageUri(mCameraUri);

        startActivityForResult(intent, 0xfe);

    }

    @Override
    public void startActivityForResultAlbum(Intent intent) {
        startActivityForResult(intent, 0xff);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        L.e("onActivityResult");

        // A camera result needs RESULT_OK and a stored URI; the file path of that URI is sent to
        // cropping.
        if (requestCode == 0xfe) {// 拍照
            if (resultCode == getActivity().RESULT_OK) {
                L.e("onActivityResult      拍照:" + application.getImageUri());
                if (application.getImageUri() != null) {
                    cutCameraPicture(application.getImageUri().getPath());
                }
            }
        }
        // An album result needs RESULT_OK and intent data; if that data holds no Uri, a
        // read-failure toast is shown.
        if (requestCode == 0xff) {// 相册
            if (resultCode == getActivity().RESULT_OK) {
                if (data != null) {
                    L.e("onActivityResult      相册");

                    // 得到图片的Uri
                    mImageUri = data.getData();
                    if (mImageUri != null)
                        cutAlbumPicture(mImageUri);
                    else {
                        J2WToast.show("读取图片失败");
                    }
                }
            }
        }

        // Only the presence of data gates the crop step. Its bitmap extra carries the cropped
        // image as encoded bytes, which are decoded here.
        if (requestCode == 2000) {
            L.e("onActivityResult      裁剪");

            if (data != null) {
                byte[] bis = data.getByteArrayExtra("bitmap");

                Bitmap bitmap = BitmapFactory.decodeByteArray(bis, 0, bis.length);

                // The file name is the current millisecond time plus .png; a null file ends the
                // handling with no upload.
                imageFile = ImageUtils.bitmapToFile(bitmap, "BlmImg", System.currentTimeMillis() + ".png");
                if (imageFile == null) {
                    return;
                }

                File file = getPresenter().loadLocalImage(imageFile.getAbsolutePath());

                // 上传头像时所需的头文件
                J2WUploadHeader headerKeyValue = new J2WUploadHeader();
                headerKeyValue.headerName = "vcode";
                // The vcode header is the MD5 of the file's name joined to a fixed string.
                headerKeyValue.headerValue = MTMD5.md5(file.getName() + "UPLOAD_SALT_PLACEHOLDER");

                String url = UrlUtils.getCurrentUrl();
                uploadDialog = UploadDialog.getInstance();
                // The progress dialog is added before the upload starts and then receives the
                // returned upload id.
                getFragmentManager().beginTransaction().add(uploadDialog, UploadDialog.class.getSimpleName()).commitAllowingStateLoss();
                uploadId = J2WHelper.getDownloader().upload(url + "base/open/file/single_file_upload", file, headerKeyValue, this);

                uploadDialog.setUploadId(uploadId);
                // The decoded bitmap is recycled once the upload has been started.
                if (bitmap != null)
                    bitmap.recycle();
            }
        }
    }

    @Override
    public void onCancelled(int id) {
        // Only a cancel with id 17776 stops the upload stored in uploadId and shows a toast.
        if (id == 17776) {
            J2WHelper.getDownloader().cancel(uploadId);
            J2WToast.show("取消上传");
        }

    }
}
