/*
 * Runs a watermark camera screen: a CameraView preview with a draggable overlay template on top,
 * whose snapshot is merged into photos and burned into recorded videos. A photo goes through
 * onPictureTaken, which saves the JPEG, halves, rotates, mirrors and crops it to the overlay's
 * aspect ratio, then puts the merged bitmap in Constant.original and opens SavedSuccessActivity; a
 * finished video goes from onVideoTaken to a background FFmpeg pass that lays the same snapshot
 * over it. The fields type, ivLogo and the tv* views are shared state: addWatermarkToMain rebinds
 * them for the chosen template, and the edit dialog, the place-selection result and the weather
 * query write through them. Permission prompts, picker results and the ad and review flows come
 * back through onRequestPermissionsResult, onActivityResult, EventBus subscribers and MyHandler.
 */
package com.draronix.xkksyxj.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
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
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.amap.api.maps.MapsInitializer;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.weather.LocalWeatherForecastResult;
import com.amap.api.services.weather.LocalWeatherLive;
import com.amap.api.services.weather.LocalWeatherLiveResult;
import com.amap.api.services.weather.WeatherSearch;
import com.amap.api.services.weather.WeatherSearchQuery;
import com.arthenica.mobileffmpeg.FFmpeg;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.draronix.xkksyxj.MyApplication;
import com.draronix.xkksyxj.R;
import com.draronix.xkksyxj.adUtil.ADConfigInfoEntity;
import com.draronix.xkksyxj.adUtil.AdAppLooperUtils;
import com.draronix.xkksyxj.adUtil.AdChaPingAppLooperUtils;
import com.draronix.xkksyxj.adUtil.AdSparkUtils;
import com.draronix.xkksyxj.adUtil.OnAdKaiPingExitAppListener;
import com.draronix.xkksyxj.adUtil.SPUtils;
import com.draronix.xkksyxj.adUtil.Utils;
import com.draronix.xkksyxj.custom.MyToast;
import com.draronix.xkksyxj.databinding.ActivityCameraBinding;
import com.draronix.xkksyxj.databinding.DialogMaterialEditBinding;
import com.draronix.xkksyxj.dialog.Dialog_Material;
import com.draronix.xkksyxj.dialog.Dialog_Material_Edit;
import com.draronix.xkksyxj.dialog.PermissionDialog;
import com.draronix.xkksyxj.marketUtil.BaseResult;
import com.draronix.xkksyxj.marketUtil.HttpUtils;
import com.draronix.xkksyxj.marketUtil.IsDelayEntity;
import com.draronix.xkksyxj.marketUtil.MarketCommentActivity;
import com.draronix.xkksyxj.marketUtil.MarketCommentAdConfigEvent;
import com.draronix.xkksyxj.marketUtil.MarketCommentEvent;
import com.draronix.xkksyxj.marketUtil.MarketCommentRemoveAdEvent;
import com.draronix.xkksyxj.marketUtil.MarketCommentUtils;
import com.draronix.xkksyxj.util.Constant;
import com.draronix.xkksyxj.util.GsonUtil;
import com.draronix.xkksyxj.util.StatusBarUtil;
import com.kongzue.dialog.v3.WaitDialog;
import com.lcw.library.imagepicker.ImagePicker;
import com.luck.picture.lib.utils.ToastUtils;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.VideoResult;
import com.otaliastudios.cameraview.controls.Audio;
import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.Flash;
import com.otaliastudios.cameraview.controls.Mode;
import com.otaliastudios.cameraview.size.AspectRatio;
import com.otaliastudios.cameraview.size.SizeSelectors;
import com.umeng.commonsdk.UMConfigure;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CameraActivity extends AppCompatActivity {
    /**
     * Inflated first thing in onCreate; the helpers here reach their widgets through it, so
     * nothing that touches views may run before setContentView.
     */
    ActivityCameraBinding binding;

    /**
     * Plain launch with no extras; onCreate reads nothing from the intent.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, CameraActivity.class);
        context.startActivity(starter);
    }

    /**
     * Registered anew in each onCreate and used by the two place-picker paths, clickPlace and
     * getPermissions. Being static, it holds the launcher of the most recently created instance.
     */
    public static ActivityResultLauncher launcher;
    /**
     * Parallel to FLASH_SETTING: index i gives the icon and the mode code of the same state, so
     * both arrays must keep the same order and length.
     */
    private static final int[] FLASH_ICONS = {
            R.mipmap.ic_flash_auto,
            R.mipmap.ic_flash_off,
            R.mipmap.ic_flash_on,
    };

    // 0 关闭  1 开启  2 自动
    private static final int[] FLASH_SETTING = {
            2,
            0,
            1,
    };
    /**
     * Index into FLASH_ICONS and FLASH_SETTING; starts at 0 and is advanced modulo the array
     * length by the flash button.
     */
    private int current_flash;
    /**
     * Capture mode chosen in the bottom bar: 1 picture, 2 video, 3 for the layoutTakeMore tab. The
     * shutter branches on it, and it is passed on to SavedSuccessActivity with the result.
     */
    private int bottomType;
    /**
     * Selected overlay template, 1 to 4. Templates 1 and 3 bind the location views, 2 and 4 the
     * work views, and showWatermarkEditDialog and the place-result callback follow the same split.
     */
    private int type;
    /**
     * Counts template changes since the last interstitial; it is reset to 0 when it reaches
     * switchTimes5 while ad_boo5 is on.
     */
    private int switchTime;
    /**
     * Work-template views, rebound by addWatermarkToMain for templates 2 and 4. The switch and
     * editor listeners in initEditDialog2 read these fields when they fire, so they act on the
     * overlay inflated most recently.
     */
    private LinearLayout layoutArea;
    private LinearLayout layoutDesc;
    private LinearLayout layoutDirector;
    private TextView tvPlace;
    private TextView tvContent;
    private TextView tvDirector;
    /**
     * Location-template views, rebound for templates 1 and 3. The switches in initEditDialog1, the
     * weather callback, the place result and the logo picker write to them through these fields.
     */
    private ImageView ivLogo;
    private TextView tvTime;
    private TextView tvDate;
    private TextView tvWeather;
    private TextView tvLocation;
    private TextView tvLatLong;
    private TextView tvAltitude;
    /**
     * Replaced together with materialEditDialog and materialEditBinding by initEditDialog; all
     * three must come from the same call, since the binding is that dialog's own content.
     */
    Dialog_Material_Edit.Builder builder;
    Dialog_Material_Edit materialEditDialog;
    private DialogMaterialEditBinding materialEditBinding;

    /**
     * 标记是否是评论之后跳转应用商店的
     */
    public boolean isJumpMarketComment;
    private static final String TAG = "CameraActivity";
    /**
     * Assigned in onCreate; getInstance hands it to other classes and returns null until the first
     * onCreate has run.
     */
    private static CameraActivity instance;

    /**
     * The overlay view currently inside photoEditorView; replaced on each addWatermarkToMain call.
     */
    View watermarkView;

    public static CameraActivity getInstance() {
        return instance;
    }

    /**
     * Order matters here: the binding must exist before the survive lists and ad setup use
     * rootView, and initView must run before the launcher can fire, because it builds
     * materialEditBinding, which the launcher callback writes to.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCameraBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        StatusBarUtil.setImmersiveStatusBar(this, true);
        StatusBarUtil.setStatusBarColor(this, Color.TRANSPARENT);

        // The application keeps lists of live activities and their root views; onDestroy removes
        // these same two entries.
        MyApplication.getInstance().getSurviveActivityList().add(this);
        MyApplication.getInstance().getSurviveRootViewList().add(binding.rootView);

        instance = CameraActivity.this;
        initAD();
        initView();
        setListener();
        // Opens the camera at once when permission is already held; otherwise the permission
        // layout shown by initView waits for a tap, and onRequestPermissionsResult opens the
        // camera after a grant.
        if (ContextCompat.checkSelfPermission(CameraActivity.this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            setCameraView();
        }
        // AndroidX requires registerForActivityResult before the activity is started, so this call
        // stays in onCreate. The callback runs when PlaceSelectActivity returns, whatever its
        // result code, and copies the place, coordinates and altitude now held by MyApplication
        // into the edit dialog and the visible overlay.
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        // 处理返回结果
                        materialEditBinding.tvPlace.setText(MyApplication.getInstance().getPlaceName());
                        materialEditBinding.tvLatLong.setText(MyApplication.getInstance().getLongitude() + "，" + MyApplication.getInstance().getLatitude());
                        materialEditBinding.tvAltitude.setText(MyApplication.getInstance().getAltitude());
                        // Templates 1 and 3 show location data, so they also fetch live weather
                        // for the new city; templates 2 and 4 show just the place name in tvPlace.
                        if (type == 1) {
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

    /**
     * Starts the splash-ad helper, analytics, the optional interstitial, the review looper and the
     * map SDK privacy flags. The EventBus registration made here pairs with the unregister in
     * onDestroy and must be in place before MarketCommentEvent or MarketCommentAdConfigEvent can
     * reach this activity.
     */
    private void initAD() {
        // 闪屏广告 初始化
        AdSparkUtils.getInstance().initAdSpark(this);
        UMConfigure.init(MyApplication.getContext(), MyApplication.umeng_App_Key,
                Utils.getAppMetaData(this, "UMENG_CHANNEL"), UMConfigure.DEVICE_TYPE_PHONE, "");
        // 广告位2
        if (MyApplication.getInstance().ad_boo2) {
            // The slot is shown only while ad_boo2 is on; the ad attaches to rootView, which is
            // why the binding must already exist.
            MyApplication.getInstance().initInsertAD(MyApplication.getInstance().showAdId2, this, binding.rootView, 0);
        }
        // 插屏广告
        AdAppLooperUtils.getInstance(this).showInsertAd();

        // eventbus 注册广告评论事件
        EventBus.getDefault().register(this);

        // 自动评论模块，循环检测任务
        MarketCommentUtils.getInstance().marketCommentLooperTask(this);

        // 高德地图隐私合规
        MapsInitializer.updatePrivacyShow(this, true, true);
        // Both privacy flags are set here, ahead of the WeatherSearch that getWeather builds
        // later.
        MapsInitializer.updatePrivacyAgree(this, true);
    }

    /**
     * Wires the screen's controls and ends by inflating template 1, so an overlay exists before
     * the first photo or video is taken.
     */
    private void initView() {
        // With permission granted the preview is tied to this activity's lifecycle; without it,
        // the permission layout covers the preview until the user grants access.
        if (ContextCompat.checkSelfPermission(CameraActivity.this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            binding.cameraPermissionLayout.setVisibility(View.GONE);
            binding.cameraView.setLifecycleOwner(CameraActivity.this);
        } else {
            binding.cameraPermissionLayout.setVisibility(View.VISIBLE);
        }
        // Request code 1033 is the camera branch in onRequestPermissionsResult, which hides this
        // layout and opens the camera on success. permissionDialog is created by initDialog
        // further down, before any tap can arrive.
        binding.cameraPermissionTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 请求授权
                permissionDialog.show();
                permissionDialog.setData("相机权限", "使用相机拍照获取图片");
                ActivityCompat.requestPermissions(CameraActivity.this, new String[]{Manifest.permission.CAMERA},
                        1033);
            }
        });
        initDialog();
        initEditDialog();
        // Shows the newest MediaStore image as the gallery thumbnail; a null path, for example
        // with no images or no read access, leaves the button's default image.
        String latestImagePath = getLatestImageAbsolutePath(this);
        if (latestImagePath != null) {
            Glide.with(this).load(new File(latestImagePath)).into(binding.ivGallery);
        }
        binding.ivHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MeActivity.start(CameraActivity.this);
            }
        });
        binding.ivGallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks for storage or media access first; the gallery itself is opened from
                // onRequestPermissionsResult, not from here.
                requestStoragePermission();
            }
        });
        binding.ivSwitchCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles between the two lenses; a facing other than BACK switches to BACK.
                if (binding.cameraView.getFacing() == Facing.BACK) {
                    binding.cameraView.setFacing(Facing.FRONT);
                } else {
                    binding.cameraView.setFacing(Facing.BACK);
                }
            }
        });
        binding.ivSwitchFlash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 循环切换闪光灯模式并更新图标
                current_flash = (current_flash + 1) % FLASH_SETTING.length;
                binding.ivSwitchFlash.setImageResource(FLASH_ICONS[current_flash]);
                int mode = FLASH_SETTING[current_flash];

                if (mode == 0) {
                    binding.cameraView.setFlash(Flash.OFF);
                } else if (mode == 1) {
                    binding.cameraView.setFlash(Flash.ON);
                } else {
                    binding.cameraView.setFlash(Flash.AUTO);
                }
            }
        });
        // Picture mode is the default; the shutter reads bottomType to decide what to capture.
        bottomType = 1;
        binding.layoutPicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the icon and panels change here; the camera is put into picture mode by the
                // shutter itself, just before the shot.
                bottomType = 1;
                binding.ivTakePicture.setImageResource(R.mipmap.ic_capture);
                binding.bottomPicture.setVisibility(View.VISIBLE);
                binding.bottomVideo.setVisibility(View.GONE);
                binding.bottomTakeMore.setVisibility(View.GONE);
            }
        });
        binding.layoutVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomType = 2;
                // Rebinding for video now, so the shutter's setMode finds it done and no restart
                // of the preview cuts the take short. Audio comes back on, as the picture shutter
                // turns it off.
                binding.cameraView.setMode(Mode.VIDEO);
                binding.cameraView.setAudio(Audio.ON);
                binding.ivTakePicture.setImageResource(R.mipmap.img_record_start);
                binding.bottomPicture.setVisibility(View.GONE);
                binding.bottomVideo.setVisibility(View.VISIBLE);
                binding.bottomTakeMore.setVisibility(View.GONE);
            }
        });
        binding.layoutTakeMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomType = 3;
                binding.bottomPicture.setVisibility(View.GONE);
                binding.bottomVideo.setVisibility(View.GONE);
                binding.bottomTakeMore.setVisibility(View.VISIBLE);
            }
        });
        binding.ivTakePicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mode, audio and lifecycle owner are set on every shot, so a picture right after
                // the video tab still comes out as a still. The progress bar shown here is hidden
                // in onPictureTaken once the merged bitmap is ready.
                if (bottomType == 1) {
                    binding.cameraView.setMode(Mode.PICTURE);
                    binding.cameraView.setAudio(Audio.OFF);
                    binding.cameraView.setLifecycleOwner(CameraActivity.this);
                    binding.progressBar.setVisibility(View.VISIBLE);
                    binding.cameraView.takePicture();
                } else if (bottomType == 2) {
                    binding.cameraView.setMode(Mode.VIDEO);
                    binding.cameraView.setLifecycleOwner(CameraActivity.this);

                    // One button starts and stops a take: isRecording flips before the branch, so
                    // the first tap records and the second stops.
                    isRecording = !isRecording;

                    if (isRecording) {
                        binding.ivTakePicture.setImageResource(R.mipmap.img_record_stop);
                        // Each take writes to the same video.mp4 in the app's Movies folder,
                        // replacing the previous take; the watermarked copy made later gets a
                        // timestamped name.
                        videoFile = new File(getExternalFilesDir(Environment.DIRECTORY_MOVIES), "video.mp4");
                        binding.cameraView.takeVideo(videoFile);
                    } else {
                        binding.ivTakePicture.setImageResource(R.mipmap.img_record_start);
                        // stopVideo ends the take; the finished file is delivered asynchronously
                        // to onVideoTaken in setListener, which starts the watermark pass.
                        binding.cameraView.stopVideo();
                    }
                } else if (bottomType == 3) {

                }

            }
        });

        binding.llMaterial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showWatermarkSelectionDialog();
            }
        });

        // Asks the server whether the review has been done and stores the answer. The floating
        // review button is hidden when it has, or when the float status is 0; an error leaves the
        // current visibility as it is.
        MyApplication.getInstance().getIsDelay(CameraActivity.this, new MyApplication.OnADListener() {

            @Override
            public void onSuccess(IsDelayEntity isDelayEntity) {
                SPUtils.getInstance().setMarketCommented(isDelayEntity.getData());
                if (SPUtils.getInstance().getMarketCommented() || SPUtils.getInstance().getAdSceneFloatStatus() == 0) {
                    binding.layoutMarket.setVisibility(View.GONE);
                } else {
                    binding.layoutMarket.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(Throwable throwable) {

            }
        });

        // Drag-or-tap handling: ACTION_DOWN stores the offset between the view and the finger, so
        // for a view at x 100 touched at raw x 500, dX is -400 and a move to raw 600 puts it at
        // 200. Each axis moves only while it stays inside the display, so the button can still
        // slide along an edge.
        binding.layoutMarket.setOnTouchListener(new View.OnTouchListener() {
            private float dX, dY;
            private long startTime;

            @Override
            public boolean onTouch(View view, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        startTime = System.currentTimeMillis();
                        dX = view.getX() - event.getRawX();
                        dY = view.getY() - event.getRawY();
                        return true;

                    case MotionEvent.ACTION_MOVE:
                        float newX = event.getRawX() + dX;
                        float newY = event.getRawY() + dY;
                        if (newX >= 0 && newX <= getWindowManager().getDefaultDisplay().getWidth() - view.getWidth()) {
                            view.setX(newX);
                        }
                        if (newY >= 0 && newY <= getWindowManager().getDefaultDisplay().getHeight() - view.getHeight()) {
                            view.setY(newY);
                        }
                        return true;
                    case MotionEvent.ACTION_UP:
                        // A press released within 200 ms counts as a tap, however far it was
                        // dragged. A tap copies the stored praise text, if any, and sets
                        // isJumpMarketComment so marketCommentCallback handles the return from the
                        // store.
                        long clickDuration = System.currentTimeMillis() - startTime;
                        if (clickDuration < 200) {
                            if (!TextUtils.isEmpty(SPUtils.getInstance().getMarketCommentPraise())) {
                                Utils.copy(SPUtils.getInstance().getMarketCommentPraise(), CameraActivity.this);
                                Toast.makeText(CameraActivity.this, "已为您复制简便评论，粘贴即可使用", Toast.LENGTH_LONG).show();
                            }
                            isJumpMarketComment = true;
                            MarketCommentUtils.getInstance().marketComment(CameraActivity.this);
                        }
                        return true;
                }
                // Other actions, such as ACTION_CANCEL, are not consumed.
                return false;
            }
        });
        // Template 1 is the starting overlay; type and the inflated views must agree, as the
        // dialogs and click handlers rely on both.
        type = 1;
        addWatermarkToMain(type);
    }

    /**
     * Builds a new edit dialog and binding. It runs again on each template change, so switch and
     * editor listeners set for the previous template go away with the old binding.
     */
    private void initEditDialog() {
        builder = new Dialog_Material_Edit.Builder(this);
        materialEditDialog = builder.create();
        materialEditDialog.setCancelable(false);
        materialEditBinding = builder.getBinding();
    }

    /**
     * Fills the shared edit dialog for the given template and shows it at the bottom of the
     * screen. Templates 1 and 3 use the location section, 2 and 4 the work section; a type outside
     * 1 to 4 shows the dialog without refreshing either section. The click callbacks are set anew
     * on each show.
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
        materialEditDialog.getWindow().setGravity(Gravity.BOTTOM);
        materialEditDialog.getWindow().setWindowAnimations(R.style.DialogBottomOnAnimation);
        builder.setDialogClick(new Dialog_Material_Edit.Builder.DialogClick() {
            @Override
            public void cancel() {
                materialEditDialog.dismiss();
            }

            @Override
            public void clickLogo() {

            }

            @Override
            public void clickPlace() {
                // With both location permissions held the place picker opens directly; otherwise
                // the explanation dialog shows and getPermissions opens the picker once both are
                // granted. Either way the result reaches the launcher callback registered in
                // onCreate.
                if (Utils.checkPermission(CameraActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION) && Utils.checkPermission(CameraActivity.this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                    Intent intent = new Intent(CameraActivity.this, PlaceSelectActivity.class);
                    launcher.launch(intent);
                } else {
                    // 请求授权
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
            public void clickDate() {

            }

            @Override
            public void clickTime() {

            }
        });
        materialEditDialog.show();
    }

    /**
     * A new selection dialog is built on each call. Picking the template already in use returns
     * early without dismissing, so the dialog stays open.
     */
    private void showWatermarkSelectionDialog() {
        Dialog_Material.Builder builder = new Dialog_Material.Builder(this);
        Dialog_Material materialDialog = builder.create();
        materialDialog.setCancelable(false);
        materialDialog.getWindow().setGravity(Gravity.BOTTOM);
        materialDialog.getWindow().setWindowAnimations(R.style.DialogBottomOnAnimation);
        builder.setDialogClick(new Dialog_Material.Builder.DialogClick() {
            @Override
            public void cancel() {
                materialDialog.dismiss();
            }

            @Override
            public void click1() {
                if (type == 1) {
                    return;
                }
                // switchTime counts real changes only; with switchTimes5 at 3, the third change
                // shows the interstitial and resets the count, so the sixth shows the next one.
                switchTime++;
                if (MyApplication.getInstance().ad_boo5 && switchTime >= MyApplication.getInstance().switchTimes5) {
                    switchTime = 0;
                    MyApplication.getInstance().initInsertAD(MyApplication.getInstance().showAdId5, CameraActivity.this, binding.rootView, 0);
                }
                type = 1;
                // The old overlay is removed first so photoEditorView holds a single overlay, and
                // initEditDialog runs before inflating so the next edit dialog starts fresh for
                // the new template.
                binding.photoEditorView.removeAllViews();
                initEditDialog();
                addWatermarkToMain(type);
                materialDialog.dismiss();
            }

            @Override
            public void click2() {
                if (type == 2) {
                    return;
                }
                // Same steps as click1, for template 2.
                switchTime++;
                if (MyApplication.getInstance().ad_boo5 && switchTime >= MyApplication.getInstance().switchTimes5) {
                    switchTime = 0;
                    MyApplication.getInstance().initInsertAD(MyApplication.getInstance().showAdId5, CameraActivity.this, binding.rootView, 0);
                }
                type = 2;
                binding.photoEditorView.removeAllViews();
                initEditDialog();
                addWatermarkToMain(type);
                materialDialog.dismiss();
            }

            @Override
            public void click3() {
                if (type == 3) {
                    return;
                }
                // Same steps as click1, for template 3.
                switchTime++;
                if (MyApplication.getInstance().ad_boo5 && switchTime >= MyApplication.getInstance().switchTimes5) {
                    switchTime = 0;
                    MyApplication.getInstance().initInsertAD(MyApplication.getInstance().showAdId5, CameraActivity.this, binding.rootView, 0);
                }
                type = 3;
                binding.photoEditorView.removeAllViews();
                initEditDialog();
                addWatermarkToMain(type);
                materialDialog.dismiss();
            }

            @Override
            public void click4() {
                if (type == 4) {
                    return;
                }
                // Same steps as click1, for template 4.
                switchTime++;
                if (MyApplication.getInstance().ad_boo5 && switchTime >= MyApplication.getInstance().switchTimes5) {
                    switchTime = 0;
                    MyApplication.getInstance().initInsertAD(MyApplication.getInstance().showAdId5, CameraActivity.this, binding.rootView, 0);
                }
                type = 4;
                binding.photoEditorView.removeAllViews();
                initEditDialog();
                addWatermarkToMain(type);
                materialDialog.dismiss();
            }
        });
        materialDialog.show();
    }

    /**
     * Inflates the layout for the given template and rebinds the matching view fields. Inflating
     * with attachToRoot false and adding at the end keeps the returned view as the overlay root,
     * which the drag listener moves. Values come from MyApplication; the time and date are
     * formatted once, when the overlay is inflated.
     */
    private void addWatermarkToMain(int type) {

        if (type == 1) {
            watermarkView = LayoutInflater.from(this).inflate(R.layout.watermark_item_1, binding.photoEditorView, false);
            ivLogo = watermarkView.findViewById(R.id.ivLogo);
            tvTime = watermarkView.findViewById(R.id.tvTime);
            tvDate = watermarkView.findViewById(R.id.tvDate);
            tvWeather = watermarkView.findViewById(R.id.tvWeather);
            tvLocation = watermarkView.findViewById(R.id.tvLocation);
            tvLatLong = watermarkView.findViewById(R.id.tvLatLong);
            tvAltitude = watermarkView.findViewById(R.id.tvAltitude);
            // An empty logo URL shows the add-logo placeholder; otherwise Glide loads the URL
            // asynchronously into ivLogo.
            if (MyApplication.getInstance().getLogoUrl().isEmpty()) {
                ivLogo.setImageResource(R.mipmap.img_add_logo);
            } else {
                Glide.with(this).load(MyApplication.getInstance().getLogoUrl()).into(ivLogo);
            }
            // 获取当前日期和时间
            String currentDate = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
            String currentTime = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date());
            tvTime.setText(currentTime);
            tvDate.setText(currentDate);
            tvWeather.setText(MyApplication.getInstance().getWeather());
            tvLocation.setText(MyApplication.getInstance().getPlaceName());
            // Longitude comes first, joined to latitude by a plain comma.
            tvLatLong.setText(MyApplication.getInstance().getLongitude() + "," + MyApplication.getInstance().getLatitude());
            tvAltitude.setText(MyApplication.getInstance().getAltitude());
        } else if (type == 2) {
            watermarkView = LayoutInflater.from(this).inflate(R.layout.watermark_item_2, binding.photoEditorView, false);
            layoutArea = watermarkView.findViewById(R.id.layoutArea);
            layoutDesc = watermarkView.findViewById(R.id.layoutDesc);
            layoutDirector = watermarkView.findViewById(R.id.layoutDirector);
            tvPlace = watermarkView.findViewById(R.id.tvPlace);
            tvContent = watermarkView.findViewById(R.id.tvContent);
            tvDirector = watermarkView.findViewById(R.id.tvDirector);
            tvPlace.setText(MyApplication.getInstance().getWorkArea());
            tvContent.setText(MyApplication.getInstance().getWorkDesc());
            tvDirector.setText(MyApplication.getInstance().getWorkDirector());
        } else if (type == 3) {
            watermarkView = LayoutInflater.from(this).inflate(R.layout.watermark_item_3, binding.photoEditorView, false);
            ivLogo = watermarkView.findViewById(R.id.ivLogo);
            tvTime = watermarkView.findViewById(R.id.tvTime);
            tvDate = watermarkView.findViewById(R.id.tvDate);
            tvWeather = watermarkView.findViewById(R.id.tvWeather);
            tvLocation = watermarkView.findViewById(R.id.tvLocation);
            tvLatLong = watermarkView.findViewById(R.id.tvLatLong);
            tvAltitude = watermarkView.findViewById(R.id.tvAltitude);
            if (MyApplication.getInstance().getLogoUrl().isEmpty()) {
                ivLogo.setImageResource(R.mipmap.img_add_logo);
            } else {
                Glide.with(this).load(MyApplication.getInstance().getLogoUrl()).into(ivLogo);
            }
            // 获取当前日期和时间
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
            layoutArea = watermarkView.findViewById(R.id.layoutArea);
            layoutDesc = watermarkView.findViewById(R.id.layoutDesc);
            layoutDirector = watermarkView.findViewById(R.id.layoutDirector);
            tvPlace = watermarkView.findViewById(R.id.tvPlace);
            tvContent = watermarkView.findViewById(R.id.tvContent);
            tvDirector = watermarkView.findViewById(R.id.tvDirector);
            tvPlace.setText(MyApplication.getInstance().getWorkArea());
            tvContent.setText(MyApplication.getInstance().getWorkDesc());
            tvDirector.setText(MyApplication.getInstance().getWorkDirector());
        }
        // 设置触摸监听
        watermarkView.setOnTouchListener(new View.OnTouchListener() {
            private float dX, dY;
            private long startTime;

            @Override
            public boolean onTouch(View view, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        startTime = System.currentTimeMillis();
                        dX = view.getX() - event.getRawX();
                        dY = view.getY() - event.getRawY();
                        return true;
                    case MotionEvent.ACTION_MOVE:
                        float newX = event.getRawX() + dX;
                        float newY = event.getRawY() + dY;
                        if (newX >= 0 && newX <= getWindowManager().getDefaultDisplay().getWidth() - view.getWidth()) {
                            view.setX(newX);
                        }
                        if (newY >= 0 && newY <= getWindowManager().getDefaultDisplay().getHeight() - view.getHeight()) {
                            view.setY(newY);
                        }
                        return true;
                    case MotionEvent.ACTION_UP:
                        long clickDuration = System.currentTimeMillis() - startTime;
                        if (clickDuration < 200) {
                            showWatermarkEditDialog(type);
                        }
                        return true;
                }
                return false;
            }
        });
        binding.photoEditorView.addView(watermarkView);
    }

    private void setListener() {
        binding.cameraView.addCameraListener(new CameraListener() {
            @Override
            public void onPictureTaken(PictureResult pictureResult) {
                // The JPEG bytes are written to a timestamped file first because
                // getCameraPhotoOrientation reads the EXIF orientation from a path, not from
                // memory.
                byte[] data = pictureResult.getData();
                File picturesDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                File file = new File(picturesDir, System.currentTimeMillis() + ".jpg");
                try {
                    try (OutputStream stream = new FileOutputStream(file)) {
                        stream.write(data);
                    }
                    Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                    // Halves both sides before rotating, for example 4000x3000 to 2000x1500, which
                    // cuts the memory of the rotate, crop and merge steps to a quarter.
                    bitmap = scalePreserveRatio(bitmap, bitmap.getWidth() / 2, bitmap.getHeight() / 2);
                    int degree = getCameraPhotoOrientation(file.getPath());
                    Matrix m = new Matrix();
                    m.postRotate(degree);
                    // postScale applies the mirror after the rotation, so front-camera shots are
                    // turned upright and then flipped left to right, as the preview showed them.
                    if (binding.cameraView.getFacing() == Facing.FRONT) {
                        m.postScale(-1, 1);
                    }
                    Bitmap rotatedBitmap = Bitmap.createBitmap(
                            bitmap, 0, 0,
                            bitmap.getWidth(),
                            bitmap.getHeight(),
                            m, true
                    );
                    // The overlay snapshot sets the output shape: the photo is cropped to its
                    // width-to-height ratio, then both are scaled to the larger width and height
                    // and merged. For a 1500x2000 photo and a 1080x1920 overlay the ratio is
                    // 0.5625, the crop is 1125x2000, and both end up 1125x2000.
                    Bitmap watermarkBitmap = saveViewAsBitmap(binding.photoEditorView);
                    Bitmap cropBitmap = cropBitmapToAspectRatio(rotatedBitmap,
                            (float) watermarkBitmap.getWidth() / watermarkBitmap.getHeight());
                    // The merged result goes to the shared static Constant.original rather than
                    // into the intent, which carries only bottomType.
                    Constant.original = scaleToSameSize(cropBitmap, watermarkBitmap);
                    binding.progressBar.setVisibility(View.GONE);
                    SavedSuccessActivity.start(CameraActivity.this, bottomType);
                } catch (IOException e) {
                    // The IOException comes from opening or writing the file; it is logged and no
                    // result is passed on.
                    Log.w(TAG, "Cannot write to " + file, e);
                }
            }

            @Override
            public void onVideoTaken(VideoResult result) {
                // 1. 将水印视图转换为Bitmap
                Bitmap watermarkBitmap = saveViewAsBitmap(binding.photoEditorView);
                // 2. 处理视频和水印
                processVideoWithWatermark(videoFile, watermarkBitmap);
            }
        });
    }

    /**
     * Runs the FFmpeg pass on an AsyncTask: doInBackground off the main thread, onPostExecute back
     * on it, where the progress bar is hidden and the result screen opens. The output name carries
     * the current millisecond, so earlier results are kept.
     */
    private void processVideoWithWatermark(File inputVideo, Bitmap watermark) {
        // 显示处理进度（使用ProgressBar）
        binding.progressBar.setVisibility(View.VISIBLE);

        // 创建输出文件
        final File outputFile = new File(getExternalFilesDir(Environment.DIRECTORY_MOVIES),
                "watermarked_" + System.currentTimeMillis() + ".mp4");

        // 使用异步任务处理视频（避免阻塞UI线程）
        new AsyncTask<Void, Integer, Boolean>() {
            @Override
            protected Boolean doInBackground(Void... voids) {
                try {
                    // Exceptions from the FFmpeg step become false, so onPostExecute shows the
                    // failure toast rather than the task failing.
                    return addWatermarkWithFFmpeg(inputVideo, outputFile, watermark);
                } catch (Exception e) {
                    Log.e(TAG, "Video processing failed", e);
                    return false;
                }
            }

            @Override
            protected void onPostExecute(Boolean success) {
                binding.progressBar.setVisibility(View.GONE);
                if (success) {
                    // 处理成功，跳转到结果页面
                    Intent intent = new Intent(CameraActivity.this, SavedSuccessActivity.class);
                    // The intent carries the capture type and the absolute path of the watermarked
                    // file; the plain video.mp4 stays in the same folder until the next take
                    // replaces it.
                    intent.putExtra("type", bottomType);
                    intent.putExtra("video_path", outputFile.getAbsolutePath());
                    startActivity(intent);
                } else {
                    // 处理失败
                    Toast.makeText(CameraActivity.this, "视频处理失败", Toast.LENGTH_SHORT).show();
                }
            }
        }.execute();
    }

    /**
     * The overlay PNG goes to a fixed cache path that is overwritten on each call. The filter
     * scales the overlay, keeping its ratio, to the largest size that fits the video, then centres
     * it: x = (W - w) / 2, so a 1080 px wide video gets a 1080 px wide overlay at x = 0. Audio is
     * copied without re-encoding, video is re-encoded because of the filter, and -y overwrites an
     * existing output.
     */
    private boolean addWatermarkWithFFmpeg(File inputFile, File outputFile, Bitmap watermark) {
        try {
            // 1. 保存水印Bitmap为临时文件
            File watermarkFile = new File(getCacheDir(), "watermark.png");
            // PNG keeps the overlay's alpha, so its transparent areas stay see-through in the
            // video; the quality value is ignored for PNG.
            try (FileOutputStream out = new FileOutputStream(watermarkFile)) {
                watermark.compress(Bitmap.CompressFormat.PNG, 100, out);
            }

            // 2. 构建FFmpeg参数
            String[] command = new String[]{
                    "-i", inputFile.getAbsolutePath(),
                    "-i", watermarkFile.getAbsolutePath(),
                    "-filter_complex", "[1][0]scale2ref=w='min(iw,ih*mdar)':h=ow/mdar[wm][video];[video][wm]overlay=(W-w)/2:(H-h)/2",
                    "-c:a", "copy",
                    "-y", outputFile.getAbsolutePath()
            };

            // 3. 执行FFmpeg命令
            int result = FFmpeg.execute(command);
            // FFmpeg.execute blocks until the run ends, which is why the caller keeps it off the
            // main thread.
            return result == 0; // 0表示成功
        } catch (Exception e) {
            // Errors writing the PNG end up here as false too.
            Log.e(TAG, "FFmpeg processing failed", e);
            return false;
        }
    }

    private int getDeviceMaxWidth() {
        MediaCodecList list = new MediaCodecList(MediaCodecList.ALL_CODECS);
        MediaCodecInfo[] codecInfos = list.getCodecInfos();
        // 遍历设备上所有编解码器
        for (MediaCodecInfo info : codecInfos) {
            // 非编码器时直接返回屏幕宽度
            if (!info.isEncoder()) {
                DisplayMetrics outMetrics = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
                return outMetrics.widthPixels;
            }
            for (String type : info.getSupportedTypes()) {
                // 判断是否支持 H264 编码格式
                if (type.equalsIgnoreCase("video/avc")) {
                    MediaCodecInfo.CodecCapabilities codecCapabilities = info.getCapabilitiesForType(type);
                    MediaCodecInfo.VideoCapabilities videoCapabilities = codecCapabilities.getVideoCapabilities();
                    return videoCapabilities.getSupportedWidths().getUpper();
                }
            }
        }
        return 1080;
    }

    private Bitmap scaleWatermark(Bitmap original, int maxWidth) {
        float ratio = Math.min(
                (float) maxWidth / original.getWidth(),
                (float) maxWidth / original.getHeight()
        );

        int newWidth = Math.round(ratio * original.getWidth());
        int newHeight = Math.round(ratio * original.getHeight());

        return Bitmap.createScaledBitmap(original, newWidth, newHeight, true);
    }


    /**
     * Asks for picture sizes of exactly 4:3, with a tolerance of 0, and opens the camera. The
     * caller in onCreate checks CAMERA permission first, which the lint suppression depends on.
     */
    @SuppressLint("MissingPermission")
    public void setCameraView() {
        binding.cameraView.setPictureSize(SizeSelectors.aspectRatio(AspectRatio.of(4, 3), 0));
        binding.cameraView.open();
    }

    /**
     * Queries the DATA column of external images, newest first by DATE_ADDED, and returns the
     * first row's path. No rows, a null cursor or a thrown exception, such as missing read access,
     * all give null; try-with-resources closes the cursor.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private String getLatestImageAbsolutePath(Context context) {
        String lastImagePath = null;
        String[] projection = {MediaStore.Images.Media.DATA};
        Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            if (cursor != null && cursor.moveToFirst()) {
                @SuppressLint("Range") String imagePath = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                lastImagePath = imagePath;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return lastImagePath;
    }

    /**
     * Maps the EXIF orientation to clockwise degrees for postRotate: 90, 180 or 270. A missing tag
     * reads as NORMAL, and mirrored or transposed values fall to the default; these, and an
     * unreadable file, give 0.
     */
    public static int getCameraPhotoOrientation(String imagePath) {
        int rotate = 0;
        try {
            ExifInterface exif = new ExifInterface(imagePath);
            int orientation = exif.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL
            );
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotate = 270;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotate = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotate = 90;
                    break;
                default:
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return rotate;
    }

    /**
     * Resize bitmap in such a way that the [bitmap] will preserve its ratio from
     * original and fits into [destWidth] x [destHeight]. Can later
     * be used to upscale or downscale bitmap while preserving its sizeRatio.
     *
     * @param bitmap input bitmap image. If this is null, this method will also return null
     * @param destWidth the desired destWidth output, in pixels, of the bitmap
     * @param destHeight the desired destHeight output, in pixels, of the bitmap
     * @return a [bitmap] scaled and maintains its ratio to contain the whole of source
     * image
     */
    public static Bitmap scalePreserveRatio(Bitmap bitmap, int destWidth, int destHeight) {
        if (destHeight <= 0 || destWidth <= 0 || bitmap == null) return bitmap;

        // Tries the width ratio first and falls back to the height ratio when that result
        // overflows. Fitting 4000x3000 into 1000x1000: the width ratio 0.25 gives 1000x750, which
        // fits; the canvas is 1000x1000 and the image is drawn at top 125.
        float widthRatio = (float) destWidth / (float) bitmap.getWidth();
        float heightRatio = (float) destHeight / (float) bitmap.getHeight();
        int widthCalc = (int) Math.floor(widthRatio * bitmap.getWidth());
        int heightCalc = (int) Math.floor(widthRatio * bitmap.getHeight());
        if (widthCalc > destWidth || heightCalc > destHeight) {
            widthCalc = (int) Math.floor(heightRatio * bitmap.getWidth());
            heightCalc = (int) Math.floor(heightRatio * bitmap.getHeight());
        }
        Bitmap scaleBitmap = Bitmap.createScaledBitmap(bitmap, widthCalc, heightCalc, true);

        // Past the early return the output has exactly destWidth x destHeight, with transparent
        // ARGB_8888 padding where the scaled image leaves room.
        Bitmap centeredBitmap = Bitmap.createBitmap(destWidth, destHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(centeredBitmap);

        float scaledBitmapRatio = scaleBitmap.getWidth() / (float) scaleBitmap.getHeight();
        float targetRatio = destWidth / (float) destHeight;

        float left = 0;
        float top = 0;

        // An image wider than the target is padded above and below, a taller one left and right.
        if (scaledBitmapRatio >= targetRatio) {
            top = (destHeight - scaleBitmap.getHeight()) / 2f;
        } else {
            left = (destWidth - scaleBitmap.getWidth()) / 2f;
        }

        canvas.drawBitmap(scaleBitmap, left, top, null);
        return centeredBitmap;
    }


    /**
     * Created once by initDialog and reused for the camera, storage and location prompts;
     * onRequestPermissionsResult dismisses it whatever the request code.
     */
    private PermissionDialog permissionDialog;

    /**
     * Prepares the location section: the logo picker, whose request 101 is handled in
     * onActivityResult, and switches that show or hide the overlay's views. The dialog's values
     * are refreshed from MyApplication and the clock on each call.
     */
    private void initEditDialog1() {
        materialEditBinding.layoutLoc.setVisibility(View.VISIBLE);
        materialEditBinding.layoutWork.setVisibility(View.GONE);
        materialEditBinding.ivLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImagePicker.getInstance()
                        .showCamera(false)
                        .showVideo(false)
                        .filterGif(false)
                        .setTitle("选择图片")
                        .start(CameraActivity.this, 101);
            }
        });
        // 获取当前日期和时间
        String currentDate = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
        String currentTime = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date());
        materialEditBinding.tvPlace.setText(MyApplication.getInstance().getPlaceName());
        materialEditBinding.tvTime.setText(currentTime);
        materialEditBinding.tvDate.setText(currentDate);
        materialEditBinding.tvLatLong.setText(MyApplication.getInstance().getLongitude() + "，" + MyApplication.getInstance().getLatitude());
        materialEditBinding.tvAltitude.setText(MyApplication.getInstance().getAltitude());
        materialEditBinding.tvWeather.setText(MyApplication.getInstance().getWeather());
        // The switch lambdas read the view fields at toggle time, so they act on the overlay bound
        // by the latest addWatermarkToMain.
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
     * Prepares the work section. Stored values appear as hints, so the fields start empty, and
     * typed text counts only after a Done action or a switch toggle.
     */
    private void initEditDialog2() {
        materialEditBinding.layoutLoc.setVisibility(View.GONE);
        materialEditBinding.layoutWork.setVisibility(View.VISIBLE);
        materialEditBinding.tvWorkArea.setHint(MyApplication.getInstance().getWorkArea());
        materialEditBinding.tvWorkDesc.setHint(MyApplication.getInstance().getWorkDesc());
        materialEditBinding.tvDirector.setHint(MyApplication.getInstance().getWorkDirector());
        // 显式设置键盘选项为"完成"
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            materialEditBinding.tvWorkArea.setImeActionLabel("保存", EditorInfo.IME_ACTION_DONE);
            materialEditBinding.tvWorkDesc.setImeActionLabel("保存", EditorInfo.IME_ACTION_DONE);
            materialEditBinding.tvDirector.setImeActionLabel("保存", EditorInfo.IME_ACTION_DONE);
        } else {
            // 版本兼容处理（Android 10 及以下）
            materialEditBinding.tvWorkArea.setImeOptions(EditorInfo.IME_ACTION_DONE);
            materialEditBinding.tvWorkDesc.setImeOptions(EditorInfo.IME_ACTION_DONE);
            materialEditBinding.tvDirector.setImeOptions(EditorInfo.IME_ACTION_DONE);
        }

        // 设置键盘完成按钮监听器
        materialEditBinding.tvWorkArea.setOnEditorActionListener((v, actionId, event) -> {
            // 检查操作类型（兼容所有按键事件）
            if (actionId == EditorInfo.IME_ACTION_DONE ||
                    (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {

                // 获取输入内容并去除首尾空格
                String inputText = materialEditBinding.tvWorkArea.getText().toString().trim();

                // 输入验证（非空检查）
                if (!TextUtils.isEmpty(inputText)) {
                    // 更新 UI 并保存数据
                    tvPlace.setText(inputText);
                    MyApplication.getInstance().setWorkArea(inputText);

                    // 关闭键盘
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(materialEditBinding.tvWorkArea.getWindowToken(), 0);
                }
                return true; // 标记事件已处理
            }
            return false; // 未处理事件（如其他按键）
        });

        // 设置键盘完成按钮监听器
        materialEditBinding.tvWorkDesc.setOnEditorActionListener((v, actionId, event) -> {
            // 检查操作类型（兼容所有按键事件）
            if (actionId == EditorInfo.IME_ACTION_DONE ||
                    (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {

                // 获取输入内容并去除首尾空格
                String inputText = materialEditBinding.tvWorkDesc.getText().toString().trim();

                // 输入验证（非空检查）
                if (!TextUtils.isEmpty(inputText)) {
                    // 更新 UI 并保存数据
                    tvContent.setText(inputText);
                    MyApplication.getInstance().setWorkDesc(inputText);

                    // 关闭键盘
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(materialEditBinding.tvWorkDesc.getWindowToken(), 0);
                }
                return true; // 标记事件已处理
            }
            return false; // 未处理事件（如其他按键）
        });
        // 设置键盘完成按钮监听器
        materialEditBinding.tvDirector.setOnEditorActionListener((v, actionId, event) -> {
            // 检查操作类型（兼容所有按键事件）
            if (actionId == EditorInfo.IME_ACTION_DONE ||
                    (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {

                // 获取输入内容并去除首尾空格
                String inputText = materialEditBinding.tvDirector.getText().toString().trim();

                // 输入验证（非空检查）
                if (!TextUtils.isEmpty(inputText)) {
                    // 更新 UI 并保存数据
                    tvDirector.setText(inputText);
                    MyApplication.getInstance().setWorkDirector(inputText);

                    // 关闭键盘
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(materialEditBinding.tvDirector.getWindowToken(), 0);
                }
                return true; // 标记事件已处理
            }
            return false; // 未处理事件（如其他按键）
        });
        materialEditBinding.switchWorkArea.setmOnCheckedChangeListener(isChecked -> {
            if (isChecked) {
                layoutArea.setVisibility(View.VISIBLE);
                // The empty check reads the typed text, not the hint. With nothing typed, the
                // overlay shows the stored work area again, and it stays saved.
                tvPlace.setText(TextUtils.isEmpty(materialEditBinding.tvWorkArea.getText()) ? MyApplication.getInstance().getWorkArea() : materialEditBinding.tvWorkArea.getText());
                MyApplication.getInstance().setWorkArea(tvPlace.getText().toString());
            } else {
                layoutArea.setVisibility(View.GONE);
            }
        });
        // As with the work-area switch: typed text wins, otherwise the stored description, and the
        // shown text is saved back.
        materialEditBinding.switchWorkDesc.setmOnCheckedChangeListener(isChecked -> {
            if (isChecked) {
                layoutDesc.setVisibility(View.VISIBLE);
                tvContent.setText(TextUtils.isEmpty(materialEditBinding.tvWorkDesc.getText()) ? MyApplication.getInstance().getWorkDesc() : materialEditBinding.tvWorkDesc.getText());
                MyApplication.getInstance().setWorkDesc(tvContent.getText().toString());
            } else {
                layoutDesc.setVisibility(View.GONE);
            }
        });
        // As with the work-area switch, for the director line.
        materialEditBinding.switchDirector.setmOnCheckedChangeListener(isChecked -> {
            if (isChecked) {
                layoutDirector.setVisibility(View.VISIBLE);
                tvDirector.setText(TextUtils.isEmpty(materialEditBinding.tvDirector.getText()) ? MyApplication.getInstance().getWorkDirector() : materialEditBinding.tvDirector.getText());
                MyApplication.getInstance().setWorkDirector(tvDirector.getText().toString());
            } else {
                layoutDirector.setVisibility(View.GONE);
            }
        });

    }

    /**
     * The null check makes repeated calls reuse one dialog.
     */
    private void initDialog() {
        if (permissionDialog == null) {
            permissionDialog = new PermissionDialog(this);
        }
    }

    /**
     * Request code 100 returns to onActivityResult, which sends the chosen image to
     * PhotoEditActivity.
     */
    private void openGallery() {
        ImagePicker.getInstance()
                .showCamera(false) // 不显示相机按钮
                .showVideo(true)   // 显示视频
                .filterGif(false)   // 不过滤GIF
                .setTitle("选择图片") // 标题
                .start(this, 100);
    }

    /**
     * The explanation dialog appears only when access is missing, but the request is issued in
     * both cases: for permissions already held the system answers granted at once, so
     * onRequestPermissionsResult opens the gallery through the same path.
     */
    private void requestStoragePermission() {
        // 检查 Android 版本，选择合适的权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) { // API 33+
            // Android 13+ 使用细粒度媒体权限
            if (!Utils.checkPermission(CameraActivity.this, Manifest.permission.READ_MEDIA_IMAGES)) {
                permissionDialog.show();
                permissionDialog.setData("手机相册权限", "读取手机图片");
            }
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.READ_MEDIA_IMAGES},
                    2021);
        } else {
            // Android 12 及以下使用传统权限
            if (!Utils.checkPermission(CameraActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) ||
                    !Utils.checkPermission(CameraActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                permissionDialog.show();
                permissionDialog.setData("手机读写权限", "读取手机图片");
            }
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    2021);
        }
    }

    /**
     * Dismisses the explanation dialog for any request, then rechecks the live permission state
     * rather than grantResults. Code 2021 opens the gallery once the version-specific permissions
     * are held; code 1033 hides the camera prompt, binds the lifecycle and opens the camera.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        permissionDialog.dismiss();
        if (requestCode == 2021) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (checkSelfPermission(Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED) { // 未授权
                    MyToast.show(this, "请授权相册权限，再使用该功能");
                    return;
                }
            } else {
                if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
                        checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                ) { // 未授权
                    MyToast.show(this, "请授权读写权限，再使用该功能");
                    return;
                }
            }
            // 如果权限已授予，打开相册
            openGallery();
        } else if (requestCode == 1033) {
            if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) { // 未授权
                MyToast.show(this, "请授权相机权限，再使用该功能");
            } else {
                binding.cameraPermissionLayout.setVisibility(View.GONE);
                binding.cameraView.setLifecycleOwner(CameraActivity.this);
                binding.cameraView.open();
            }
        }
    }

    /**
     * Requests both location permissions through XXPermissions. onGranted with all true opens the
     * place picker through the launcher, while a partial grant only shows a toast; a denial just
     * closes the explanation dialog.
     */
    public void getPermissions() {
        XXPermissions.with(this)
                .permission(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (permissionDialog != null) {
                            permissionDialog.dismiss();
                        }
                        if (all) {
                            Intent intent = new Intent(CameraActivity.this, PlaceSelectActivity.class);
                            launcher.launch(intent);
                        } else {
                            ToastUtils.showToast(CameraActivity.this, "权限申请失败");
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        permissionDialog.dismiss();
                    }
                });
    }

    /**
     * Draws a view into an ARGB_8888 bitmap of its current size. A view not yet laid out is
     * measured with UNSPECIFIED specs, which gives its wanted size, and laid out at 0,0. A
     * laid-out view is laid out again at its own bounds; draw works in the view's local
     * coordinates, so left and top add no offset. With no size even after measuring, the result is
     * null.
     */
    @Nullable
    public static Bitmap saveViewAsBitmap(@NonNull View view) {
        Bitmap bitmap;

        // 1. 强制测量（解决MATCH_PARENT问题）
        int width = view.getWidth();
        int height = view.getHeight();

        if (width <= 0 || height <= 0) {
            view.measure(
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            );
            width = view.getMeasuredWidth();
            height = view.getMeasuredHeight();
        }

        // 2. 创建画布
        if (width > 0 && height > 0) {
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888); // 更高质量配置
            Canvas canvas = new Canvas(bitmap);

            // 3. 绘制视图
            if (view.getRight() > 0 && view.getBottom() > 0) {
                // 已正确布局，直接绘制
                int left = view.getLeft();
                int top = view.getTop();
                int right = view.getRight();
                int bottom = view.getBottom();
                view.layout(left, top, right, bottom);
                view.draw(canvas);
            } else {
                // 未布局，手动设置布局
                view.layout(0, 0, width, height);
                view.draw(canvas);
            }
            return bitmap;
        } else {
            return null;
        }
    }

    /**
     * Takes the larger width and the larger height separately, so 1125x2000 and 1080x1920 both
     * become 1125x2000; neither keeps its ratio when the two shapes differ. Argument order sets
     * the layering in combineBitmap: bitmap1 below, bitmap2 on top.
     */
    public static Bitmap scaleToSameSize(@NonNull Bitmap bitmap1, @NonNull Bitmap bitmap2) {
        // 获取原始尺寸
        int originalWidth1 = bitmap1.getWidth();
        int originalHeight1 = bitmap1.getHeight();
        int originalWidth2 = bitmap2.getWidth();
        int originalHeight2 = bitmap2.getHeight();

        // 取两者中较大的宽和高作为目标尺寸
        int targetWidth = originalWidth1 > originalWidth2 ? originalWidth1 : originalWidth2;
        int targetHeight = originalHeight1 > originalHeight2 ? originalHeight1 : originalHeight2;

        // 缩放两个Bitmap到相同尺寸
        Bitmap scaled1 = Bitmap.createScaledBitmap(bitmap1, targetWidth, targetHeight, true);
        Bitmap scaled2 = Bitmap.createScaledBitmap(bitmap2, targetWidth, targetHeight, true);

        // 合并Bitmap
        return combineBitmap(scaled1, scaled2);
    }

    /**
     * The canvas takes mainBitmap2's size and config. Both images are drawn at 0,0, so any part of
     * mainBitmap1 past that size is cut off, and mainBitmap2's transparent pixels let mainBitmap1
     * show through.
     */
    public static Bitmap combineBitmap(Bitmap mainBitmap1, Bitmap mainBitmap2) {
        // 以第二张Bitmap的尺寸生成最终Bitmap
        int finalWidth = mainBitmap2.getWidth();
        int finalHeight = mainBitmap2.getHeight();

        Bitmap combinedBitmap = Bitmap.createBitmap(finalWidth, finalHeight, mainBitmap2.getConfig());
        Canvas canvas = new Canvas(combinedBitmap);

        // 绘制背景
        canvas.drawBitmap(mainBitmap1, 0, 0, null);

        // 绘制上层图片
        canvas.drawBitmap(mainBitmap2, 0, 0, null);

        return combinedBitmap;
    }

    /**
     * Centre crop to width divided by height equal to targetRatio. A 4000x3000 source at ratio 1.0
     * is wider, since 4000 exceeds 3000, so the crop is 3000x3000 at x 500. The int casts
     * truncate, so the crop can fall a pixel short of the exact ratio.
     */
    public static Bitmap cropBitmapToAspectRatio(@NonNull Bitmap source, float targetRatio) {
        int sourceWidth = source.getWidth();
        int sourceHeight = source.getHeight();
        int cropX = 0, cropY = 0, cropWidth, cropHeight;

        if (sourceWidth > sourceHeight * targetRatio) {
            // 源更宽 → 裁剪左右
            cropHeight = sourceHeight;
            cropWidth = (int) (cropHeight * targetRatio);
            cropX = (sourceWidth - cropWidth) / 2;
        } else {
            // 源更高 → 裁剪上下
            cropWidth = sourceWidth;
            cropHeight = (int) (cropWidth / targetRatio);
            cropY = (sourceHeight - cropHeight) / 2;
        }

        return Bitmap.createBitmap(source, cropX, cropY, cropWidth, cropHeight);
    }

    /**
     * Handles three kinds of result: 1001 and 1002 from the review flow, 101 from the logo picker
     * and 100 from the gallery picker. Picked paths arrive in the selectItems list extra.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // marketCommentCallback clears isJumpMarketComment on its first run, so the onResume call
        // that follows finds nothing left to do.
        if (requestCode == 1001 || requestCode == 1002) {
            marketCommentCallback();
        }
        // Every picked path is loaded into both the dialog preview and the overlay logo; with
        // several, the load that finishes last is what stays. Glide is tied to the application
        // context here, so these loads are not cancelled when this activity stops.
        if (requestCode == 101 && resultCode == RESULT_OK) {
            ArrayList<String> images = data.getStringArrayListExtra("selectItems");
            for (String path : images) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    Glide.with(getApplicationContext())
                            .asBitmap()
                            .load(path)
                            .into(new CustomTarget<Bitmap>() {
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
                    Glide.with(getApplicationContext())
                            .asBitmap()
                            .load(path)
                            .into(new CustomTarget<Bitmap>() {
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

        // A gallery image replaces the static bitmap and opens the editor with the current
        // template. It skips Glide's memory cache, which would hand back a bitmap recycled here.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            ArrayList<String> images = data.getStringArrayListExtra("selectItems");
            for (String path : images) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    Glide.with(getApplicationContext())
                            .asBitmap()
                            .load(path)
                            .skipMemoryCache(true)
                            .into(new CustomTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                    // The image reaches PhotoEditActivity through
                                    // Constant.original; the intent carries only the current
                                    // template type.
                                    if (Constant.original != null) {
                                        Constant.original.recycle();
                                        System.gc();
                                    }
                                    Constant.original = resource;
                                    PhotoEditActivity.start(CameraActivity.this, type);
                                }

                                @Override
                                public void onLoadCleared(@Nullable Drawable placeholder) {

                                }
                            });
                } else {
                    Glide.with(getApplicationContext())
                            .asBitmap()
                            .load(path)
                            .skipMemoryCache(true)
                            .into(new CustomTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                    if (Constant.original != null) {
                                        Constant.original.recycle();
                                        System.gc();
                                    }
                                    Constant.original = resource;
                                    PhotoEditActivity.start(CameraActivity.this, type);
                                }

                                @Override
                                public void onLoadCleared(@Nullable Drawable placeholder) {

                                }
                            });
                }
            }
        }
        // The super call must stay: ComponentActivity forwards results from it to the registry
        // behind launcher, so the place-picker callback depends on it.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Asynchronous live-weather lookup by city name. On success the overlay's tvWeather and the
     * dialog show the weather text and temperature; a null result or an error code shows a toast.
     * Building WeatherSearch can throw AMapException, which is only logged.
     */
    private void getWeather(String cityName) {
        WeatherSearchQuery query = new WeatherSearchQuery(cityName, WeatherSearchQuery.WEATHER_TYPE_LIVE);
        WeatherSearch mWeatherSearch = null;
        try {
            mWeatherSearch = new WeatherSearch(this);
            mWeatherSearch.setOnWeatherSearchListener(new WeatherSearch.OnWeatherSearchListener() {
                @Override
                public void onWeatherLiveSearched(LocalWeatherLiveResult result, int error) {
                    if (error == AMapException.CODE_AMAP_SUCCESS) { // 1000表示成功
                        if (result != null && result.getLiveResult() != null) {
                            LocalWeatherLive live = result.getLiveResult();
                            // 更新UI，例如显示在TextView中
                            tvWeather.setText(live.getWeather() + " " + live.getTemperature());
                            materialEditBinding.tvWeather.setText(live.getWeather() + " " + live.getTemperature());
                        } else {
                            // 处理空结果
                            MyToast.show(CameraActivity.this, "天气查询失败");
                        }
                    } else {
                        // 错误处理，比如显示Toast提示错误代码
                        MyToast.show(CameraActivity.this, "错误码：" + error);
                    }
                }

                @Override
                public void onWeatherForecastSearched(LocalWeatherForecastResult result, int error) {

                }
            });
            mWeatherSearch.setQuery(query);
            mWeatherSearch.searchWeatherAsyn();
        } catch (AMapException e) {
            e.printStackTrace();
        }
    }

    MediaRecorder mediaRecorder;
    SurfaceView surfaceView;
    File outputVideoFile;
    /**
     * Flipped by the shutter in video mode; true while CameraView is recording a take.
     */
    private boolean isRecording;

    /**
     * Set when a take starts and read by onVideoTaken for the watermark pass.
     */
    private File videoFile;
    private void startRecording() {
        try {
            // 创建SurfaceView用于预览
            surfaceView = new SurfaceView(this);
            binding.rlMain.addView(surfaceView);
            surfaceView.setVisibility(View.GONE); // 初始隐藏

            // 初始化MediaRecorder
            mediaRecorder = new MediaRecorder();
            mediaRecorder.setVideoSource(MediaRecorder.VideoSource.SURFACE);
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);

            DisplayMetrics dm = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(dm);
            int screenWidth = dm.widthPixels;
            int screenHeight = dm.heightPixels;
            mediaRecorder.setVideoSize(screenWidth, screenHeight);
            mediaRecorder.setVideoEncodingBitRate(5000000);
            mediaRecorder.setVideoFrameRate(30);

            // 创建输出文件
            outputVideoFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES),
                    "video_" + System.currentTimeMillis() + ".mp4");
            mediaRecorder.setOutputFile(outputVideoFile.getAbsolutePath());

            // 设置预览Surface
            surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
                @Override
                public void surfaceCreated(SurfaceHolder holder) {
                    mediaRecorder.setPreviewDisplay(holder.getSurface());
                    try {
                        mediaRecorder.prepare();
                        mediaRecorder.start();
                        isRecording = true;
                        binding.ivTakePicture.setImageResource(R.mipmap.img_record_stop);
                        startRecordingTimer();
                    } catch (IOException e) {
                        Log.e(TAG, "MediaRecorder prepare failed", e);
                    }
                }

                @Override
                public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                }

                @Override
                public void surfaceDestroyed(SurfaceHolder holder) {
                }
            });

        } catch (Exception e) {
            Log.e(TAG, "Recording setup failed", e);
            Toast.makeText(this, "录制初始化失败", Toast.LENGTH_SHORT).show();
        }
    }

    private void stopRecording() {
        try {
            mediaRecorder.stop();
            mediaRecorder.reset();
            mediaRecorder.release();
            mediaRecorder = null;
            binding.rlMain.removeView(surfaceView);
            surfaceView = null;
            isRecording = false;
            binding.ivTakePicture.setImageResource(R.mipmap.img_record_start);
            stopRecordingTimer();
            // 保存到相册
            saveVideoToGallery(outputVideoFile);
            Intent intent = new Intent(CameraActivity.this, SavedSuccessActivity.class);
            intent.putExtra("type", 2);
            intent.putExtra("video_path", outputVideoFile.getAbsolutePath());
            startActivity(intent);
        } catch (Exception e) {
            Log.e(TAG, "Recording stop failed", e);
            Toast.makeText(this, "录制停止失败", Toast.LENGTH_SHORT).show();
        }
    }

    private void startRecordingTimer() {
        // 每秒累加一次录制时长
        timerHandler.postDelayed(timerRunnable, 1000);
    }

    private void stopRecordingTimer() {
        timerHandler.removeCallbacks(timerRunnable);
        recordingSeconds = 0;
    }

    private void saveVideoToGallery(File videoFile) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Video.Media.DISPLAY_NAME, videoFile.getName());
        values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
        values.put(MediaStore.Video.Media.DATE_ADDED, System.currentTimeMillis() / 1000);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.Video.Media.RELATIVE_PATH, Environment.DIRECTORY_MOVIES);
        } else {
            values.put(MediaStore.Video.Media.DATA, videoFile.getAbsolutePath());
        }

        ContentResolver resolver = getContentResolver();
        Uri uri = resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);

        if (uri == null) {
            // 插入失败时改为通知媒体扫描
            Intent mediaScannerIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri fileUri = Uri.fromFile(videoFile);
            mediaScannerIntent.setData(fileUri);
            sendBroadcast(mediaScannerIntent);
        }
    }

    private Runnable timerRunnable = new Runnable() {
        @Override
        public void run() {
            // 更新录制时长
            recordingSeconds++;
            timerHandler.postDelayed(this, 1000);
        }
    };

    private Handler timerHandler = new Handler();

    private int recordingSeconds = 0;

    /**
     * Schedules the camera close 200 ms after pausing, on a new Handler bound to the main looper.
     */
    @Override
    public void onPause() {
        Handler mHandler = new Handler();
        mHandler.postDelayed(new Runnable() {
            //Delay Run by 0.2 sec
            public void run() {
                //Close Camera
                binding.cameraView.close();
            }
        }, 200);
        super.onPause();
    }

    /**
     * Back is consumed here: instead of finishing the activity it may show the exit ad and then
     * sends the user to the home screen, leaving this task in the background.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            exitAppAd();
            return true;
        }
        return false;
    }


    /*
     * 退出APP广告
     * */
    private void exitAppAd() {
        // With the exit ad on, backToDesktop runs from onAdClose, so the home screen appears once
        // the ad is closed; with it off, it appears at once.
        Log.e("exit_app_ad", "ad_show " + MyApplication.getInstance().ad_boo_exit + " , ad_id " + MyApplication.getInstance().showAdIdExit);
        if (MyApplication.getInstance().ad_boo_exit) {
            MyApplication.getInstance().initOpenADExit(MyApplication.getInstance().showAdIdExit, CameraActivity.this, binding.rootView, new OnAdKaiPingExitAppListener() {
                @Override
                public void onAdClose() {
                    backToDesktop();
                }
            });
        } else {
            backToDesktop();
        }
    }

    /**
     * 退出APP回到桌面
     */
    public void backToDesktop() {
        //实例化Intent
        Intent intent = new Intent();
        //设置Intent动作为android.intent.action.MAIN
        intent.setAction(Intent.ACTION_MAIN);
        //设置Intent类别为android.intent.category.HOME（与HOME键一致）
        intent.addCategory(Intent.CATEGORY_HOME);
        //设置Intent标志：新的 task
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        //启动Activity
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        // Rechecks the review state on each resume; when the server reports it done, a closeAD
        // event goes out on LiveEventBus. It also finishes a pending store return through
        // marketCommentCallback and closes any WaitDialog.
        super.onResume();
        MyApplication.getInstance().getIsDelay(CameraActivity.this, new MyApplication.OnADListener() {

            @Override
            public void onSuccess(IsDelayEntity isDelayEntity) {
                SPUtils.getInstance().setMarketCommented(isDelayEntity.getData());
                if (SPUtils.getInstance().getMarketCommented()) {
                    LiveEventBus.get("closeAD").post("");
                }
            }

            @Override
            public void onError(Throwable throwable) {

            }
        });

        marketCommentCallback();
        WaitDialog.dismiss();
    }

    /**
     * 自动评论事件
     * 接收广告评论事件
     *
     * @param marketCommentEvent 广告评论事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void marketCommentEvent(MarketCommentEvent marketCommentEvent) {
        // Delivered on the main thread by EventBus; opens MarketCommentActivity for each event
        // received.
        Intent marketCommentIntent = new Intent(this, MarketCommentActivity.class);
        startActivity(marketCommentIntent);
    }

    /**
     * 接收更新广告配置事件
     * 更新广告配置
     *
     * @param marketCommentAdConfigEvent 广告配置更新事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void marketCommentAdConfigEvent(MarketCommentAdConfigEvent marketCommentAdConfigEvent) {
        // Arrives after sceneSave has refetched the ad config, whether that fetch succeeded or
        // failed; it broadcasts MarketCommentRemoveAdEvent and hides the floating review button.
        Log.d("market_comment_aty", "评论去广告成功，再次请求广告配置成功，关闭页面");
        EventBus.getDefault().post(new MarketCommentRemoveAdEvent());
        binding.layoutMarket.setVisibility(View.GONE);
    }

    /**
     * 评论回调结果处理
     */
    public void marketCommentCallback() {
        // 触发自动好评的跳转标记
        if (isJumpMarketComment) {
            // 标记已经跳转
            isJumpMarketComment = false;
            // The brand is lower-cased with Locale.ROOT so the comparison does not depend on the
            // device language. For the four listed brands a reward is reported only when
            // getMarketCommentTime is true; other brands go straight to sceneSave.
            String brand = Build.BRAND.toLowerCase(Locale.ROOT);
            Log.d("market_comment_aty", "lowerCase " + brand);
            if (brand.equals("xiaomi") || brand.equals("redmi") || brand.equals("huawei") || brand.equals("honor")) {
                // 标志是否获得奖励
                if (SPUtils.getInstance().getMarketCommentTime()) {
                    Toast.makeText(CameraActivity.this, "领取成功，已为您去除广告" + SPUtils.getInstance().getMarketCommentBenefit() + "小时~", Toast.LENGTH_LONG).show();
                    sceneSave();
                } else {
                    Toast.makeText(CameraActivity.this, "还没有给好评哦!", Toast.LENGTH_LONG).show();
                }
            } else {
                sceneSave();
            }
        }
    }

    /**
     * 场景保存上报
     */
    private void sceneSave() {
        // Reports the float scene id to the server. Code 0 marks the review done, refetches the ad
        // config and sends message 1; a non-zero code, an unparsable body or a network error sends
        // message 0 with text for a toast. Results go through myHandler, so the UI changes run on
        // its main looper whatever thread the callback uses.
        HttpUtils.getInstance().sceneSave(this, SPUtils.getInstance().getAdSceneFloatId(), new HttpUtils.OnHttpListener() {
            @Override
            public void onSuccess(String data) {
                // 获取网络请求数据
                BaseResult baseResult = GsonUtil.stringToObject(data, BaseResult.class);
                if (baseResult != null) {
                    if (baseResult.getCode() == 0) {
                        // 再次单独请求广告配置到本地
                        SPUtils.getInstance().setMarketCommented(true);
                        MyApplication.getInstance().getADConfigInfo(CameraActivity.this, CameraActivity.this, new MyApplication.OnHttpListener() {
                            @Override
                            public void onSuccess(ADConfigInfoEntity adConfigInfoEntity) {
                                EventBus.getDefault().post(new MarketCommentAdConfigEvent());
                            }

                            @Override
                            public void onError(Throwable throwable) {
                                // 请求广告配置失败
                                EventBus.getDefault().post(new MarketCommentAdConfigEvent());
                            }
                        });
                        // 处理请求
                        myHandler.obtainMessage(1).sendToTarget();
                    } else {
                        // 发送异常
                        Message message = myHandler.obtainMessage(0);
                        message.obj = baseResult.getMsg();
                        message.sendToTarget();
                    }
                } else {
                    // 解析异常
                    Message message = myHandler.obtainMessage(0);
                    message.obj = "服务器错误";
                    message.sendToTarget();
                }
            }

            @Override
            public void onError(Throwable throwable) {
                // 服务器异常
                Message message = myHandler.obtainMessage(0);
                message.obj = throwable.toString();
                message.sendToTarget();
            }
        });
    }

    /**
     * 场景保存成功，销毁插屏广告
     */
    private void sceneSaveSuccess() {
        // Destroys the interstitial held by AdChaPingAppLooperUtils; getInstance is given an empty
        // listener here.
        AdChaPingAppLooperUtils.getInstance(() -> {
        }).destroyAD();
    }

    /**
     * 发生异常
     *
     * @param message 异常信息
     */
    private void sceneSaveError(String message) {
        // Shows the server, parse or network message and hides the floating review button.
        Toast.makeText(CameraActivity.this, message, Toast.LENGTH_LONG).show();
        binding.layoutMarket.setVisibility(View.GONE);
    }

    /**
     * Undoes onCreate's registrations, the EventBus subscription and the two survive-list entries,
     * and clears the review-showing flag.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        SPUtils.getInstance().setMarketCommentShowing(false);
        // EventBus 关闭事件总线
        EventBus.getDefault().unregister(this);
        MyApplication.getInstance().getSurviveActivityList().remove(this);
        MyApplication.getInstance().getSurviveRootViewList().remove(binding.rootView);
    }

    /**
     * 静态Handler，弱引用，防止内存泄漏
     */
    private MyHandler myHandler = new MyHandler(this);

    /**
     * Holds the activity weakly so pending messages do not keep a destroyed activity alive; a
     * cleared reference drops the message. It is built during field initialization with the
     * no-argument Handler constructor, which binds it to the main looper where the activity is
     * created. what 0 carries a String for sceneSaveError, what 1 triggers sceneSaveSuccess, and
     * other values are ignored.
     */
    private static class MyHandler extends Handler {
        WeakReference<CameraActivity> weakReference;

        public MyHandler(CameraActivity cameraActivity) {
            weakReference = new WeakReference<>(cameraActivity);
        }

        @Override
        public void handleMessage(Message msg) {
            CameraActivity cameraActivity = weakReference.get();
            if (cameraActivity == null) {
                return;
            }
            switch (msg.what) {
                case 0: {
                    cameraActivity.sceneSaveError((String) msg.obj);
                    break;
                }
                case 1: {
                    // 成功
                    cameraActivity.sceneSaveSuccess();
                    break;
                }
            }
        }
    }
}
