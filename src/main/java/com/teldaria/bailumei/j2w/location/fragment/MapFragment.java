/*
 * Shows a Baidu map that either lets the user pick a location to send as a RongIM location message
 * (type 4) or displays one store with a marker (any other type). initData starts a location
 * request; onCallback keeps a valid fix in currentLocation, writes it into the arguments bundle
 * and passes that bundle to the presenter, and updateMarker builds the chosen mode from its
 * arguments. In pick mode, dragging the map reverse-geocodes its centre into locationMessage, and
 * the confirm click hands that message to the callback kept in RongSuperContext before the
 * activity finishes.
 */
package com.teldaria.bailumei.j2w.location.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.teldaria.bailumei.j2w.location.presenter.IMapPresenter;
import com.teldaria.bailumei.j2w.location.presenter.MapPresenter;

import butterknife.InjectView;
import butterknife.OnClick;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.teldaria.bailumei.R;
import com.teldaria.bailumei.j2w.common.thirdparty.baidu.BaiduApi;
import com.teldaria.bailumei.j2w.common.thirdparty.baidu.IBaiduCallback;
import com.teldaria.bailumei.j2w.common.thirdparty.baidu.BaiduEntity;
import com.teldaria.bailumei.j2w.im.model.RongSuperContext;

import io.rong.message.LocationMessage;

import j2w.team.modules.toast.J2WToast;
import j2w.team.mvp.fragment.J2WFragment;
import j2w.team.mvp.presenter.Presenter;

import java.util.ArrayList;

@Presenter(MapPresenter.class)
public class MapFragment extends J2WFragment<IMapPresenter> implements OnGetGeoCoderResultListener, IBaiduCallback, IMapFragment {

    @InjectView(R.id.map_view)
    MapView mMapView;

    @InjectView(R.id.ll_center_point)
    RelativeLayout ll_center_point;

    @InjectView(R.id.tv_choosedAddress)
    TextView tv_choosedAddress;

    @InjectView(R.id.tv_ok)
    TextView tv_ok;

    @InjectView(R.id.iv_center_point)
    ImageView iv_center_point;

    /**
     * Cached in initMap; updateMarker and the touch listener draw on it and read its centre.
     */
    BaiduMap baiduMap;

    /**
     * Created fresh on each pick-mode updateMarker and destroyed in onDestroy; the touch listener
     * that uses it is registered only after it exists.
     */
    GeoCoder geoCoder;

    /**
     * Reused for every reverse-geocode request, with only its location changed.
     */
    ReverseGeoCodeOption reverseGeoCodeOption;

    /**
     * Last map centre read by the touch listener; onGetReverseGeoCodeResult formats and sends this
     * point, not a position taken from the result.
     */
    LatLng latLng;


    /**
     * Mode passed to updateMarker; onViewClick clears the stored RongIM callback only when it is
     * 4.
     */
    private int chooseType;

    /**
     * 当前的定位信息
     */
    private BaiduEntity currentLocation;

    private ArrayList<BitmapDescriptor> loadingIcons;

    /**
     * The bundle becomes the arguments that onCallback later writes the location into, so a
     * non-null bundle is needed by the time a fix arrives.
     */
    public static MapFragment newInstance(Bundle bundle){
        MapFragment mapFragment = new MapFragment();
        mapFragment.setArguments(bundle);
        return mapFragment;
    }

    @Override
    public int layoutId() {
        return R.layout.layout_mapfragment;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        initMap();
    }

    private void initMap() {
        // The map is fetched only once, even if initMap runs again.
        if (baiduMap == null) {
            baiduMap = mMapView.getMap();
        }
        baiduMap.setOnMapLoadedCallback(new ActionbarStringRightClickListener(this));

        BaiduApi baiduApi = new BaiduApi(getContext());
        // The answer arrives in onCallback or onError.
        baiduApi.execut(this);
    }

