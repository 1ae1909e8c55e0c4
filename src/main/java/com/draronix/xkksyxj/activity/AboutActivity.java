/*
 * Shows the app's version name with a leading V, and a back button that closes the screen; start
 * opens it from any Context.
 */
package com.draronix.xkksyxj.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.draronix.xkksyxj.R;
import com.draronix.xkksyxj.databinding.ActivityAboutBinding;

/**
 * About page: the app's version.
 */
public class AboutActivity extends AppCompatActivity {
    ActivityAboutBinding binding;

    public static void start(Context context) {
        Intent starter = new Intent(context, AboutActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_about);
        binding.ivBack.setOnClickListener(v -> finish());
        // If the lookup throws, the stack trace is printed and the version view keeps its layout
        // text.
        try {
            binding.tvVersion.setText("V" + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }
}
