/*
 * Shows a two-option dialog for choosing where a profile picture comes from, and reports the
 * choice on the event bus rather than through a listener. build inflates the option layout and
 * sends taps on both option views to onClick. onClick dismisses the dialog, then posts a
 * SetupEvent.OnClickChoicePicture whose type tells subscribers which view was tapped.
 */
package com.teldaria.bailumei.j2w.userinfo.dialog;

import android.view.LayoutInflater;
import android.view.View;

import com.teldaria.bailumei.R;
import com.teldaria.bailumei.j2w.common.event.SetupEvent;

import j2w.team.common.log.L;
import j2w.team.modules.dialog.provided.SimpleDialogFragment;
import j2w.team.mvp.presenter.J2WHelper;

/**
 * 
 * <p>
 * 上传头像dialog
 * 
 */
public class ChoiceHeaderDialog extends SimpleDialogFragment implements View.OnClickListener
{

    public static ChoiceHeaderDialog getInstance() {
        ChoiceHeaderDialog userDailog = new ChoiceHeaderDialog();
        return userDailog;
    }

    @Override
    public int getJ2WStyle() {
        return R.style.dialog;
    }

    @Override
    protected Builder build(Builder builder) {
        // The layout is inflated with a null parent, so its root layout params take effect only
        // once builder.setView attaches it.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.new_image_option, null);
        view.findViewById(R.id.image_camera).setOnClickListener(this);
        view.findViewById(R.id.image_photo).setOnClickListener(this);
        builder.setView(view);
        return builder;
    }

    @Override
    public void onClick(View v) {
        // The camera view posts type 0 and the photo view posts type 1; any other id does nothing.
        // dismissAllowingStateLoss is used so dismissal does not throw if the host has already
        // saved its state.
        switch (v.getId()) {
            case R.id.image_camera:
                L.e("点击拍照");
                dismissAllowingStateLoss();
                SetupEvent.OnClickChoicePicture event1 = new SetupEvent.OnClickChoicePicture();
                event1.type = 0;
                J2WHelper.eventPost(event1);
                break;
            case R.id.image_photo:
                L.e("点击从相册中获取");
                dismissAllowingStateLoss();
                SetupEvent.OnClickChoicePicture event2 = new SetupEvent.OnClickChoicePicture();
                event2.type = 1;
                J2WHelper.eventPost(event2);
                break;
            default:
                break;
        }

    }
}
