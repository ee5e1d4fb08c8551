/*
 * Checks, requests and reports runtime permissions through one lazily created shared instance.
 * checkPermission turns PermissionName values into Android permission strings, stores the callback
 * and the dialog flag, and then either calls back true at once or requests the permissions that
 * are not yet granted. parsePermissionResultData then reads the request results, reports them to
 * the stored callback and, if the flag is set, shows a tips dialog for denied permissions that
 * have no rationale. Because the callback and the flag are single fields, each checkPermission
 * call replaces the values from the one before.
 */
package j2w.team.common.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import j2w.team.R;
import j2w.team.common.log.L;
import j2w.team.modules.dialog.provided.SimpleDialogFragment;
import j2w.team.mvp.fragment.J2WFragment;
import j2w.team.mvp.presenter.J2WHelper;

import java.util.ArrayList;

public class PermissionUtils {
	/**
	 * Created on the first getInstance() call and reused for every later call.
	 */
	private static  PermissionUtils permissionUtils = null;
	private  PermissionCallback mCalllback ;
	/**
	 * True until the first checkPermission call. Each call overwrites it, even a call that then
	 * returns early.
	 */
	private boolean mShouldShowCustomPermissionDialog=true;
	private  PermissionUtils(){}
	
	public static PermissionUtils getInstance(){
		if (permissionUtils==null) {
			permissionUtils = new PermissionUtils();
		}
		return permissionUtils;
	}

	public interface PermissionCallback{
		void onPermissionCallback(int requestCode,boolean isPermissionGranted);
	}
	
	public enum PermissionName{
		/**
		 * LOCATION maps to coarse location only.
		 */
		LOCATION,READ_EXTERNAL_STORAGE,WRITE_EXTERNAL_STORAGE,READ_CONTACTS,CALL_PHONE,CAMERA,READ_PHONE_STATE,RECORD_AUDIO;
		public static ArrayList<String> getPermissionStr(PermissionName[] permissionNames){
			ArrayList<String> permissionStrings = new ArrayList<String>();
			for(PermissionName name:permissionNames){
				switch (name) {
				case LOCATION:
					permissionStrings.add(Manifest.permission.ACCESS_COARSE_LOCATION);
					break;
				case READ_EXTERNAL_STORAGE:
					// The READ_EXTERNAL_STORAGE constant exists from API 16 (JELLY_BEAN). Below
					// that level nothing is added, so a request for that name alone gives an empty
					// list.
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
						permissionStrings.add(Manifest.permission.READ_EXTERNAL_STORAGE);
					}
					break;
				case WRITE_EXTERNAL_STORAGE:
					permissionStrings.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
					break;
				case READ_CONTACTS:
					permissionStrings.add(Manifest.permission.READ_CONTACTS);
					break;
				case CALL_PHONE:
					permissionStrings.add(Manifest.permission.CALL_PHONE);
					break;
				case CAMERA:
					permissionStrings.add(Manifest.permission.CAMERA);
					break;
				case RECORD_AUDIO:
					permissionStrings.add(Manifest.permission.RECORD_AUDIO);
					break;
				case READ_PHONE_STATE:
					permissionStrings.add(Manifest.permission.READ_PHONE_STATE);
					break;
				default:
					break;
				}
			}
			return permissionStrings;
			
		}
		
