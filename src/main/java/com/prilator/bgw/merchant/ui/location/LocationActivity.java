/*
 * Lets the user pick a shop address on an AMap map: a marker stays pinned just above the map
 * centre, and each time the camera stops moving, the centre point is reverse-geocoded for its city
 * code and searched for nearby POIs, which fill the address list. Picking a list entry, or getting
 * a row back from SearchAddressActivity under its REQUEST_CODE, puts the chosen Address into the
 * launching intent as "address", sets RESULT_OK and finishes. initContent builds the views, map,
 * geocoder and a location-provider receiver; initData then reads the optional "location" extra and
 * sets up the map, so it needs the aMap that initContent obtains. The locate button moves the
 * camera to a GPS fix, which in turn sets off the centre-point searches.
 */
package com.prilator.bgw.merchant.ui.location;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.BounceInterpolator;
import android.view.animation.Interpolator;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.FragmentUtils;
import com.prilator.bgw.merchant.R;
import com.prilator.bgw.merchant.data.address.Address;
import com.prilator.bgw.merchant.ui.BaseWhiteActivity;
import com.prilator.bgw.merchant.widget.AddressResultListView;

import app.databinding.LocationActivityBinding;
import app.ui.city.CityListFragment;
import com.prilator.bgw.merchant.util.location.LatLonConverter;
import app.location.LocationHelper;
import app.location.PoiSearcher;
import app.util.ToastHelper;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class LocationActivity extends BaseWhiteActivity implements AMapLocationListener, AMap.OnCameraChangeListener
        , PoiSearch.OnPoiSearchListener, GeocodeSearch.OnGeocodeSearchListener
        , AddressResultListView.OnAddressClickListener, CityListFragment.OnCitySelectedListener {

    private LocationActivityBinding binding;

    /**
     * Passed to startActivityForResult by start, so the caller can tell this screen's result apart
     * from others.
     */
    public static final int requestCode = 0;

    /**
     * True while the city picker fragment is visible; showHidePickerFragment flips it and rotates
     * the arrow to match.
     */
    private boolean fragmentShown;

    private AMap aMap;

    private BitmapDescriptor locationIcon;

    /**
     * locationMarker marks the last GPS fix and is created on the first fix; centerMarker is
     * created on the first camera change and kept pinned near the map centre.
     */
    private Marker locationMarker;
    private Marker centerMarker;

    /**
     * Created on the first camera stop, then changed in place; the same object is handed to
     * regeocodeQuery and the POI search.
     */
    private LatLonPoint centerPoint;

    private GeocodeSearch geocodeSearch;

    private RegeocodeQuery regeocodeQuery;

    /**
     * Set from the initial address's city, from each reverse-geocode result and from the city
     * picker; it is what openSearch passes to SearchAddressActivity.
     */
    private String cityCode;

    private Address selectedAddress;

    /**
     * Never null after initData, which replaces a missing extra with an empty Address.
     */
    private Address initialAddress;

    /**
     * One list reused for every POI result; it is cleared only when a new non-empty result
     * arrives.
     */
    private List<Address> addressList;

    private BroadcastReceiver gpsReceiver;

    private Fragment searchFragment;

    private MarkerOptions markerOptions = new MarkerOptions();

    /**
     * Posted 500 ms after POI results to pin the centre marker again; onReleaseResources removes
     * any pending run.
     */
    private Runnable centerMarkerTask = this::updateCenterMarker;

    private LocationHelper gpsHelper = LocationHelper.create();

    private void showLocationMarker(LatLng latLng) {
        // Turns off the built-in my-location layer so that only this marker shows the fix; the
        // marker is created once and then just moved.
        aMap.setMyLocationEnabled(false);
        if (locationMarker == null) {
            locationMarker = aMap.addMarker(new MarkerOptions().position(latLng)
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.location_icon_rtls)));
        } else {
            locationMarker.setPosition(latLng);
        }
    }

    private void updateCenterMarker() {
        if (centerMarker != null) {
            // Pixel position is (width / 2, height / 2 - 32); on a 1080 x 1600 map view that is
            // (540, 768), the same rest position the bounce animation ends at.
            centerMarker.setPositionByPixels(binding.mapView.getWidth() / 2
                    , binding.mapView.getHeight() / 2 - 32);
        } else {
            // First call: builds the marker from the shared markerOptions with the
            // current-position icon, not draggable.
            markerOptions.icon(locationIcon).draggable(false);
            centerMarker = aMap.addMarker(markerOptions);
            centerMarker.setPositionByPixels(binding.mapView.getWidth() / 2, binding.mapView.getHeight() / 2 - 32);
        }
    }

    private void rotateArrow(boolean expand) {
        // Expanding turns clearButton from 0 to 180 degrees; collapsing turns it back from 180 to
        // 0.
        float start = expand ? 0 : 180;
        float end = expand ? 180 : 0;
        ObjectAnimator animator = ObjectAnimator.ofFloat(binding.clearButton, "rotation", start, end);
        animator.start();
    }

    private void showHidePickerFragment(View view) {
        if (!fragmentShown) {
            // searchFragment is added to R.id.container only if no CityListFragment is in the
            // manager yet, so toggling again never adds a second copy.
            Fragment fragment = FragmentUtils.findFragment(getSupportFragmentManager(), CityListFragment.class);
            if (fragment == null) {
                FragmentUtils.add(getSupportFragmentManager(), searchFragment, R.id.container);
            }
            FragmentUtils.show(searchFragment);
            fragmentShown = true;
        } else {
            fragmentShown = false;
            FragmentUtils.hide(searchFragment);
        }
        rotateArrow(fragmentShown);
    }

    private void openSearch(View view) {
        // The chosen row comes back through onActivityResult under
        // SearchAddressActivity.REQUEST_CODE.
        SearchAddressActivity.startWithTransition(this, cityCode, binding.searchInput);
    }

    private void startLocating(View view) {
        gpsHelper.startLocation(this, this);
    }

    private void completeSelection() {
        // The result is the launching intent itself, with "address" added, so any "location" extra
        // it carried is returned as well.
        setResult(RESULT_OK, getIntent().putExtra("address", selectedAddress));
        finish();
    }

    private void setupMap(UiSettings uiSettings) {
        locationIcon = BitmapDescriptorFactory.fromResource(R.drawable.ico_location_currentposition);
        uiSettings.setZoomControlsEnabled(false);
        uiSettings.setMyLocationButtonEnabled(false);
        uiSettings.setLogoPosition(2);

        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.showMyLocation(true);
        myLocationStyle.strokeColor(ContextCompat.getColor(this, R.color.colorPrimary));
        myLocationStyle.radiusFillColor(ContextCompat.getColor(this, R.color.transparent));
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.location_icon_rtls));
        myLocationStyle.myLocationType(1);
        aMap.setMyLocationStyle(myLocationStyle);

        // With no stored latitude, the my-location layer is enabled and the camera zooms to 18
        // around the device; otherwise it jumps straight to the stored coordinates at zoom 18,
        // which requires getLat and getLng to parse as doubles.
        if (initialAddress == null || TextUtils.isEmpty(initialAddress.getLat())) {
            aMap.setMyLocationEnabled(true);
            aMap.animateCamera(CameraUpdateFactory.zoomTo(18));
        } else {
            if (!TextUtils.isEmpty(initialAddress.getLat())) {
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(Double.parseDouble(initialAddress.getLat())
                        , Double.parseDouble(initialAddress.getLng())), 18));
            }
        }

        // Registered after the initial camera move is requested; each later stop sets off the
        // geocode and POI searches in onCameraChangeFinish.
        aMap.setOnCameraChangeListener(this);

    }


    private void showGpsDialog() {
        // Shown from initContent when location services are off; confirm opens the system location
        // settings, and cancel or back just closes it.
        new AlertDialog.Builder(this)
                .setMessage(R.string.open_gps)
                .setNegativeButton(getResources().getString(R.string.cancel), null)
                .setPositiveButton(getResources().getString(R.string.confirm)
                        , (dialog, which) -> {
                            dialog.dismiss();
                            LocationHelper.openLocationSettings();
                        })
                .setCancelable(true)
                .create()
                .show();
    }

    public static void start(Activity activity, Address address){
        Intent intent = new Intent(activity, LocationActivity.class);
        // The address is optional; without it the map starts at the device location.
        if (address != null) {
            intent.putExtra("location", address);
        }
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void initData() {
        // Needs binding and aMap, which initContent sets.
        initialAddress = getIntent().getParcelableExtra("location");
        if (initialAddress != null) {
            binding.confirmText.setText(initialAddress.getCity());
            // The city name from the extra doubles as the city code for search until reverse
            // geocoding replaces it.
            cityCode = initialAddress.getCity();
        } else {
            initialAddress = new Address();
        }
        addressList = new ArrayList<>();
        setupMap(aMap.getUiSettings());
    }

    @Override
    public void initContent(Bundle state) {
        super.initContent(state);
        setTitleRes(R.string.choose_shop_address);
        getSupportActionBar().setElevation(0);
        BarUtils.setStatusBarLightMode(this, true);
        // binding must be set here, before any view access below.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_location);

        searchFragment = CityListFragment.newInstance();

        binding.confirmText.setOnClickListener(this::showHidePickerFragment);

        binding.searchInput.setOnClickListener(this::openSearch);

        // The MapView lifecycle is forwarded here and in onResume, onPause, onSaveInstanceState
        // and onReleaseResources.
        binding.mapView.onCreate(state);

        // Listens for location provider changes; LocationReceiver restarts locating once location
        // services are on. It is unregistered in onReleaseResources.
        registerReceiver(gpsReceiver = new LocationReceiver()
                , new IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION));

        if (aMap == null) {
            aMap = binding.mapView.getMap();
        }

        binding.addressList.setAddressClickListener(this);

        geocodeSearch = new GeocodeSearch(this);

        geocodeSearch.setOnGeocodeSearchListener(this);

        if (!LocationHelper.isLocationServiceEnabled()) {
            showGpsDialog();
        }

        binding.backButton.setOnClickListener(this::startLocating);

    }

    @Override
    public void onReleaseResources() {
        // Also drops a pending centerMarkerTask and stops GPS updates, so nothing touches the
        // destroyed map afterwards.
        binding.mapView.onDestroy();
        binding.mapView.removeCallbacks(centerMarkerTask);
        unregisterReceiver(gpsReceiver);
        gpsHelper.stopLocation();
    }

    /**
     * 让标记在地图中心做弹跳动画
     */
    public void animateMarkerBounce(final Marker marker) {
        if (marker == null) {
            return;
        }

        final Handler handler = new Handler();
        final long start = SystemClock.uptimeMillis();
        final Interpolator interpolator = new BounceInterpolator();

        handler.removeCallbacksAndMessages(null);
        // 开始当前动画
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Progress t is elapsed / 1500 ms, fed through a BounceInterpolator; the run
                // repeats every 16 ms while the interpolated value is below 1.
                long elapsed = SystemClock.uptimeMillis() - start;
                float t = (float) elapsed / 1500;
                float interpolatedValue = interpolator.getInterpolation(t);

                // y = height / 2 + (v - 1) * 80 - 32: on a 1600 px map, v = 0 gives 688 (80 px
                // above rest) and v = 1 gives 768 (rest), so the marker drops and bounces onto the
                // centre.
                int y = (int) (binding.mapView.getHeight() / 2 + (interpolatedValue - 1.0f) * 80) - 32;
                marker.setPositionByPixels(binding.mapView.getWidth() / 2, y);
                // 不到动画结束则循环处理
                if (interpolatedValue < 1.0) {
                    handler.postDelayed(this, 16);
                } else {
                    // The final frame snaps the marker to its exact rest position.
                    marker.setPositionByPixels(binding.mapView.getWidth() / 2, binding.mapView.getHeight() / 2 - 32);
                }
            }
        });
    }

    @Override
    public void onAddressSelected(Address address) {
        selectedAddress = address;
        completeSelection();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored and the screen stays open.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == SearchAddressActivity.REQUEST_CODE) {
            selectedAddress = data.getParcelableExtra("address");
            completeSelection();
        }
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
        // Called during every camera move, so the marker stays centred while the map is dragged or
        // animated.
        updateCenterMarker();
    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        LatLng latLng = cameraPosition.target;
        if (centerPoint == null) {
            centerPoint = LatLonConverter.toLatLonPoint(latLng);
        } else {
            centerPoint.setLatitude(latLng.latitude);
            centerPoint.setLongitude(latLng.longitude);
        }
        // The pin bounces once each time the map comes to rest.
        animateMarkerBounce(centerMarker);
        if (regeocodeQuery == null) {
            // Search radius 500 with AMap coordinates; the query is built once and only its point
            // is changed afterwards.
            regeocodeQuery = new RegeocodeQuery(centerPoint, 500, GeocodeSearch.AMAP);
        } else {
            regeocodeQuery.setPoint(centerPoint);
        }
        // Both calls are asynchronous; results arrive in onRegeocodeSearched and onPoiSearched.
        geocodeSearch.getFromLocationAsyn(regeocodeQuery);
        PoiSearcher.create(this).searchNearby(centerPoint, this);
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        if (location != null) {
            // Error code 0 means success; any other code shows a failure toast and leaves the map
            // as it is.
            if (location.getErrorCode() == 0) {
                LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
                showLocationMarker(latLng);
                // This camera move ends in onCameraChangeFinish, so nearby POIs around the fix get
                // loaded.
                aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 18));
            } else {
                ToastHelper.showErrorToast("定位失败");
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.mapView.onPause();
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int i) {
        // A null result or an empty POI list hides the address list but keeps the previous entries
        // in addressList.
        ArrayList<PoiItem> poiItems = poiResult == null ? null : poiResult.getPois();
        if (poiItems != null && poiItems.size() > 0) {
            addressList.clear();
            for (PoiItem item : poiItems) {
                Address addressItem = new Address();
                addressItem.setProvince(item.getProvinceName());
                addressItem.setCity(item.getCityName());
                addressItem.setDistrict(item.getAdName());
                addressItem.setReArea(item.getTitle());
                addressItem.setSnippet(item.getSnippet());
                // The display address is province, city and district joined with no separator.
                addressItem.setMockAddress(String.format("%s%s%s", addressItem.getProvince()
                        , addressItem.getCity(), addressItem.getDistrict()));
                addressItem.setLat(String.valueOf(item.getLatLonPoint().getLatitude()));
                addressItem.setLng(String.valueOf(item.getLatLonPoint().getLongitude()));
                addressList.add(addressItem);
            }
            binding.addressList.setList(addressList);
            binding.addressList.showDelayed();
            if (addressList.size() > 0) {
                // Pins the centre marker again half a second after the list appears.
                binding.mapView.postDelayed(centerMarkerTask, 500);
            }
        } else {
            binding.addressList.hide();
        }
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
        if (regeocodeResult != null && regeocodeResult.getRegeocodeAddress() != null) {
            // Overwrites any city chosen in the picker with the code of the current map centre.
            cityCode = regeocodeResult.getRegeocodeAddress().getCityCode();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.mapView.onResume();
    }

    @Override
    public void onSaveInstanceState(@NotNull Bundle outState) {
        super.onSaveInstanceState(outState);
        binding.mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onCitySelected(String city) {
        if(initialAddress != null) {
            initialAddress.setCity(city);
        }
        this.cityCode = city;
        binding.confirmText.setText(city);
        // Goes through showHidePickerFragment, which hides the picker and turns the arrow back
        // while fragmentShown is true.
        binding.confirmText.performClick();
    }

    public class LocationReceiver extends BroadcastReceiver {
        private LocationReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // Receives every provider change but only starts locating when location services are
            // on.
            if (LocationHelper.isLocationServiceEnabled()) {
                gpsHelper.startLocation(LocationActivity.this, LocationActivity.this);
            }

        }
    }
}
