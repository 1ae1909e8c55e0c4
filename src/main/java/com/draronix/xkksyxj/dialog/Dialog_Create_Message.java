/*
 * Builds the "generating watermark" notice by inflating dialog_create_message into a dialog themed
 * with R.style.Dialog. A Builder keeps the context, and its create() inflates, installs and binds
 * the layout. The binding is then available through getDialogCreateMessageBinding, so the caller
 * can change the notice's views before showing it.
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
import com.draronix.xkksyxj.databinding.DialogCreateMessageBinding;

//正在生成水印提示
public class Dialog_Create_Message extends Dialog {
    public Dialog_Create_Message(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {
        private Context context;
        private DialogCreateMessageBinding dialogCreateMessageBinding;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Returns null until create() has run, or whatever the setter last stored.
         */
        public DialogCreateMessageBinding getDialogCreateMessageBinding() {
            return dialogCreateMessageBinding;
        }

        public void setDialogCreateMessageBinding(DialogCreateMessageBinding dialogCreateMessageBinding) {
            this.dialogCreateMessageBinding = dialogCreateMessageBinding;
        }

        /**
         * Each call makes a new dialog and replaces the stored binding with the new layout's
         * binding.
         */
        public Dialog_Create_Message create() {
            LayoutInflater inflater = (LayoutInflater)
                    context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // instantiate the dialog with the custom Theme
            final Dialog_Create_Message dialog = new Dialog_Create_Message(context, R.style.Dialog);
            View layout = inflater.inflate(R.layout.dialog_create_message, null);
            // Width and height come from the dp_273 and dp_188 dimension resources, which
            // getDimension returns in pixels as floats; the int cast drops any fraction, so 273.6
            // becomes 273.
            dialog.addContentView(layout, new LinearLayout.LayoutParams(
                    (int) context.getResources().getDimension(R.dimen.dp_273),
                    (int) context.getResources().getDimension(R.dimen.dp_188)));
            dialog.setContentView(layout);
            dialogCreateMessageBinding = DataBindingUtil.bind(layout);
            return dialog;
        }
    }
}