		/**
		 * Appends each recognised permission's request string plus two spaces, skips unknown
		 * strings, and ends with the closing string. A permission listed twice appears twice in
		 * the message.
		 */
		public static String getPermissionDialogMessage(ArrayList<String> num) {
			StringBuilder sBuilder = new StringBuilder();
			for (String string : num) {
				switch (string) {
				case Manifest.permission.ACCESS_COARSE_LOCATION:
					sBuilder.append(J2WHelper.getInstance().getString(R.string.request_location_permission)).append("  ");
					break;
				case Manifest.permission.READ_EXTERNAL_STORAGE:
					sBuilder.append(J2WHelper.getInstance().getString(R.string.request_read_external_storage_permission)).append("  ");
					break;
				case Manifest.permission.WRITE_EXTERNAL_STORAGE:
					sBuilder.append(J2WHelper.getInstance().getString(R.string.request_write_external_storage_permission)).append("  ");
					break;
				case Manifest.permission.READ_CONTACTS:
					sBuilder.append(J2WHelper.getInstance().getString(R.string.request_constants_permission)).append("  ");
					break;
				case Manifest.permission.CALL_PHONE:
					sBuilder.append(J2WHelper.getInstance().getString(R.string.request_call_permission)).append("  ");
					break;
				case Manifest.permission.CAMERA:
					sBuilder.append(J2WHelper.getInstance().getString(R.string.request_camera_permission)).append("  ");
					break;
				case Manifest.permission.RECORD_AUDIO:
					sBuilder.append(J2WHelper.getInstance().getString(R.string.request_record_audio_permission)).append("  ");
					break;
				case Manifest.permission.READ_PHONE_STATE:
					sBuilder.append(J2WHelper.getInstance().getString(R.string.request_read_phone_state_permission)).append("  ");
					break;
				default:
					break;
				}
			}
			// When nothing matched, the method returns null rather than a message made only of the
			// closing string.
			if (sBuilder.length()<1) {
				return null;
			}

			sBuilder.append(J2WHelper.getInstance().getString(R.string.request_permission_end));

			return sBuilder.toString();
		}
	}
	
	public void checkPermission(J2WFragment fragment,PermissionName[] permissionNames,int requestCode,boolean shouldShowCustomPermissionDialog,PermissionCallback calllback){
		this.mShouldShowCustomPermissionDialog = shouldShowCustomPermissionDialog;
		ArrayList<String> permissionStrings = PermissionName.getPermissionStr(permissionNames);
		// getPermissionStr never returns null, but it can return an empty list. On this early
		// return the callback is not called and the previously stored callback stays in place.
		if (permissionStrings==null||permissionStrings.size()<1||fragment==null||calllback==null) {
			return;
		}
		// Stored for parsePermissionResultData, which reports on this request once the results
		// come back.
		mCalllback = calllback;
		ArrayList<String> mUnGrantedPermission = getUnGrantedPermission(permissionStrings);
		if (mUnGrantedPermission.size()>0) {
			L.i("************Fragment申请权限:"+mUnGrantedPermission.toString());
			// Nothing here reads the results of Fragment.requestPermissions. They reach
			// parsePermissionResultData only when the host passes them on.
			fragment.requestPermissions(mUnGrantedPermission.toArray(new String[mUnGrantedPermission.size()]), requestCode);
		}else {
			L.i("************Fragment已经申请通过，无需再次申请");
			mCalllback.onPermissionCallback(requestCode, true);
		}
	}
	
	/**
	 * Follows the same flow as the fragment overload, but requests through ActivityCompat for the
	 * activity.
	 */
	public void checkPermission(Activity activity,PermissionName[] permissionNames,int requestCode,boolean shouldShowCustomPermissionDialog,PermissionCallback calllback){
		this.mShouldShowCustomPermissionDialog = shouldShowCustomPermissionDialog;
		ArrayList<String> permissionStrings = PermissionName.getPermissionStr(permissionNames);
		if (permissionStrings==null||permissionStrings.size()<1||activity==null||calllback==null) {
			return;
		}
		mCalllback = calllback;
		ArrayList<String> mUnGrantedPermission = getUnGrantedPermission(permissionStrings);
		if (mUnGrantedPermission.size()>0) {
			L.i("************Activity正在申请权限:"+mUnGrantedPermission.toString());
			ActivityCompat.requestPermissions(activity, mUnGrantedPermission.toArray(new String[mUnGrantedPermission.size()]), requestCode);
		}else {
			L.i("************Activity已经申请通过，无需再次申请");
			mCalllback.onPermissionCallback(requestCode, true);
		}
	}

	/**
	 * Returns the permissions that are not granted yet.
	 * @param permissions
	 * @return
	 */
	private ArrayList<String> getUnGrantedPermission(ArrayList<String> permissions){
		ArrayList<String> unGrantedPermission = new ArrayList<String>();
		for(String permission:permissions){
			// J2WHelper.getInstance() is the Context used for every grant check.
			if (ContextCompat.checkSelfPermission(J2WHelper.getInstance(), permission)!=PackageManager.PERMISSION_GRANTED) {
				unGrantedPermission.add(permission);
			}
		}
		return unGrantedPermission;
	}

	/**
	 * @param requestCode
	 * @param permissions
	 * @param grantResults
	 * @param activity used to check whether a rationale should be shown for denied permissions
	 */
	public  void parsePermissionResultData(int requestCode, String[] permissions, int[] grantResults,Activity activity){
		ArrayList<String> unGrantedPermission = new ArrayList<String>();
		boolean result = grantResults.length>0;
		// An empty grantResults array means the request was interrupted, so it is reported as not
		// granted. The index check covers a permissions array shorter than grantResults.
		for(int i=0;i<grantResults.length;i++){
			if (grantResults[i]!=PackageManager.PERMISSION_GRANTED) {
				result=false;
				if (i<permissions.length&&i>=0) {
					L.i("************阻止权限"+permissions[i]);
					unGrantedPermission.add(permissions[i]);
				}
			}
		}
		// For example, permissions [CAMERA, CALL_PHONE] with grantResults [GRANTED, DENIED] set
		// result to false and unGrantedPermission to [CALL_PHONE], so the callback gets false.
		if (result) {
			L.i("************允许所有权限");
			if (mCalllback!=null) {
				mCalllback.onPermissionCallback(requestCode, true);
			}
		}else {
			if (mCalllback!=null) {
				mCalllback.onPermissionCallback(requestCode, false);
			}
			// The tips dialog is only considered after a denial, and only when checkPermission
			// asked for it.
			if (mShouldShowCustomPermissionDialog) {
				boolean mustShowDialog = false;
				ArrayList<String> showDialogPermission = new ArrayList<String>();
				for(String tPermission:unGrantedPermission){
					// No rationale means the user chose not to be asked again
					if(!ActivityCompat.shouldShowRequestPermissionRationale(activity, tPermission)){
						mustShowDialog=true;
						showDialogPermission.add(tPermission);
					}
				}

				// mustShowDialog is true exactly when showDialogPermission is non-empty, so the
				// dialog never receives an empty list.
				if (mustShowDialog) {
					showPermissionTipsDialog(showDialogPermission);
				}
			}
		}

	}

	protected void showPermissionTipsDialog(ArrayList<String> dialogTips){
		// The message is built here only as a guard and is built again for the dialog. An input
		// that maps to no known permission gives null, so no dialog is shown.
		if (dialogTips==null||dialogTips.size()<1||TextUtils.isEmpty(PermissionName.getPermissionDialogMessage(dialogTips))) {
			return;
		}
		L.e("************勾选了不在提醒并弹出对话框 "+dialogTips.toString());
		// showAllowingStateLoss lets the dialog appear even after the host's state has been saved.
		// The buttons' actions are not handled in this class.
		SimpleDialogFragment.createBuilder()
				.setTitle(J2WHelper.getInstance().getString(R.string.notice))
				.setMessage(PermissionName.getPermissionDialogMessage(dialogTips))
				.setNegativeButtonText(J2WHelper.getInstance().getString(R.string.cancel))
				.setPositiveButtonText(J2WHelper.getInstance().getString(R.string.go_to_set))
				.setRequestCode(13332)
				.showAllowingStateLoss();
	}


}
