/*
 * Opens one page in a WebView. launch puts the address into the intent under EXTRA_URL, and
 * onCreate reads it back. An activity started any other way gets a null address from
 * getStringExtra.
 */
package com.draronix.xkksyxj.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.draronix.xkksyxj.R;
import com.draronix.xkksyxj.databinding.ActivityWebBinding;

/**
 * Shows one web page, such as an agreement.
 */
public class WebActivity extends AppCompatActivity {
    private static final String EXTRA_URL = "url";
    ActivityWebBinding binding;

    /**
     * Any Context can be passed. The intent carries only the address extra.
     */
    public static void launch(Context context, String url) {
        Intent starter = new Intent(context, WebActivity.class);
        starter.putExtra(EXTRA_URL, url);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_web);
        // The back icon only finishes this activity; it does not step back through the WebView's
        // page history.
        binding.ivBack.setOnClickListener(v -> finish());
        binding.webview.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link taps inside this WebView rather than handing them to
        // another app.
        binding.webview.setWebViewClient(new WebViewClient());
        binding.webview.loadUrl(getIntent().getStringExtra(EXTRA_URL));
    }

}
