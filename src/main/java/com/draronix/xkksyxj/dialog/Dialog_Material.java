/*
 * Shows a full-screen material picker whose close button and four option areas report to a
 * caller-supplied DialogClick. The Builder keeps the context and the callback. create() inflates
 * dialog_material, stretches the dialog window to the whole screen and binds the layout, then
 * wires each clickable view to one callback method. The dialog never dismisses itself, so closing
 * is up to the cancel() callback.
 */
package com.draronix.xkksyxj.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.draronix.xkksyxj.R;
import com.draronix.xkksyxj.databinding.DialogMaterialBinding;

//弹出素材弹框
public class Dialog_Material extends Dialog {
    public Dialog_Material(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {

        /**
         * Callback for the five tap targets: imgClose maps to cancel(), and layout1 to layout4 map
         * to click1() to click4() in the same order.
         */
        public interface DialogClick{
            void cancel();
            void click1();
            void click2();
            void click3();
            void click4();
        }

        private Context context;
        private DialogClick dialogClick;
        private DialogMaterialBinding binding;

        public DialogClick getDialogClick() {
            return dialogClick;
        }

        /**
         * Must be set before the user taps anything, because each listener calls dialogClick
         * without a null check. Since the listeners read the field when tapped, a callback set
         * after create() is still the one used.
         */
        public void setDialogClick(DialogClick dialogClick) {
            this.dialogClick = dialogClick;
        }

        public Builder(Context context) {
            this.context = context;
        }

        public Dialog_Material create() {
            LayoutInflater inflater = (LayoutInflater)
                    context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // instantiate the dialog with the custom Theme
            final Dialog_Material dialog = new Dialog_Material(context, R.style.Dialog);
            View layout = inflater.inflate(R.layout.dialog_material, null);
            dialog.addContentView(layout, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
            dialog.setContentView(layout);

            // The theme's decor padding is zeroed and the window set to MATCH_PARENT in both
            // directions. This lets the wrap-content layout sit in a window that covers the whole
            // screen, not a padded, content-sized one.
            Window dialogWindow = dialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
                WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度
                lp.height = WindowManager.LayoutParams.MATCH_PARENT; // 高度
                dialogWindow.setAttributes(lp);
            }

            // The binding is kept only in this builder, and no getter exposes it, so it serves
            // solely to attach the listeners below.
            binding = DataBindingUtil.bind(layout);
            binding.imgClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialogClick.cancel();
                }
            });

            binding.layout1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialogClick.click1();
                }
            });

            binding.layout2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialogClick.click2();
                }
            });

            binding.layout3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialogClick.click3();
                }
            });

            binding.layout4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialogClick.click4();
                }
            });

            return dialog;
        }
    }
}
