/*
 * Finds the device's position once with the AMap location client, then lists points of interest
 * within 1000 of it and lets the user pick one. On a successful fix the callback shows the POI
 * name and stores city, place name and coordinates in the MyApplication instance. It then tries to
 * store a GPS altitude and only afterwards runs the nearby search, which reads the latitude and
 * longitude fields the fix has just set. A successful search reply replaces the list; tapping a
 * row stores that place's title and coordinates and closes the screen. Tapping the search box
 * instead opens PlaceSearchActivity and closes this one.
 */
package com.draronix.xkksyxj.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.draronix.xkksyxj.BaseActivity;
import com.draronix.xkksyxj.MyApplication;
import com.draronix.xkksyxj.R;
import com.draronix.xkksyxj.databinding.ActivityPlaceSelectBinding;
import com.draronix.xkksyxj.util.StatusBarUtil;

import java.util.ArrayList;
import java.util.Locale;

public class PlaceSelectActivity extends BaseActivity {

    ActivityPlaceSelectBinding binding;
    private ImageView iv_back;
    private ArrayList<PoiItem> placeArray;
    private MyListAdapter placeAdapter;
    private String name = "", limit = "20";
    private int page = 1;
    /**
     * Coordinates of the latest successful fix; they stay 0.0 until the location callback assigns
     * them, and getPlaces centres its search bound on them.
     */
    double latitude, longitude;
    private String cityName;

    public static void start(Context context) {
        context.startActivity(new Intent(context, PlaceSelectActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPlaceSelectBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        StatusBarUtil.setImmersiveStatusBar(this, true);
        StatusBarUtil.setStatusBarColor(this, Color.TRANSPARENT);
        initView();
        // getLocation only starts an asynchronous fix, and the nearby search is launched later
        // from its callback. setListener therefore still runs while the list is empty, before any
        // holder is created.
        getLocation();
        setListener();
    }

    // 初始化布局控件
    private void initView() {
        // The back button is looked up by id rather than reached through the binding.
        iv_back = findViewById(R.id.iv_back);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Tapping the search box hands over to the keyword search screen and closes this one, so
        // leaving that screen does not come back here.
        binding.foodSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PlaceSearchActivity.start(PlaceSelectActivity.this);
                finish();
            }
        });

