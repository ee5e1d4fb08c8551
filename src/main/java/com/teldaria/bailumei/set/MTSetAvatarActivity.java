/*
 * Avatar screen that inflates its layout and looks up the avatar ImageView, without loading an
 * image or setting listeners; getPageName returns null.
 */
package com.teldaria.bailumei.set;

import android.os.Bundle;
import android.widget.ImageView;

import com.teldaria.bailumei.R;
import com.teldaria.bailumei.core.MTActivity;

public class MTSetAvatarActivity extends MTActivity {
	
	private ImageView mImage;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.set_user_avatar);
		mImage = (ImageView)this.findViewById(R.id.avatar);
	}

	@Override
	public String getPageName() {
		return null;
	}

}
