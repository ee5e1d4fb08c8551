/*
 * Runs the settings screens signed in as 13800000000. The about page opens a URL the backend
 * answers with 200, and logout clears the local user, UserConfig and the server's token. The
 * password change sends a code to the stored phone, which is shown masked. The profile screen
 * takes a camera photo through crop and upload and then saves a new name. Each test logs in again
 * in @Before, because the logout test ends the session and test order is not fixed.
 */
package com.teldaria.bailumei.set;

import static com.teldaria.bailumei.j2w.login.Screens.nextStarted;
import static com.teldaria.bailumei.j2w.login.Screens.smsCode;
import static com.teldaria.bailumei.j2w.login.Screens.type;
import static com.teldaria.bailumei.j2w.login.Screens.waitFor;
import static com.teldaria.bailumei.j2w.login.Screens.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.TextView;

import com.teldaria.bailumei.R;
import com.teldaria.bailumei.core.MtScreens;
import com.teldaria.bailumei.core.db.MTSqlite;
import com.teldaria.bailumei.j2w.login.model.UserConfig;
import com.teldaria.bailumei.j2w.web.WebViewActivity;
import com.teldaria.bailumei.j2w.web.model.WebConstants;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Callable;

import stub.server.BackendServer;

/** The MT settings: pages and logout, the password changed from there, the profile's name and avatar. */
@RunWith(RobolectricTestRunner.class)
public class MTSetTest {

	static BackendServer server;

	@BeforeClass
	public static void startServer() {
		server = MtScreens.server();
	}

	@Before
	public void signedIn() throws Exception {
		MtScreens.logIn("13800000000");
	}

	private static Intent intent(Class<?> type) {
		return new Intent(RuntimeEnvironment.getApplication(), type);
	}

	@Test
	public void pagesOpenFromTheServerAndLogoutEndsBothSessions() throws Exception {
		MTSetActivity set = MtScreens.open(intent(MTSetActivity.class));
		set.findViewById(R.id.set_about_me).performClick();
		Intent page = nextStarted(WebViewActivity.class);
		// The page URL from the intent is fetched for real, so the 200 proves that it points at
		// the running backend.
		HttpURLConnection c = (HttpURLConnection) new URL(page.getStringExtra(WebConstants.BUNDLE_URL_KEY)).openConnection();
		assertEquals(200, c.getResponseCode());
		assertEquals("关于我们", page.getStringExtra(WebConstants.BUNDLE_TITLE_KEY));

		// The token is saved before logout, since logout clears UserConfig and the server check
		// below needs the old value.
		String lgCode = UserConfig.getInstance().lgCode;
		set.findViewById(R.id.set_logout).performClick();
		// Logout waits on the server, so the finish is polled before the local state is checked.
		waitFor(() -> set.isFinishing());
		assertNull(MTSqlite.getInstance().getUser());
		assertFalse(UserConfig.getInstance().isLogin());
		// The server's session ended too: its token is refused.
		c = (HttpURLConnection) new URL(server.url() + "blm/user/coupons/getUnreadMessageInfo").openConnection();
		c.setRequestProperty("lg_code", lgCode);
		assertEquals(401, c.getResponseCode());
	}

	@Test
	public void thePasswordIsChangedWithTheCodeSentToTheUsersPhone() throws Exception {
		MTSetActivity set = MtScreens.open(intent(MTSetActivity.class));
		set.findViewById(R.id.set_update_pas).performClick();
		MTUpdatePasActivity update = MtScreens.open(nextStarted(MTUpdatePasActivity.class));
		// The masked number keeps the first three and last four digits: 13800000000 becomes
		// 138xxxx0000.
		assertEquals("138xxxx0000", ((TextView) update.findViewById(R.id.user_number)).getText().toString());
		update.findViewById(R.id.send_auth_sms).performClick();
		// The code is read under "user_forget_pwd", the same purpose key the forgotten-password
		// screen uses.
		type(update, R.id.user_auth, smsCode(server, "13800000000", "user_forget_pwd"));
		type(update, R.id.user_pas, "changed1");
		update.findViewById(R.id.register).performClick();
		waitForToast(RuntimeEnvironment.getApplication().getString(R.string.update_pas_success));
		assertTrue(update.isFinishing());
	}

	@Test
	public void theNameIsSavedAndAPhotoIsCroppedAndUploadedAsTheAvatar() throws Exception {
		final MTSetUserActivity user = MtScreens.open(intent(MTSetUserActivity.class));
		// avatar: camera (the phone's storage mounted) -> crop -> upload
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		user.findViewById(R.id.update_avtar_text).performClick();
		// Drains every activity start queued so far, so that the next getNextStartedActivity call
		// returns the one the camera button makes.
		while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
			// earlier starts
		}
		// The avatar text opens a dialog, and its camera button is clicked directly.
		ShadowDialog.getLatestDialog().findViewById(R.id.image_camera).performClick();
		Intent camera = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
		// The camera result is played by writing a 300x200 blue JPEG to the file the screen asked
		// the camera to fill.
		File photo = new File(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
		Bitmap b = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
		b.eraseColor(Color.BLUE);
		try (FileOutputStream out = new FileOutputStream(photo)) {
			b.compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
		// Robolectric starts no camera, so the result is delivered by hand with RESULT_OK and no
		// data; the screen has to read the photo from its own output file.
		shadowOf(user).receiveResult(camera, Activity.RESULT_OK, null);
		Intent crop = nextStarted(CutHeadActivity.class);
		assertEquals(photo.getAbsolutePath(), crop.getStringExtra("head_path"));
		CutHeadActivity cut = MtScreens.open(crop);
		cut.findViewById(R.id.tv_cut).performClick();
		// The crop screen's result code and intent are handed back to the profile screen by hand
		// in the same way.
		shadowOf(user).receiveResult(crop, shadowOf(cut).getResultCode(), shadowOf(cut).getResultIntent());
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				String head = MTSqlite.getInstance().getUser().getHeadPic();
				// A stored head picture path starting with "upload/" shows that the upload's
				// answer reached the local user.
				return head != null && head.startsWith("upload/");
			}
		});

		// name
		type(user, R.id.name, "新名字");
		user.findViewById(R.id.ok_btn).performClick();
		waitForToast(RuntimeEnvironment.getApplication().getString(R.string.update_success));
		assertEquals("新名字", MTSqlite.getInstance().getUser().getUserName());
		// Saving the name both updates the stored user and finishes the screen.
		assertTrue(user.isFinishing());
	}
}
