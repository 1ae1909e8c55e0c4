/*
 * Shows a captured photo under a draggable watermark card, lets the user toggle and edit the
 * card's fields in a bottom dialog, and saves the photo and card together to the
 * Pictures/CamScanner gallery folder. The "type" extra picks one of four card layouts: types 1 and
 * 3 show logo, time, date, weather, place, coordinates and altitude, while types 2 and 4 show work
 * area, description and director. Field values are read from the MyApplication singleton, and
 * edited work fields are written back to it. Picking a place runs PlaceSelectActivity through the
 * static launcher, whose callback refreshes the card; picking a logo goes through ImagePicker with
 * request code 101 and comes back through onActivityResult.
 */
package com.draronix.xkksyxj.activity;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.weather.LocalWeatherForecastResult;
import com.amap.api.services.weather.LocalWeatherLive;
import com.amap.api.services.weather.LocalWeatherLiveResult;
import com.amap.api.services.weather.WeatherSearch;
import com.amap.api.services.weather.WeatherSearchQuery;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.draronix.xkksyxj.MyApplication;
import com.draronix.xkksyxj.R;
import com.draronix.xkksyxj.adUtil.Utils;
import com.draronix.xkksyxj.custom.MyToast;
import com.draronix.xkksyxj.databinding.ActivityPhotoEditBinding;
import com.draronix.xkksyxj.databinding.DialogMaterialEditBinding;
import com.draronix.xkksyxj.dialog.Dialog_Material_Edit;
import com.draronix.xkksyxj.dialog.PermissionDialog;
import com.draronix.xkksyxj.util.Constant;
import com.draronix.xkksyxj.util.StatusBarUtil;
import com.lcw.library.imagepicker.ImagePicker;
import com.luck.picture.lib.utils.ToastUtils;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class PhotoEditActivity extends AppCompatActivity {

    /**
     * Layout binding; its rootView is registered with MyApplication in onCreate and removed again
     * in onDestroy.
     */
    ActivityPhotoEditBinding binding;
    Activity activity;
    /**
     * Card style taken from the intent, 1 when the extra is missing; only 1 to 4 select a layout,
     * and 1/3 and 2/4 share all handling below.
     */
    private int type;
    TTFeedAd mTTFeedAd;
    /**
     * Location-style card views, assigned only for types 1 and 3; every handler that touches them
     * (initEditDialog1, getWeather, the logo result) is reached only for those types.
     */
    private ImageView ivLogo;
    private TextView tvTime, tvDate, tvWeather, tvLocation, tvLatLong, tvAltitude;
    /**
     * Work-style card views, assigned only for types 2 and 4, and used only by initEditDialog2 and
     * the place-result branches for those types.
     */
    private TextView tvPlace, tvContent, tvDirector;
    private LinearLayout layoutArea, layoutDesc, layoutDirector;
    /**
     * The dialog and its builder are created once in initEditDialog; each showing reconfigures the
     * same binding instead of building a new dialog.
     */
    Dialog_Material_Edit materialEditDialog;
    Dialog_Material_Edit.Builder builder;
    private DialogMaterialEditBinding materialEditBinding;
    private PermissionDialog permissionDialog;
    /**
     * The card inflated by addWatermarkToMain; as a child of photoEditorView it is drawn into the
     * saved bitmap.
     */
    View watermarkView;
    /**
     * Opens the editor with the given card style, passed as the "type" extra that onCreate reads.
     */
    public static void start(Context context, int type) {
        Intent intent = new Intent(context, PhotoEditActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }
    /**
     * Static, so it holds the launcher of whichever instance ran onCreate last; clickPlace and
     * getPermissions launch PlaceSelectActivity through it.
     */
    public static ActivityResultLauncher launcher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_photo_edit);
        StatusBarUtil.setImmersiveStatusBar(this,true);
        StatusBarUtil.setStatusBarColor(this, Color.TRANSPARENT);
        // Registers this activity and its root view in MyApplication's lists; onDestroy removes
        // the same two entries, so the two calls stay paired.
        MyApplication.getInstance().getSurviveActivityList().add(this);
        MyApplication.getInstance().getSurviveRootViewList().add(binding.rootView);
        activity = this;
        type = getIntent().getIntExtra("type", 1);
        // initView runs before the dialog is built, which works because the card's touch handler
        // reaches materialEditDialog only on a tap, delivered after onCreate has finished.
        initView();
        initDialog();
        initEditDialog();
        // AndroidX requires registration before the activity is started, so this stays in
        // onCreate. The callback runs for any result code and reads whatever place MyApplication
        // holds when the picker returns.
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        // The dialog's location fields are refreshed for every type, although only
                        // the location-style dialog layout shows them.
                        materialEditBinding.tvPlace.setText(MyApplication.getInstance().getPlaceName());
                        materialEditBinding.tvLatLong.setText(MyApplication.getInstance().getLongitude() + "，" + MyApplication.getInstance().getLatitude());
                        materialEditBinding.tvAltitude.setText(MyApplication.getInstance().getAltitude());
                        // Types 1 and 3 share one card field set and 2 and 4 the other, so each
                        // pair takes identical branches.
                        if (type == 1) {
                            // A new place may mean a new city, so weather is queried again; the
                            // answer lands later through getWeather's listener.
                            getWeather(MyApplication.getInstance().getCityName());
                            tvLocation.setText(MyApplication.getInstance().getPlaceName());
                            tvLatLong.setText(MyApplication.getInstance().getLongitude() + "，" + MyApplication.getInstance().getLatitude());
                            tvAltitude.setText(MyApplication.getInstance().getAltitude());
                        } else if (type == 2) {
                            tvPlace.setText(MyApplication.getInstance().getPlaceName());
                        } else if (type == 3) {
                            getWeather(MyApplication.getInstance().getCityName());
                            tvLocation.setText(MyApplication.getInstance().getPlaceName());
                            tvLatLong.setText(MyApplication.getInstance().getLongitude() + "，" + MyApplication.getInstance().getLatitude());
                            tvAltitude.setText(MyApplication.getInstance().getAltitude());
                        } else if (type == 4) {
                            tvPlace.setText(MyApplication.getInstance().getPlaceName());
                        }
                    }
                });

    }

    private void initView() {
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Shows the shared bitmap from Constant when one is set; otherwise cameraView keeps
        // whatever its layout gives it.
        if (Constant.original != null){
            binding.cameraView.setImageBitmap(Constant.original);
        }
        binding.tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Draws photoEditorView, which holds both the photo and the card, so the saved
                // image carries the watermark at its dragged position.
                Bitmap bitmap = saveViewAsBitmap(binding.photoEditorView);
                saveImageToGallery(PhotoEditActivity.this, bitmap);
            }
        });
        addWatermarkToMain(type);
    }

    /**
     * Created once and reused by clickPlace and by both permission callbacks.
     */
    private void initDialog(){
        if (permissionDialog == null) {
            permissionDialog = new PermissionDialog(this);
        }
    }
    /**
     * Renders any view into a new bitmap at its laid-out size, or at its measured size if it has
     * none yet; returns null when even measuring yields no area.
     */
    public static Bitmap saveViewAsBitmap(View view) {
        int width = view.getWidth();
        int height = view.getHeight();

        if (width <= 0 || height <= 0) {

            // Size 0 in UNSPECIFIED mode sets no limit, so measure reports the size the view asks
            // for by itself.
            int desiredWidth = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            int desiredHeight = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);

            view.measure(desiredWidth, desiredHeight);
            width = view.getMeasuredWidth();
            height = view.getMeasuredHeight();
        }

        // Check for valid dimensions
        if (width <= 0 || height <= 0) {
            return null;
        }

        // Create a bitmap with the desired dimensions
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

        // Create a canvas and draw the view onto the bitmap
        Canvas canvas = new Canvas(bitmap);

        // Keep the current bounds if the view has already been laid out
        if (view.getRight() > 0 && view.getBottom() > 0) {
            // Laying out again at the current bounds keeps the view where it is on screen while
            // drawing.
            view.layout(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
            view.draw(canvas);
        } else {
            // Not laid out yet: lay it out at the measured size before drawing
            view.layout(0, 0, width, height);
            view.draw(canvas);
        }

        return bitmap;
    }

    /**
     * Inflates the card for the given type into photoEditorView, fills it from MyApplication and
     * the clock, and makes it draggable, with a short tap opening the edit dialog.
     */
    private void addWatermarkToMain(int type) {
        if (type == 1) {
            // Passing the parent with attachToRoot false lets the parent's layout params apply,
            // while the card is added only once at the end, after its listener is set.
            watermarkView = LayoutInflater.from(this).inflate(R.layout.watermark_item_1, binding.photoEditorView, false);
            ivLogo = watermarkView.findViewById(R.id.ivLogo);
            tvTime = watermarkView.findViewById(R.id.tvTime);
            tvDate = watermarkView.findViewById(R.id.tvDate);
            tvWeather = watermarkView.findViewById(R.id.tvWeather);
            tvLocation = watermarkView.findViewById(R.id.tvLocation);
            tvLatLong = watermarkView.findViewById(R.id.tvLatLong);
            tvAltitude = watermarkView.findViewById(R.id.tvAltitude);
            // An empty logo URL shows the add-logo placeholder; otherwise Glide loads the URL into
            // ivLogo asynchronously.
            if (MyApplication.getInstance().getLogoUrl().isEmpty()){
                ivLogo.setImageResource(R.mipmap.img_add_logo);
            }else {
                Glide.with(this).load(MyApplication.getInstance().getLogoUrl()).into(ivLogo);
            }
            // Each formatter reads the clock separately; HH:mm is 24-hour time, so 9:05 in the
            // evening shows as 21:05.
            String currentDate = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
            String currentTime = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date());
            tvTime.setText(currentTime);
            tvDate.setText(currentDate);
            tvWeather.setText(MyApplication.getInstance().getWeather());
            tvLocation.setText(MyApplication.getInstance().getPlaceName());
            // Longitude comes first, joined by an ASCII comma; the dialog uses a full-width comma
            // for the same pair.
            tvLatLong.setText(MyApplication.getInstance().getLongitude() + "," + MyApplication.getInstance().getLatitude());
            tvAltitude.setText(MyApplication.getInstance().getAltitude());
        } else if (type == 2) {
            watermarkView = LayoutInflater.from(this).inflate(R.layout.watermark_item_2, binding.photoEditorView, false);
            tvPlace = watermarkView.findViewById(R.id.tvPlace);
            tvContent = watermarkView.findViewById(R.id.tvContent);
            tvDirector = watermarkView.findViewById(R.id.tvDirector);
            layoutArea = watermarkView.findViewById(R.id.layoutArea);
            layoutDesc = watermarkView.findViewById(R.id.layoutDesc);
            layoutDirector = watermarkView.findViewById(R.id.layoutDirector);
            // Filled from the same MyApplication fields that initEditDialog2 writes back when the
            // user commits an edit.
            tvPlace.setText(MyApplication.getInstance().getWorkArea());
            tvContent.setText(MyApplication.getInstance().getWorkDesc());
            tvDirector.setText(MyApplication.getInstance().getWorkDirector());
        } else if (type == 3) {
            // Same wiring as type 1, only with a different layout file.
            watermarkView = LayoutInflater.from(this).inflate(R.layout.watermark_item_3, binding.photoEditorView, false);
            ivLogo = watermarkView.findViewById(R.id.ivLogo);
            tvTime = watermarkView.findViewById(R.id.tvTime);
            tvDate = watermarkView.findViewById(R.id.tvDate);
            tvWeather = watermarkView.findViewById(R.id.tvWeather);
            tvLocation = watermarkView.findViewById(R.id.tvLocation);
            tvLatLong = watermarkView.findViewById(R.id.tvLatLong);
            tvAltitude = watermarkView.findViewById(R.id.tvAltitude);
            if (MyApplication.getInstance().getLogoUrl().isEmpty()){
                ivLogo.setImageResource(R.mipmap.img_add_logo);
            }else {
                Glide.with(this).load(MyApplication.getInstance().getLogoUrl()).into(ivLogo);
            }
            String currentDate = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
            String currentTime = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date());
            tvTime.setText(currentTime);
            tvDate.setText(currentDate);
            tvWeather.setText(MyApplication.getInstance().getWeather());
            tvLocation.setText(MyApplication.getInstance().getPlaceName());
            tvLatLong.setText(MyApplication.getInstance().getLongitude() + "," + MyApplication.getInstance().getLatitude());
            tvAltitude.setText(MyApplication.getInstance().getAltitude());
        } else if (type == 4) {
            watermarkView = LayoutInflater.from(this).inflate(R.layout.watermark_item_4, binding.photoEditorView, false);
            tvPlace = watermarkView.findViewById(R.id.tvPlace);
            tvContent = watermarkView.findViewById(R.id.tvContent);
            tvDirector = watermarkView.findViewById(R.id.tvDirector);
            layoutArea = watermarkView.findViewById(R.id.layoutArea);
            layoutDesc = watermarkView.findViewById(R.id.layoutDesc);
            layoutDirector = watermarkView.findViewById(R.id.layoutDirector);
            tvPlace.setText(MyApplication.getInstance().getWorkArea());
            tvContent.setText(MyApplication.getInstance().getWorkDesc());
            tvDirector.setText(MyApplication.getInstance().getWorkDirector());
        }

        // 拖拽水印
        watermarkView.setOnTouchListener(new View.OnTouchListener() {
            private float dX, dY;
            private long startTime;

            @Override
            public boolean onTouch(View view, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        startTime = System.currentTimeMillis();
                        // Stores the offset between the card's position and the finger's screen
                        // point so the card follows without jumping: card x 100 and finger rawX
                        // 300 give dX −200, and a later rawX of 350 gives newX 150.
                        dX = view.getX() - event.getRawX();
                        dY = view.getY() - event.getRawY();
                        return true;

                    case MotionEvent.ACTION_MOVE:
                        float newX = event.getRawX() + dX;
                        float newY = event.getRawY() + dY;
                        // Each axis is checked on its own, so a move past an edge stops only that
                        // axis. The limit is display size minus card size: a 1080-wide display and
                        // a 400-wide card allow x from 0 to 680.
                        if (newX >= 0 && newX <= getWindowManager().getDefaultDisplay().getWidth() - view.getWidth()) {
                            view.setX(newX);
                        }
                        if (newY >= 0 && newY <= getWindowManager().getDefaultDisplay().getHeight() - view.getHeight()) {
                            view.setY(newY);
                        }
                        return true;

                    case MotionEvent.ACTION_UP:
                        long duration = System.currentTimeMillis() - startTime;
                        // Only the time since ACTION_DOWN is checked, not the distance moved:
                        // anything released within 200 ms counts as a tap and opens the edit
                        // dialog.
                        if (duration < 200) {
                            showWatermarkEditDialog(type);
                        }
                        return true;
                    default:
                        // Other actions, such as cancel, are not consumed.
                        return false;
                }

            }
        });
        // Added last, so the card is in place with its touch listener already set.
        binding.photoEditorView.addView(watermarkView);
    }

    /**
     * Builds the one edit dialog used for the activity's lifetime; with setCancelable(false), back
     * and outside touches don't close it, so only the cancel callback dismisses it.
     */
    private void initEditDialog() {
        builder = new Dialog_Material_Edit.Builder(this);
        materialEditDialog = builder.create();
        materialEditDialog.setCancelable(false);
        // Kept so both init methods and the result callbacks can write into the dialog's views.
        materialEditBinding = builder.getBinding();
    }

    /**
     * Each tap re-runs the matching init method, so the dialog's texts are re-read from
     * MyApplication and the clock every time it opens.
     */
    private void showWatermarkEditDialog(int type) {
        if (type == 1) {
            initEditDialog1();
        } else if (type == 2) {
            initEditDialog2();
        } else if (type == 3) {
            initEditDialog1();
        } else if (type == 4) {
            initEditDialog2();
        }
        // The dialog's window is anchored to the bottom of the screen with the bottom-in animation
        // style.
        materialEditDialog.getWindow().setGravity(Gravity.BOTTOM);
        materialEditDialog.getWindow().setWindowAnimations(R.style.DialogBottomOnAnimation);
        // Only clickPlace and cancel do anything; the other callbacks are empty.
        builder.setDialogClick(new Dialog_Material_Edit.Builder.DialogClick() {
            @Override
            public void clickLogo() {

            }

            @Override
            public void clickTime() {
            }

            @Override
            public void clickDate() {

            }

            @Override
            public void clickPlace() {
                // Both coarse and fine location must be held to open the place picker; if either
                // is missing, the explanation dialog is shown and a request is made.
                if (Utils.checkPermission(PhotoEditActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION)
                        && Utils.checkPermission(PhotoEditActivity.this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                    Intent intent = new Intent(PhotoEditActivity.this, PlaceSelectActivity.class);
                    launcher.launch(intent);
                } else {
                    permissionDialog.show();
                    permissionDialog.setData("手机定位权限", "使用定位权限获得更完整的服务");
                    getPermissions();
                }
            }

            @Override
            public void clickLatLong() {

            }

            @Override
            public void clickAltitude() {

            }

            @Override
            public void cancel() {
                materialEditDialog.dismiss();
            }
        });
        materialEditDialog.show();
    }
    /**
     * Requests both location permissions; on a full grant it closes the explanation dialog and
     * opens the place picker through the static launcher.
     */
    public void getPermissions() {
        XXPermissions.with(this)
                .permission(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean allGranted) {
                        if (permissionDialog != null) {
                            permissionDialog.dismiss();
                        }
                        // With allGranted false only part of the set was granted, so the picker is
                        // not opened and a toast reports failure.
                        if (allGranted) {
                            Intent intent = new Intent(PhotoEditActivity.this, PlaceSelectActivity.class);
                            launcher.launch(intent);
                        } else {
                            ToastUtils.showToast(PhotoEditActivity.this, "权限申请失败");
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // Denial just closes the explanation dialog without any message.
                        permissionDialog.dismiss();
                    }
                });
    }
    /**
     * Asynchronous live-weather query. The result is written to the watermark's and the dialog's
     * tvWeather as weather, a space, then temperature. It is not stored in MyApplication. If the
     * WeatherSearch constructor throws, the error is only logged and no query is sent.
     */
    private void getWeather(String city) {
        // WEATHER_TYPE_LIVE asks for current conditions only, which is why only
        // onWeatherLiveSearched has a body.
        WeatherSearchQuery mquery = new WeatherSearchQuery(city, WeatherSearchQuery.WEATHER_TYPE_LIVE);
        WeatherSearch mweathersearch = null;
        try {
            mweathersearch = new WeatherSearch(this);
            mweathersearch.setOnWeatherSearchListener(new WeatherSearch.OnWeatherSearchListener() {
                @Override
                public void onWeatherLiveSearched(LocalWeatherLiveResult weatherLiveResult, int rCode) {
                    // Any result code other than success is shown raw in a toast.
                    if (rCode == AMapException.CODE_AMAP_SUCCESS) {
                        if (weatherLiveResult != null && weatherLiveResult.getLiveResult() != null) {
                            LocalWeatherLive liveWeather = weatherLiveResult.getLiveResult();
                            // Weather and temperature are joined with a single space in both
                            // places.
                            tvWeather.setText(liveWeather.getWeather() + " " + liveWeather.getTemperature());
                            materialEditBinding.tvWeather.setText(liveWeather.getWeather() + " " + liveWeather.getTemperature());
                        } else {
                            MyToast.show(PhotoEditActivity.this, "天气查询失败");
                        }
                    } else {
                        MyToast.show(PhotoEditActivity.this, "错误码：" + rCode);
                    }
                }

                @Override
                public void onWeatherForecastSearched(LocalWeatherForecastResult weatherForecastResult, int rCode) {

                }
            });
            mweathersearch.setQuery(mquery);
            mweathersearch.searchWeatherAsyn(); //异步搜索
        } catch (AMapException e) {
            e.printStackTrace();
        }
    }
    /**
     * Configures the dialog for location-style cards: it shows the location section, fills it from
     * MyApplication and the clock, and binds each switch to one card view.
     */
    private void initEditDialog1() {
        materialEditBinding.layoutLoc.setVisibility(View.VISIBLE);
        materialEditBinding.layoutWork.setVisibility(View.GONE);
        // Request code 101 is the value onActivityResult filters on to receive the chosen logo.
        materialEditBinding.ivLogo.setOnClickListener(v -> {
            ImagePicker.getInstance()
                    .showCamera(false)
                    .showVideo(false)
                    .filterGif(false)
                    .setTitle("选择图片")
                    .start(PhotoEditActivity.this, 101);
        });
        // This time and date go only into the dialog; the card keeps the values addWatermarkToMain
        // set when it was inflated.
        String currentDate = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
        String currentTime = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date());
        materialEditBinding.tvPlace.setText(MyApplication.getInstance().getPlaceName());
        materialEditBinding.tvTime.setText(currentTime);
        materialEditBinding.tvDate.setText(currentDate);
        materialEditBinding.tvLatLong.setText(MyApplication.getInstance().getLongitude() + "，" + MyApplication.getInstance().getLatitude());
        materialEditBinding.tvAltitude.setText(MyApplication.getInstance().getAltitude());
        materialEditBinding.tvWeather.setText(MyApplication.getInstance().getWeather());
        // Each switch shows or hides one card view; GONE also removes that view's space, so the
        // remaining rows close up.
        materialEditBinding.switchLogo.setmOnCheckedChangeListener(isChecked -> {
            if (isChecked) {
                ivLogo.setVisibility(View.VISIBLE);
            } else {
                ivLogo.setVisibility(View.GONE);
            }
        });
        materialEditBinding.switchTime.setmOnCheckedChangeListener(isChecked -> {
            if (isChecked) {
                tvTime.setVisibility(View.VISIBLE);
            } else {
                tvTime.setVisibility(View.GONE);
            }
        });
        materialEditBinding.switchDate.setmOnCheckedChangeListener(isChecked -> {
            if (isChecked) {
                tvDate.setVisibility(View.VISIBLE);
            } else {
                tvDate.setVisibility(View.GONE);
            }
        });
        materialEditBinding.switchPlace.setmOnCheckedChangeListener(isChecked -> {
            if (isChecked) {
                tvLocation.setVisibility(View.VISIBLE);
            } else {
                tvLocation.setVisibility(View.GONE);
            }
        });
        materialEditBinding.switchLatLong.setmOnCheckedChangeListener(isChecked -> {
            if (isChecked) {
                tvLatLong.setVisibility(View.VISIBLE);
            } else {
                tvLatLong.setVisibility(View.GONE);
            }
        });
        materialEditBinding.switchWeather.setmOnCheckedChangeListener(isChecked -> {
            if (isChecked) {
                tvWeather.setVisibility(View.VISIBLE);
            } else {
                tvWeather.setVisibility(View.GONE);
            }
        });
        materialEditBinding.switchAltitude.setmOnCheckedChangeListener(isChecked -> {
            if (isChecked) {
                tvAltitude.setVisibility(View.VISIBLE);
            } else {
                tvAltitude.setVisibility(View.GONE);
            }
        });
    }
    /**
     * Configures the dialog for work-style cards: it shows the work section with the stored values
     * and commits each field to both the card and MyApplication when the keyboard action fires.
     */
    private void initEditDialog2() {
        materialEditBinding.layoutLoc.setVisibility(View.GONE);
        materialEditBinding.layoutWork.setVisibility(View.VISIBLE);
        materialEditBinding.tvWorkArea.setText(MyApplication.getInstance().getWorkArea());
        materialEditBinding.tvWorkDesc.setText(MyApplication.getInstance().getWorkDesc());
        materialEditBinding.tvDirector.setText(MyApplication.getInstance().getWorkDirector());
        // The Done action or an Enter key commits; event is null for plain keyboard actions, hence
        // the null check before reading the key code.
        materialEditBinding.tvWorkArea.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE ||
                    (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                String input = materialEditBinding.tvWorkArea.getText().toString().trim();
                // Input that trims to empty, such as "   ", changes neither the card nor the
                // stored value, but the action is still consumed and the keyboard stays open.
                if (!TextUtils.isEmpty(input)) {
                    tvPlace.setText(input);
                    // Stored in MyApplication, so the next dialog opening and any later work-style
                    // card start with this value.
                    MyApplication.getInstance().setWorkArea(input);
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(materialEditBinding.tvWorkArea.getWindowToken(), 0);
                }
                return true;
            }
            return false;
        });
        materialEditBinding.tvWorkDesc.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE ||
                    (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                String input = materialEditBinding.tvWorkDesc.getText().toString().trim();
                if (!TextUtils.isEmpty(input)) {
                    tvContent.setText(input);
                    MyApplication.getInstance().setWorkDesc(input);
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(materialEditBinding.tvWorkDesc.getWindowToken(), 0);
                }
                return true;
            }
            return false;
        });
        materialEditBinding.tvDirector.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE ||
                    (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                String input = materialEditBinding.tvDirector.getText().toString().trim();
                if (!TextUtils.isEmpty(input)) {
                    tvDirector.setText(input);
                    MyApplication.getInstance().setWorkDirector(input);
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(materialEditBinding.tvDirector.getWindowToken(), 0);
                }
                return true;
            }
            return false;
        });
        // These switches hide whole row layouts rather than single text views.
        materialEditBinding.switchWorkArea.setmOnCheckedChangeListener(isChecked -> {
            if (isChecked) {
                layoutArea.setVisibility(View.VISIBLE);
            } else {
                layoutArea.setVisibility(View.GONE);
            }
        });
        materialEditBinding.switchWorkDesc.setmOnCheckedChangeListener(isChecked -> {
            if (isChecked) {
                layoutDesc.setVisibility(View.VISIBLE);
            } else {
                layoutDesc.setVisibility(View.GONE);
            }
        });
        materialEditBinding.switchDirector.setmOnCheckedChangeListener(isChecked -> {
            if (isChecked) {
                layoutDirector.setVisibility(View.VISIBLE);
            } else {
                layoutDirector.setVisibility(View.GONE);
            }
        });
    }
    /**
     * Inserts a MediaStore row under Pictures/CamScanner, then writes the bitmap into it as JPEG;
     * a toast reports the outcome.
     */
    private void saveImageToGallery(Context context, Bitmap bitmap) {
        // The millisecond timestamp keeps names distinct between saves.
        String fileName = "image_" + System.currentTimeMillis() + ".jpg";

        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        // DATE_ADDED is in seconds, so milliseconds are divided by 1000: 5,250 ms becomes 5.
        values.put(MediaStore.Images.Media.DATE_ADDED, System.currentTimeMillis() / 1000);
        // From API 29 the media store refuses DATA; RELATIVE_PATH names the same folder. Earlier
        // versions make the folder that DATA names first.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/CamScanner");
        } else {
            new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "CamScanner").mkdirs();
            values.put(MediaStore.Images.Media.DATA,
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/CamScanner/" + fileName);
        }

        // The row is created before any bytes are written; a null Uri means the store refused the
        // insert.
        Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) {
            Toast.makeText(context, "保存图片失败", Toast.LENGTH_SHORT).show();
            return;
        }

        // try-with-resources closes the stream even when compress or flush throws.
        try (OutputStream os = context.getContentResolver().openOutputStream(uri)) {
            if (os != null) {
                // Quality 100 is the highest JPEG setting, giving the largest and least lossy
                // file.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);
                os.flush();
                Toast.makeText(context, "图片已保存到相册", Toast.LENGTH_SHORT).show();
            }
        } catch (IOException e) {
            Toast.makeText(context, "保存图片失败", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    /**
     * Receives the ImagePicker result through the older result API; place results go through the
     * launcher callback instead.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 101 && resultCode == RESULT_OK) {
            List<String> selectItems = data.getStringArrayListExtra("selectItems");
            // Each selected path loads asynchronously, so with several picks the bitmap that
            // finishes last is the one left showing.
            for (String imagePath : selectItems) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // With the application context the load is not tied to this activity's
                    // lifecycle; the CustomTarget hands the decoded bitmap to both the dialog's
                    // and the card's logo view.
                    Glide.with(getApplicationContext()).asBitmap().load(imagePath).into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            materialEditBinding.ivLogo.setImageBitmap(resource);
                            ivLogo.setImageBitmap(resource);
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }
                    });
                } else {
                    Glide.with(getApplicationContext()).asBitmap().load(imagePath).into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            materialEditBinding.ivLogo.setImageBitmap(resource);
                            ivLogo.setImageBitmap(resource);
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }
                    });
                }
            }
        }
        // Passes the result on so other handlers, such as fragments, still receive it.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // Removes the activity and root view that onCreate added to MyApplication's lists.
        super.onDestroy();
        //从List中移除当前Activity
        MyApplication.getInstance().getSurviveActivityList().remove(this);
        MyApplication.getInstance().getSurviveRootViewList().remove(binding.rootView);
    }
}
