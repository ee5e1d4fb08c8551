/*
 * Edits the profile reached from the mine tab's edit icon. The name goes through UpdateNameDialog
 * and must appear both on screen and in UserConfig. The avatar goes from the album chooser through
 * CutHeadActivity to an upload. Activity results are delivered by hand with Robolectric's shadow:
 * first the album's file URI to the profile activity, then the crop screen's own result code and
 * intent. Finally the test downloads the stored head picture path from the backend and checks that
 * it is a JPEG; native graphics mode makes Bitmap encoding produce real image bytes.
 */
package com.teldaria.bailumei.j2w.userinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.support.v4.app.DialogFragment;
import android.widget.TextView;

import com.teldaria.bailumei.BackendTest;
import com.teldaria.bailumei.R;
import com.teldaria.bailumei.j2w.login.model.UserConfig;
import com.teldaria.bailumei.j2w.userinfo.fragment.MyInformationFragment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The profile from the "mine" tab: a new name, a new avatar from the album, cropped and uploaded. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfileTest extends BackendTest {

    @Before
    public void login() throws Exception {
        Mine.login();
    }

    @After
    public void close() {
        Mine.closeAll();
    }

    @Test
    public void changesNameAndAvatarFromAlbum() throws Exception {
        final UserInfoActivity activity = Mine.open(Mine.tap(R.id.iv_user_edit));
        Mine.waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("MyInformationFragment") != null);
        final MyInformationFragment info = (MyInformationFragment) activity.getSupportFragmentManager().findFragmentByTag("MyInformationFragment");
        // Idling once the fragment is found lets its views bind before their rows are tapped.
        Mine.idle();

        // name
        info.getView().findViewById(R.id.lrl_name).performClick();
        Mine.enter(Mine.dialog(info.getFragmentManager(), "UpdateNameDialog"), "新名字");
        final TextView name = (TextView) info.getView().findViewById(R.id.tv_name);
        Mine.waitFor(() -> "新名字".equals(name.getText().toString()));
        assertEquals("新名字", UserConfig.getInstance().userName);

        // avatar: album -> crop -> upload
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "album.png");
        // A 300 by 200 solid blue PNG saved in the cache dir serves as the album picture that the
        // chooser result later points to by file URI.
        Bitmap b = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        info.getView().findViewById(R.id.lrl_header).performClick();
        DialogFragment choice = Mine.dialog(info.getFragmentManager(), "ChoiceHeaderDialog");
        choice.getDialog().findViewById(R.id.image_photo).performClick();
        Intent album = Mine.started(Activity.class);
        assertEquals(Intent.ACTION_GET_CONTENT, album.getAction());
        // Hands the album result back to the profile activity as the system chooser would,
        // carrying the saved PNG's URI as data.
        shadowOf(activity).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));

        Intent crop = Mine.started(CutHeadActivity.class);
        // The crop screen must receive the plain file path taken from that URI.
        assertEquals(picture.getAbsolutePath(), crop.getStringExtra("head_path"));
        CutHeadActivity cut = Mine.open(crop);
        cut.findViewById(R.id.actionbar_string_right).performClick();
        // The right action bar button must finish the crop screen; its result code and intent are
        // then forwarded to the profile activity.
        assertTrue(cut.isFinishing());
        shadowOf(activity).receiveResult(crop, shadowOf(cut).getResultCode(), shadowOf(cut).getResultIntent());

        // headPic only takes the upload/ prefix once the upload reply has been stored in
        // UserConfig.
        Mine.waitFor(() -> UserConfig.getInstance().headPic.startsWith("upload/"));
        // the stand-in keeps the upload and serves it back as the picture
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + UserConfig.getInstance().headPic).openConnection();
        assertEquals(200, c.getResponseCode());
        assertEquals("image/jpeg", c.getContentType());
        ByteArrayOutputStream got = new ByteArrayOutputStream();
        try (InputStream in = c.getInputStream()) {
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) {
                got.write(buf, 0, n);
            }
        }
        byte[] jpeg = got.toByteArray();
        // Bytes are masked with 0xff because Java bytes are signed; FF D8 is the JPEG start
        // marker, so what comes back is a JPEG and not the PNG that was picked.
        assertTrue(jpeg.length > 100 && (jpeg[0] & 0xff) == 0xFF && (jpeg[1] & 0xff) == 0xD8);
    }
}
