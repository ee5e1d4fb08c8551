package com.teldaria.bailumei.util;

import android.content.Context;

import com.teldaria.bailumei.j2w.userinfo.presenter.MyInformationPresenter;

import java.io.File;

/**
 * Image files of the MT screens.
 */
public class MTIOUtils {

	/**
	 * The avatar picture at path, cut square and turned upright, as a new file (the profile's
	 * own preparation, MyInformationPresenter.loadLocalImage).
	 */
	public static File rotaingImageView(String path, Context context) {
		return new MyInformationPresenter().loadLocalImage(path);
	}
}