    @Override
    public void updateMarker(int type, double myLat, double myLng, String myAddr, double lat, double lng, String storeName, double distance) {
        /**
         * 地图初始化
         */
        BaiduMap mBaiduMap = mMapView.getMap();
        // Recorded before the null check, so onViewClick sees the mode even when the map is
        // unavailable.
        chooseType = type;
        if (mBaiduMap != null) {
            switch (type) {
                // Pick mode reads currentLocation, so it needs onCallback to have stored a fix
                // first; myAddr is shown as the starting address.
                case 4:
                    ll_center_point.setVisibility(View.VISIBLE);
                    tv_ok.setVisibility(View.VISIBLE);
                    tv_choosedAddress.setText(myAddr);
                    startCenterAnimation();
                    LatLng targetOne = new LatLng(currentLocation.lat, currentLocation.lon);
                    // Animated marker at the current fix, switching frames at period 5, 70% opaque
                    // and centred on the point.
                    OverlayOptions option2 = new MarkerOptions().position(targetOne).icons(createLoadingIcons()).period(5).alpha(0.7f).anchor(0.5f, 0.5f);
                    //在地图上添加Marker，并显示
                    baiduMap.addOverlay(option2);
                    // 初始化搜索模块，注册事件监听
                    if (geoCoder != null) {
                        // Destroying the earlier geocoder before replacing it lets repeated
                        // pick-mode calls release the previous one.
                        geoCoder.destroy();
                    }
                    geoCoder = GeoCoder.newInstance();
                    reverseGeoCodeOption = new ReverseGeoCodeOption();
                    // From here on each drag or release re-queries the address of the map centre.
                    baiduMap.setOnMapTouchListener(mapTouchListener);
                    geoCoder.setOnGetGeoCodeResultListener(this);
                    LatLng mTargetLatLng = new LatLng(currentLocation.lat, currentLocation.lon);
                    MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(mTargetLatLng).zoom(15).build());
                    // Centres on the current fix at zoom 15 without animation.
                    baiduMap.setMapStatus(mMapStatusUpdate);
                    break;
                default:
                    // Display mode: the centre pin and confirm button are hidden and a store
                    // marker is placed at lat and lng.
                    ll_center_point.setVisibility(View.GONE);
                    tv_ok.setVisibility(View.GONE);
                    // This local shadows the latLng field, so the point used by reverse geocoding
                    // is left unchanged.
                    LatLng latLng = new LatLng(lat, lng);
                    View descriptorView = View.inflate(getContext(), R.layout.layout_map_mark, null);
                    TextView tv_mark_desc = (TextView) descriptorView.findViewById(R.id.tv_address);
                    tv_mark_desc.setText(storeName);
                    // The inflated layout carrying the store name is rendered into the marker
                    // bitmap.
                    BitmapDescriptor mBitmap = BitmapDescriptorFactory.fromView(descriptorView);
                    OverlayOptions overlayOptions = new MarkerOptions().position(latLng).icon(mBitmap).animateType(MarkerOptions.MarkerAnimateType.grow).anchor(.5f, 0.20454545f);
                    baiduMap.addOverlay(overlayOptions);
                    // 构建用户绘制marker按的坐标
                    MapStatusUpdate update = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(latLng).zoom(15).build());
                    // Animates on the freshly fetched map, then sets the same status at once
                    // through the cached field.
                    mBaiduMap.animateMapStatus(update);
                    baiduMap.setMapStatus(update);
                    // Tapping the marker hands both the user's and the store's values to
                    // ExtraPageSelectListener.
                    baiduMap.setOnMarkerClickListener(new ExtraPageSelectListener(this, myLat, myLng, myAddr, lat, lng, storeName, distance));
                    break;
            }

        }
    }

    private void startCenterAnimation() {
        // Scales the centre pin from 1 to 1.3 on both axes around its horizontal middle and bottom
        // edge, so the bottom edge stays fixed while it grows.
        ScaleAnimation scaleAnimation = new ScaleAnimation(1, 1.3f, 1, 1.3f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 1);
        scaleAnimation.setDuration(1000);
        scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        // Integer.MAX_VALUE repeats in REVERSE mode make it pulse back and forth for as long as
        // the view shows it, each half lasting 1000 ms.
        scaleAnimation.setRepeatCount(Integer.MAX_VALUE);
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        iv_center_point.startAnimation(scaleAnimation);
    }

    private ArrayList<BitmapDescriptor> createLoadingIcons() {
        // Returns the cached list when it is non-empty; otherwise fills it with leida_1 to
        // leida_15 five times over, giving 75 descriptors.
        if (loadingIcons != null && loadingIcons.size() > 0) return loadingIcons;
        loadingIcons = new ArrayList<>();
        for (int i=0;i<5;i++){
        loadingIcons.add(BitmapDescriptorFactory.fromResource(R.drawable.leida_1));
        loadingIcons.add(BitmapDescriptorFactory.fromResource(R.drawable.leida_2));
        loadingIcons.add(BitmapDescriptorFactory.fromResource(R.drawable.leida_3));
        loadingIcons.add(BitmapDescriptorFactory.fromResource(R.drawable.leida_4));
        loadingIcons.add(BitmapDescriptorFactory.fromResource(R.drawable.leida_5));
        loadingIcons.add(BitmapDescriptorFactory.fromResource(R.drawable.leida_6));
        loadingIcons.add(BitmapDescriptorFactory.fromResource(R.drawable.leida_7));
        loadingIcons.add(BitmapDescriptorFactory.fromResource(R.drawable.leida_8));
        loadingIcons.add(BitmapDescriptorFactory.fromResource(R.drawable.leida_9));
        loadingIcons.add(BitmapDescriptorFactory.fromResource(R.drawable.leida_10));
        loadingIcons.add(BitmapDescriptorFactory.fromResource(R.drawable.leida_11));
        loadingIcons.add(BitmapDescriptorFactory.fromResource(R.drawable.leida_12));
        loadingIcons.add(BitmapDescriptorFactory.fromResource(R.drawable.leida_13));
        loadingIcons.add(BitmapDescriptorFactory.fromResource(R.drawable.leida_14));
        loadingIcons.add(BitmapDescriptorFactory.fromResource(R.drawable.leida_15));
        }
        return loadingIcons;
    }

    @Override
    public void onCallback(BaiduEntity locationInfo) {
        // A fix counts only when both coordinates are above zero and the city is non-empty;
        // anything else, including null, is dropped silently, e.g. a latitude of 0 fails the
        // check.
        if (locationInfo != null && locationInfo.lat > 0 && locationInfo.lon > 0) {
            if (!TextUtils.isEmpty(locationInfo.city)) {
                currentLocation = locationInfo;
                Bundle bundle = getArguments();
                bundle.putDouble("keyClat", locationInfo.lat);
                bundle.putDouble("keyClng", locationInfo.lon);
                // The street, not the full address, is stored under key_caddress.
                bundle.putString("key_caddress", locationInfo.street);
                System.out.println("==>>" + locationInfo.city + "   " + locationInfo.address + "    " + locationInfo.street);
                getPresenter().readData(bundle);
            }
        }
    }

    @Override
    public void onError() {
        J2WToast.show(getString(R.string.request_location_permission));
    }

    @Override
    public boolean fragmentState() {
        return false;
    }

    /**
     * Filled by each reverse-geocode result; if none has arrived by the confirm click, it is built
     * once from currentLocation's coordinates and street.
     */
    private LocationMessage locationMessage;
    @OnClick({R.id.iv_back, R.id.tv_ok})
    public void onViewClick(View v) {
        // Only tv_ok sends a message; iv_back falls through to the cleanup and finish below.
        switch (v.getId()) {
            case R.id.tv_ok:
                if (locationMessage == null) {
                    locationMessage = LocationMessage.obtain(currentLocation.lat,
                            currentLocation.lon,
                            currentLocation.street,
                            Uri.parse("https://www.location.example"));
                }
                RongSuperContext.getInstance().getmLastLocationCallback().onSuccess(locationMessage);
                break;
        }
        // In pick mode the stored callback is dropped after either click, whether the user
        // confirmed or went back.
        if (chooseType==4){
            RongSuperContext.getInstance().setmLastLocationCallback(null);
        }
        activityFinish();
    }


    // 拖动地图时按地图中心点反查地址
    private BaiduMap.OnMapTouchListener mapTouchListener = new BaiduMap.OnMapTouchListener() {
        @Override
        public void onTouch(MotionEvent motionEvent) {
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_MOVE:
                    latLng = baiduMap.getMapStatus().target;
                    reverseGeoCodeOption.location(latLng);
                    geoCoder.reverseGeoCode(reverseGeoCodeOption);
                    break;
                case MotionEvent.ACTION_UP:
                    latLng = baiduMap.getMapStatus().target;
                    reverseGeoCodeOption.location(latLng);
                    geoCoder.reverseGeoCode(reverseGeoCodeOption);
                    break;
            }

        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (geoCoder != null) {
            geoCoder.destroy();
            // Nulled after destroy so later null checks see no live geocoder.
            geoCoder = null;
        }
        if (mMapView != null) {
            // Forwarded so the map view releases its resources together with the fragment.
            mMapView.onDestroy();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mMapView != null) {
            mMapView.onResume();
        }
    }

    /**
     * 活动暂停的时候调用的
     */
    @Override
    public void onPause() {
        super.onPause();

        // 需要调用它的activity-->生命周期对应的方法
        if (mMapView != null) {
            mMapView.onPause();
        }
    }

    /**
     * Forward geocoding is never requested in this class, so this stays empty.
     */
    @Override
    public void onGetGeoCodeResult(GeoCodeResult result) {
    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
        String mAddress;
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {//返回的地址为空或者返回的数据有问题为经纬度
            // Falls back to text built from the latLng field rather than the result, e.g. 经度:116.4
            // 纬度:39.9.
            mAddress = "经度:" + latLng.longitude + "  纬度:" + latLng.latitude;
        } else {
            mAddress = result.getAddress();
        }
        tv_choosedAddress.setText(mAddress);
        // Builds a static map image request centred on longitude then latitude, e.g.
        // center=116.4,39.9, sized 300 by 200 at zoom 11 and signed with the app's key and mcode
        // resources.
        Uri baiduIcon = Uri.parse("http://api.map.baidu.com/staticimage/v2").buildUpon()
                .appendQueryParameter("ak", getString(R.string.baidu_key))
                .appendQueryParameter("center", latLng.longitude + "," + latLng.latitude)
                .appendQueryParameter("width", "300")
                .appendQueryParameter("height", "200")
                .appendQueryParameter("mcode", getString(R.string.baidu_mcode))
                .appendQueryParameter("zoom", "11").build();
        // Replaces the message onViewClick sends, so the latest completed lookup is what the user
        // confirms; obtain takes latitude before longitude.
        locationMessage = LocationMessage.obtain(latLng.latitude,latLng.longitude,mAddress,baiduIcon);
    }
}
