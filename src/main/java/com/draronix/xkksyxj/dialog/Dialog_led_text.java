/*
 * Builds the dialog for typing LED watermark text from the dialog_led_text layout with the
 * R.style.Dialog theme. The Builder's create() inflates the layout, adds it at a fixed size and
 * binds it. The binding is then available through getDialogLedTextBinding, so the caller can read
 * the typed text and attach listeners.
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
import com.draronix.xkksyxj.databinding.DialogLedTextBinding;

//输入led水印文字
public class Dialog_led_text extends Dialog {
    public Dialog_led_text(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {
        private Context context;
        private DialogLedTextBinding dialogLedTextBinding;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Null until create() has run; each later create() replaces it with the new layout's
         * binding.
         */
        public DialogLedTextBinding getDialogLedTextBinding() {
            return dialogLedTextBinding;
        }

        public void setDialogLedTextBinding(DialogLedTextBinding dialogLedTextBinding) {
            this.dialogLedTextBinding = dialogLedTextBinding;
        }

        public Dialog_led_text create() {
            LayoutInflater inflater = (LayoutInflater)
                    context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // instantiate the dialog with the custom Theme
            final Dialog_led_text dialog = new Dialog_led_text(context, R.style.Dialog);
            View layout = inflater.inflate(R.layout.dialog_led_text, null);
            // The size comes from the dp_273 and dp_188 dimensions in pixels, truncated by the int
            // cast. addContentView attaches these params to layout, which is why getLayoutParams()
            // below can hand them on.
            dialog.addContentView(layout, new LinearLayout.LayoutParams(
                    (int) context.getResources().getDimension(R.dimen.dp_273),
                    (int) context.getResources().getDimension(R.dimen.dp_188)));
            // The size given above stays: setContentView(layout) alone would replace it with match_parent.
            dialog.setContentView(layout, layout.getLayoutParams());
            // Binding the view that is already the content means text typed in the dialog can be
            // read back through this binding.
            dialogLedTextBinding = DataBindingUtil.bind(layout);
            return dialog;
        }
    }
}
