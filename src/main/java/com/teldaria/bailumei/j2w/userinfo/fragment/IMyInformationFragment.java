/*
 * Declares what a presenter can ask of the profile view: start the camera or album picker, pass a
 * chosen path or Uri on to cutting, reload the avatar, and set or submit the user name.
 */
package com.teldaria.bailumei.j2w.userinfo.fragment;

import android.content.Intent;
import android.net.Uri;

import j2w.team.mvp.fragment.J2WIViewFragment;

import java.io.File;

public interface IMyInformationFragment extends J2WIViewFragment{

    void cutCameraPicture(String path);

    void cutAlbumPicture(Uri uri);

    void initHeader(String path);

    void postUserMessage();

    void setUserName(String value);

    void startActivityForResultCamera(Intent intent, File imageFile, Uri mCameraUri);

    void startActivityForResultAlbum(Intent intent);
}
