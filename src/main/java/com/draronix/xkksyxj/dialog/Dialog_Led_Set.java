/*
 * Builds the LED watermark choice dialog from the dialog_led_set layout with the R.style.Dialog
 * theme. The Builder's create() inflates the layout, installs it and binds it.
 * getDialogLedSetBinding then gives the caller the views to attach choices and listeners to before
 * calling show().
 */
package com.draronix.xkksyxj.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.draronix.xkksyxj.R;
import com.draronix.xkksyxj.databinding.DialogLedSetBinding;

//选择led显示水印
public class Dialog_Led_Set extends Dialog {
    public Dialog_Led_Set(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {
        private Context context;
        private DialogLedSetBinding dialogLedSetBinding;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Holds null until create() runs; each create() replaces it with the newest dialog's
         * binding.
         */
        public DialogLedSetBinding getDialogLedSetBinding() {
            return dialogLedSetBinding;
        }

        public void setDialogLedSetBinding(DialogLedSetBinding dialogLedSetBinding) {
            this.dialogLedSetBinding = dialogLedSetBinding;
        }

        public Dialog_Led_Set create() {
            LayoutInflater inflater = (LayoutInflater)
                    context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // instantiate the dialog with the custom Theme
            final Dialog_Led_Set dialog = new Dialog_Led_Set(context, R.style.Dialog);
            View layout = inflater.inflate(R.layout.dialog_led_set, null);
            // The width is the dp_340 dimension converted to pixels and truncated by the cast; the
            // height asks to match the parent.
            dialog.addContentView(layout, new LinearLayout.LayoutParams(
                    (int) context.getResources().getDimension(R.dimen.dp_340), LinearLayout.LayoutParams.MATCH_PARENT));
            dialog.setContentView(layout);
            dialogLedSetBinding = DataBindingUtil.bind(layout);

            return dialog;
        }
    }
}
