/*
 * A form for adding an address after a place has been chosen on a map. getInstance stores the
 * chosen PoiInfo as JSON in the arguments, and initData hands those arguments to the presenter.
 * setAddressInfo fills the street field from a place and remembers its coordinates. onClick either
 * returns to the previous screen so the street can be chosen again, or checks both text fields and
 * submits the combined text with the stored latitude and longitude.
 */
package com.teldaria.bailumei.j2w.userinfo.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;

import com.baidu.mapapi.search.core.PoiInfo;
import com.google.gson.Gson;
import com.teldaria.bailumei.R;
import com.teldaria.bailumei.j2w.common.utils.MTStringUtils;
import com.teldaria.bailumei.j2w.userinfo.presenter.AddAddressPresenter;
import com.teldaria.bailumei.j2w.userinfo.presenter.IAddAddressPresenter;

import j2w.team.common.log.L;
import j2w.team.common.utils.KeyboardUtils;
import j2w.team.modules.toast.J2WToast;
import j2w.team.mvp.fragment.J2WFragment;
import j2w.team.mvp.presenter.Presenter;

import org.apache.commons.lang.StringUtils;

@Presenter(AddAddressPresenter.class)
public class AddAddressFragment extends J2WFragment<IAddAddressPresenter> implements IAddAddressFragment
{

    @InjectView(R.id.street)
    EditText street;

    @InjectView(R.id.address)
    EditText address;

    @InjectView(R.id.ok_btn)
    Button okBtn;

    /**
     * Coordinates of the chosen place. They stay 0.0 if no place with a location has been set, and
     * 0.0 is what gets submitted in that case.
     */
    private double lat;
    private double lon;

    public static AddAddressFragment getInstance(PoiInfo baiduAddress) {
        AddAddressFragment addAddressFragment = new AddAddressFragment();
        // A null place leaves the fragment without arguments, so initData passes null to
        // loadArguments.
        if (baiduAddress != null) {
            Bundle args = new Bundle();
            Gson gson = new Gson();
            String address = gson.toJson(baiduAddress);
            // Stored as JSON under the key "onChoiceBaiduAddress"; any reader must use the same
            // key and turn the JSON back into a PoiInfo.
            args.putString("onChoiceBaiduAddress", address);
            addAddressFragment.setArguments(args);
        }
        return addAddressFragment;
    }

    @Override
    public int layoutId() {
        return R.layout.new_fragment_add_address;
    }

    @Override
    public void onActionBar() {
        super.onActionBar();
        setActivityTitle(getString(R.string.new_address));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        showContent();
        Bundle bundle = getArguments();
        getPresenter().loadArguments(bundle);
    }

    @OnClick({ R.id.street, R.id.ok_btn })
    @Override
    public void onClick(View v) {
        switch (v.getId())
        {
        // 返回上一页重新选择街道
            case R.id.street:
                // The keyboard is hidden before the back stack is popped so it does not stay open
                // over the previous screen.
                KeyboardUtils.hideSoftInput(getActivity());
                getFragmentManager().popBackStack();
                break;
            case R.id.ok_btn:
                // The checks run in order: empty street, empty house number, then emoji in the
                // house number. Only the first failing check shows a message, and nothing is
                // submitted unless all three pass.
                if (StringUtils.isEmpty(street.getText().toString())) {
                    Toast.makeText(getActivity(), "位置为空，请填写位置信息", Toast.LENGTH_SHORT).show();
                }
                else if (StringUtils.isEmpty(address.getText().toString())) {
                    Toast.makeText(getActivity(), "门牌号或单元号为空，请填写门牌号或单元号", Toast.LENGTH_SHORT).show();
                }
                else if (!MTStringUtils.stringFilterEmoji(address.getText().toString())) {
                    J2WToast.show("不支持输入表情符号");
                    // Returning here exits onClick early; the other branches reach break, with the
                    // same effect.
                    return;
                }
                else {
                    L.i("添加接口传值lat:" + lat);
                    L.i("添加接口传值lng:" + lon);
                    L.i("添加接口传值address:" + street.getText().toString() + address.getText());
                    // The text sent is the street, one space, then the house number. For example,
                    // street "Main St" and address "12" give "Main St 12".
                    getPresenter().submitData(
                        street.getText().toString() + " "
                            + (address.getText() == null ? "" : address.getText().toString()), lat,
                        lon);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void setAddressInfo(PoiInfo baiduAddress) {
        if (baiduAddress != null) {

            // The street field shows the block followed by the name when both exist, or whichever
            // of the two is non-null.
            String address = baiduAddress.name;
            String block = baiduAddress.address;
            // If the place has no location, the previously stored coordinates are kept.
            if (baiduAddress.location != null) {
                lat = baiduAddress.location.latitude;
                lon = baiduAddress.location.longitude;

            }
            // Example: block "Haidian" and name "Tower A" give "Haidian Tower A". When both are
            // null, the field is left as it was.
            if (address != null && block != null) {
                street.setText(block + " " + address);
            }
            else if (address == null && block != null) {
                street.setText(block);
            }
            else if (address != null && block == null) {
                street.setText(address);
            }
        }
    }

}
