/*
 * Shows the outcome of a capture. With type 1, the default, it displays the bitmap in
 * Constant.original and writes it to the shared gallery as a JPEG, revealing the success layout
 * once the write succeeds. With type 2 it plays the video at the video_path extra in a loop. For
 * video, saveCompositeVideo adds a surface view whose creation calls startRecording, which stops
 * the recorder after the stored play duration, publishes the file through saveVideoToGallery and
 * reveals the success layout. The screen adds itself and its root view to the application's lists
 * on create and removes both on destroy.
 */
package com.draronix.xkksyxj.activity;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.draronix.xkksyxj.MyApplication;
import com.draronix.xkksyxj.R;
import com.draronix.xkksyxj.databinding.ActivitySaveSuccessBinding;
import com.draronix.xkksyxj.util.Constant;
import com.draronix.xkksyxj.util.StatusBarUtil;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;

public class SavedSuccessActivity extends AppCompatActivity {

    ActivitySaveSuccessBinding binding;
    /**
     * Video length in milliseconds, taken from the player once it is prepared; it stays 0 until
     * then and sets the recording delay.
     */
    int duration;
    /**
     * 1 selects the image view and 2 the video view; it is read from the intent with 1 as the
     * default.
     */
    int type;
    Activity activity;
    TTFeedAd mTTFeedAd;
    /**
     * Set by startRecording; onDestroy releases it when one exists.
     */
    MediaRecorder recorder;

    public static void start(Context context, int type) {
        Intent intent = new Intent(context, SavedSuccessActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_save_success);
        StatusBarUtil.setImmersiveStatusBar(this, true);
        StatusBarUtil.setStatusBarColor(this, Color.TRANSPARENT);
        // Registered in the app-wide lists here and removed in onDestroy, so both entries last
        // exactly as long as this screen.
        MyApplication.getInstance().getSurviveActivityList().add(this);
        MyApplication.getInstance().getSurviveRootViewList().add(binding.rootView);
        activity = this;
        initView();
    }

    private void initView() {
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Any type other than 1 or 2 skips both branches and leaves the views as the layout
        // declares them.
        type = getIntent().getIntExtra("type", 1);
        if (type == 1) {// 图片
            binding.imgPhoto.setVisibility(View.VISIBLE);
            binding.layoutVideo.setVisibility(View.GONE);
            if (Constant.original != null) {
                binding.imgPhoto.setImageBitmap(Constant.original);
                // The image is written to the gallery every time the screen is created with type 1
                // and an image, including after recreation.
                saveImageToGallery(this, Constant.original);
            }
        } else if (type == 2) {// 视频
            binding.imgPhoto.setVisibility(View.GONE);
            binding.layoutVideo.setVisibility(View.VISIBLE);
            // start() puts only the type extra, so a caller wanting video must supply video_path
            // separately.
            String path = getIntent().getStringExtra("video_path");
            binding.videoView.setVideoPath(path);
            // Playback starts once the player is prepared and then loops; the duration saved here
            // later times the recording.
            binding.videoView.setOnPreparedListener(mp -> {
                duration = mp.getDuration();
                mp.setLooping(true);
                binding.videoView.start();
            });
        }
    }

    //保存图片到相册
    private void saveImageToGallery(Context context, Bitmap bitmap) {
        // The name carries the current time in milliseconds, while DATE_ADDED below is in whole
        // seconds, e.g. 12345 ms gives 12.
        String filename = "image_" + System.currentTimeMillis() + ".jpg";

        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, filename);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        values.put(MediaStore.Images.Media.DATE_ADDED, System.currentTimeMillis() / 1000);
        // From API 29 the store places it under RELATIVE_PATH (it refuses DATA); earlier versions get the absolute path in DATA,
        // in a folder made first.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/CamScanner");
        } else {
            new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "CamScanner").mkdirs();
            values.put(MediaStore.Images.Media.DATA, Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/CamScanner/" + filename);
        }

        ContentResolver resolver = context.getContentResolver();
        // A null uri means the store created no row; the user sees a failure toast and nothing is
        // written.
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) {
            Toast.makeText(context, "保存图片失败", Toast.LENGTH_SHORT).show();
            return;
        }

        try (OutputStream fos = resolver.openOutputStream(uri)) {
            if (fos != null) {
                // Quality 100 is the JPEG maximum; the success layout appears only when a stream
                // was opened and no IOException was thrown.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
                binding.layoutSuccess.setVisibility(View.VISIBLE);
            }
        } catch (IOException e) {
            Toast.makeText(context, "保存图片失败", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    // 保存合成视频到相册
    private void saveCompositeVideo() {
        // Recording waits for a new surface view added to the video container, and startRecording
        // runs from its surfaceCreated callback.
        SurfaceView previewSurface = new SurfaceView(this);
        RelativeLayout layoutVideo = findViewById(R.id.layoutVideo);
        layoutVideo.addView(previewSurface);

        // Surface 创建后开始录制
        previewSurface.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                startRecording(holder.getSurface());
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
            }
        });
    }

    private void startRecording(Surface previewSurface) {
        recorder = new MediaRecorder();
        // The output goes to final_video.mp4 in the app's own external files directory.
        File outputFile = new File(getExternalFilesDir(null), "final_video.mp4");
        recorder.setOutputFile(outputFile.getAbsolutePath());

        try {
            recorder.prepare();
            recorder.start();

            // The Handler posts to the current thread's looper; after duration milliseconds the
            // recorder is stopped, released and the file published. With duration still 0 this
            // runs almost at once.
            new Handler().postDelayed(() -> {
                recorder.stop();
                recorder.release();
                saveVideoToGallery(outputFile);
                runOnUiThread(() -> binding.layoutSuccess.setVisibility(View.VISIBLE));
            }, duration);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void saveVideoToGallery(File videoFile) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Video.Media.DISPLAY_NAME, videoFile.getName());
        values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
        values.put(MediaStore.Video.Media.DATE_ADDED, System.currentTimeMillis() / 1000);
        values.put(MediaStore.Video.Media.DATA, videoFile.getAbsolutePath());

        // If the store returns no row, a media scan broadcast for the file is sent instead so that
        // it can still be indexed.
        Uri uri = getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) {
            Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            scanIntent.setData(Uri.fromFile(videoFile));
            sendBroadcast(scanIntent);
        }
    }

    @Override
    protected void onDestroy() {
        // A recorder that was created is released before the superclass call and the removal from
        // the app-wide lists.
        if (recorder != null) {
            recorder.release();
        }
        super.onDestroy();
        MyApplication.getInstance().getSurviveActivityList().remove(this);
        MyApplication.getInstance().getSurviveRootViewList().remove(binding.rootView);
    }
}
