/*
 * Confirmation shown after feedback is accepted: the back button closes it, and the other button
 * returns to the existing MainActivity.
 */
package com.draronix.xkksyxj.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.draronix.xkksyxj.R;
import com.draronix.xkksyxj.databinding.ActivityAdviceSuccBinding;

/**
 * Feedback sent: back, or back to the main page.
 */
public class AdviceSuccActivity extends AppCompatActivity {
    ActivityAdviceSuccBinding binding;

    public static void launch(Context context) {
        Intent starter = new Intent(context, AdviceSuccActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_advice_succ);
        binding.zsBack.setOnClickListener(v -> finish());
        binding.zsTvTomain.setOnClickListener(v -> {
            Intent intent = new Intent(this, MainActivity.class);
            // CLEAR_TOP finishes the screens above a running MainActivity, and SINGLE_TOP reuses
            // that instance rather than creating a new one, so the home page keeps its state.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
            finish();
        });
    }
}
