/*
 * Builds the permission request notice from the dialog_permission_hint layout with the
 * R.style.Dialog theme. create() inflates the layout, gives it a fixed width and a content-sized
 * height, and binds it. getDialogPermissionHintBinding then returns the binding so the caller can
 * set the message and button actions before showing the dialog.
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
import com.draronix.xkksyxj.databinding.DialogPermissionHintBinding;

//申请权限弹框
public class Dialog_permission_hint extends Dialog {

    public Dialog_permission_hint(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {
        private Context context;
        private DialogPermissionHintBinding dialogPermissionHintBinding;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Returns null until create() has run. After that it returns the binding of the most
         * recent dialog, since create() overwrites it.
         */
        public DialogPermissionHintBinding getDialogPermissionHintBinding() {
            return dialogPermissionHintBinding;
        }

        public void setDialogPermissionHintBinding(DialogPermissionHintBinding dialogPermissionHintBinding) {
            this.dialogPermissionHintBinding = dialogPermissionHintBinding;
        }

        /**
         * Each call builds an independent dialog; no window attributes are changed, so placement
         * and background come from R.style.Dialog.
         */
        public Dialog_permission_hint create() {
            LayoutInflater inflater = (LayoutInflater)
                    context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // instantiate the dialog with the custom Theme
            final Dialog_permission_hint dialog = new Dialog_permission_hint(context, R.style.Dialog);
            View layout = inflater.inflate(R.layout.dialog_permission_hint, null);
            // The width is the dp_300 dimension in pixels, truncated by the cast, and the height
            // wraps the content. setContentView then reuses these params through
            // layout.getLayoutParams().
            dialog.addContentView(layout, new LinearLayout.LayoutParams(
                    (int) context.getResources().getDimension(R.dimen.dp_300),
                    LinearLayout.LayoutParams.WRAP_CONTENT));
            // The size given above stays: setContentView(layout) alone would replace it with match_parent.
            dialog.setContentView(layout, layout.getLayoutParams());
            dialogPermissionHintBinding = DataBindingUtil.bind(layout);

            return dialog;
        }
    }
}
