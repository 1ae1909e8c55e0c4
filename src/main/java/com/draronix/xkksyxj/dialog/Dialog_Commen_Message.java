/*
 * Builds the general message dialog by inflating the dialog_commen_message layout into a dialog
 * themed with R.style.Dialog. The caller reaches the views through the data binding. A Builder
 * keeps the context and calls create(), which inflates the layout, makes it the dialog's content
 * and binds it. Only after that does getDialogCommenMessageBinding return the binding, so the
 * caller can fill in text and listeners before calling show().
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
import com.draronix.xkksyxj.databinding.DialogCommenMessageBinding;

//通用消息提示
public class Dialog_Commen_Message extends Dialog {
    public Dialog_Commen_Message(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {
        private Context context;
        private DialogCommenMessageBinding dialogCommenMessageBinding;

        /**
         * Only stores the context; nothing is inflated until create() runs.
         */
        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Returns null until create() has run, or whatever setDialogCommenMessageBinding last
         * stored.
         */
        public DialogCommenMessageBinding getDialogCommenMessageBinding() {
            return dialogCommenMessageBinding;
        }

        public void setDialogCommenMessageBinding(DialogCommenMessageBinding dialogCommenMessageBinding) {
            this.dialogCommenMessageBinding = dialogCommenMessageBinding;
        }

        /**
         * Every call inflates a new layout and overwrites the stored binding, so a binding read
         * before this call belongs to the previous dialog.
         */
        public Dialog_Commen_Message create() {
            LayoutInflater inflater = (LayoutInflater)
                    context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // instantiate the dialog with the custom Theme
            final Dialog_Commen_Message dialog = new Dialog_Commen_Message(context, R.style.Dialog);
            View layout = inflater.inflate(R.layout.dialog_commen_message, null);
            dialog.addContentView(layout, new LinearLayout.LayoutParams(
                    (int) context.getResources().getDimension(R.dimen.dp_340), LinearLayout.LayoutParams.MATCH_PARENT));
            dialog.setContentView(layout);
            // The binding is taken from the same inflated view that became the content, so edits
            // through it show in this dialog.
            dialogCommenMessageBinding = DataBindingUtil.bind(layout);

            return dialog;
        }
    }
}