        // 设置列表
        binding.placeRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The list starts empty until the nearby search reply arrives.
        placeArray = new ArrayList<>();
        placeAdapter = new MyListAdapter(this, placeArray);
        binding.placeRecycler.setAdapter(placeAdapter);
        binding.placeRecycler.setItemAnimator(new DefaultItemAnimator());
    }

    //获取位置
    private void getLocation() {
        AMapLocationClient mLocationClient;
        // Any exception from creating the client is rethrown unchecked, so onCreate fails instead
        // of going on without a location.
        try {
            mLocationClient = new AMapLocationClient(this);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        AMapLocationListener mLocationListener = new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation amapLocation) {
                // A failed fix carries a non-zero error code and no position: the stored place stays.
                if (amapLocation != null && amapLocation.getErrorCode() == 0) {
                    // 获取纬度
                    // 获取经度
                    latitude = amapLocation.getLatitude();
                    longitude = amapLocation.getLongitude();
                    String name = amapLocation.getPoiName();
                    String city = amapLocation.getCity(); // 城市信息
                    // City, place name and coordinates go into the app-wide instance, the
                    // coordinates as strings, e.g. 31.23 becomes "31.23".
                    MyApplication.getInstance().setCityName(city);
                    // 定位位置
                    binding.tvPlace.setText(name);
                    // Altitude is read only after a successful fix and stored on its own; when its
                    // checks fail, the previously stored altitude stays.
                    getAltitude();
                    MyApplication.getInstance().setPlaceName(name);
                    MyApplication.getInstance().setLatitude(String.valueOf(latitude));
                    MyApplication.getInstance().setLongitude(String.valueOf(longitude));
                    // The nearby search must follow the assignments to latitude and longitude
                    // above, because getPlaces reads those fields.
                    getPlaces();
                }
            }
        };

        // With once-only location the listener gets a single fix, so the nearby list is loaded at
        // most once per screen.
        AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocationOption.setNeedAddress(true);//设置是否返回地址信息
        mLocationOption.setOnceLocation(true);//设置是否只定位一次
        mLocationOption.setSensorEnable(true);//设置是否使用传感器
        mLocationOption.setGeoLanguage(AMapLocationClientOption.GeoLanguage.ZH);
        mLocationClient.setLocationOption(mLocationOption);
        // The listener is attached before startLocation, so the fix is delivered to it.
        mLocationClient.setLocationListener(mLocationListener);
        mLocationClient.startLocation();
    }

    /**
     * 检查设备是否支持 GPS
     */
    public boolean isGpsSupported(Context context) {
        // True only when the device declares GPS hardware; this says nothing about whether GPS is
        // switched on.
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_LOCATION_GPS);
    }

    /**
     * 检查 GPS 提供者是否启用
     */
    public boolean isGpsProviderEnabled(Context context) {
        LocationManager locationManager = (LocationManager)
                context.getSystemService(Context.LOCATION_SERVICE);
        // A missing location service counts as disabled.
        return locationManager != null &&
                locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * 主要检测函数
     */
    public boolean canGetPreciseAltitude(Context context) {
        // 1. 检查设备是否支持GPS
        if (!isGpsSupported(context)) {
            // The checks run in order and the first failure returns false, so permission is
            // consulted only on devices with GPS hardware.
            return false;
        }
        // 2. 检查定位权限
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        // 3. 检查GPS是否开启
        return isGpsProviderEnabled(context);
    }

    //获取海拔
    private void getAltitude() {
        // If any precondition fails, nothing is read and the stored altitude is left as it was.
        if (canGetPreciseAltitude(this)) {
            // 设备支持，权限已授予，GPS已开启，正常获取海拔
            LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

            // 1. 检查定位权限，若未授予则直接返回，避免崩溃
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                    ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return; // 无权限时直接返回，避免调用需ACCESS_FINE_LOCATION的方法
            }
            // 使用GPS获取最后已知位置
            Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);

            // The last known GPS position can be absent; then nothing is stored.
            if (location != null) {
                // Computed only for the log line below.
                boolean hasAltitude = location.hasAltitude() && location.getAltitude() != 0;
                // 读取精度和海拔
                float accuracy = location.getAccuracy(); // 精度（米）
                double altitude = location.getAltitude(); // 海拔（米）

                // 精度检查：要求精度在10米以内（结果未使用）
                if (accuracy > 0 && accuracy < 10) {
                }
                // 保存海拔信息
                String altitudeText = altitude != 0 ? String.format(Locale.getDefault(), "%.1f米", altitude) : "海拔数据不可用";
                // An altitude of exactly 0 counts as unavailable; otherwise it is formatted to one
                // decimal in the device locale, e.g. 52.34 becomes "52.3米".
                MyApplication.getInstance().setAltitude(altitudeText);
                Log.d("GPS Check", "海拔有效: " + hasAltitude + ", 精度: " + accuracy);

            }
        }
    }

    /**
     * 获取数据列表
     */
    private void getPlaces() {
        // The keyword, category and city are all empty, so only the bound set below limits the
        // results; 20 are requested per page.
        PoiSearch.Query query = new PoiSearch.Query("", "", "");
        query.setPageSize(20);
        PoiSearch poiSearch;
        try {
            poiSearch = new PoiSearch(this, query);
        } catch (AMapException e) {
            throw new RuntimeException(e);
        }
        // The bound is a circle of radius 1000 metres centred on the fix stored in latitude and
        // longitude.
        poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(latitude, longitude), 1000));
        poiSearch.searchPOIAsyn();
        poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {

            @Override
            public void onPoiSearched(PoiResult poiResult, int rCode) {
                // Unlike the keyword screen, the reply's query string is not compared, so any
                // successful reply with a query replaces the list.
                if (rCode == AMapException.CODE_AMAP_SUCCESS && poiResult != null && poiResult.getQuery() != null) {
                    placeArray = poiResult.getPois();
                    placeAdapter.setList(placeArray);
                }
            }

            @Override
            public void onPoiItemSearched(PoiItem item, int rCode) {

            }
        });
    }

    // 设置监听器
    private void setListener() {
        // Only the title and coordinates are stored; the city set from the location fix stays.
        // Holders copy this listener when they are created, and it is set while the list is still
        // empty.
        placeAdapter.setOnItemClickListener((view, position) -> {
            MyApplication.getInstance().setPlaceName(placeArray.get(position).getTitle());
            MyApplication.getInstance().setLatitude(String.valueOf(placeArray.get(position).getLatLonPoint().getLatitude()));
            MyApplication.getInstance().setLongitude(String.valueOf(placeArray.get(position).getLatLonPoint().getLongitude()));
            finish();
        });
    }

    /**
     * Passes every result straight to the superclass; this screen handles none itself.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * 列表数据适配器类
     */
    private class MyListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Context used to inflate rows, the list being shown, and the row click listener handed to
         * each holder at creation.
         */
        private Context mContext;
        private ArrayList<PoiItem> mList;
        private OnItemClick onItemClickListener;

        public MyListAdapter(Context context, ArrayList<PoiItem> list) {
            this.mContext = context;
            this.mList = list;
        }

        /**
         * Swaps the backing list by reference and redraws every row.
         */
        public void setList(ArrayList<PoiItem> mList) {
            this.mList = mList;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Each new holder receives the listener held at this moment; a later change does not
            // reach holders already made.
            View view = LayoutInflater.from(mContext).inflate(R.layout.list_item_place, parent, false);
            return new MyViewHolder(view,onItemClickListener);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof MyViewHolder) {
                initView(((MyViewHolder) holder), mList.get(position));
            }
        }

        @Override
        public int getItemCount() {
            return mList.size();
        }
        private void setOnItemClickListener(OnItemClick onItemClickListener) {
            this.onItemClickListener = onItemClickListener;
        }

        /**
         * A null entry returns early, so the recycled row keeps its previous text.
         */
        private void initView(MyViewHolder myHolder, PoiItem bean) {
            if (bean == null) {
                return;
            }
            myHolder.title.setText(bean.getTitle());
            // Snippet and distance are joined with no separator, e.g. "Park Rd" and 350 show as
            // "Park Rd350".
            myHolder.desc.setText(bean.getSnippet() + bean.getDistance());
        }
    }


    /**
     * viewHolder
     */
    private static class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView title, desc;
        private OnItemClick onItemClick;

        /**
         * The two text views are looked up once per holder, and the holder handles clicks on the
         * whole row.
         */
        public MyViewHolder(@NonNull View itemView, OnItemClick onItemClick) {
            super(itemView);
            this.onItemClick = onItemClick;
            itemView.setOnClickListener(this);
            title = itemView.findViewById(R.id.placeTitle);
            desc = itemView.findViewById(R.id.placeDesc);
        }

        @Override
        public void onClick(View view) {
            // With no listener the tap is ignored; otherwise the holder's current layout position
            // is reported.
            if (onItemClick != null) {
                onItemClick.onItemClick(view, getLayoutPosition());
            }
        }
    }

    /**
     * Row tap callback, receiving the tapped row view and its position in the shown list.
     */
    public interface OnItemClick {
        void onItemClick(View view, int position);
    }
}
