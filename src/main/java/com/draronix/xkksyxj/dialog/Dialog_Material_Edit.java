/*
 * Shows a full-screen editor for watermark material whose close icon, logo and five text items
 * each report to a DialogClick callback. The Builder stores the context and callback. create()
 * inflates dialog_material_edit, widens the window to the whole screen, binds the layout and
 * attaches one listener per item. The binding is then exposed through getBinding so the caller can
 * update the shown values, for example after a pick. Closing is left to the cancel() callback.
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
import com.draronix.xkksyxj.databinding.DialogMaterialEditBinding;

//弹出素材弹框
public class Dialog_Material_Edit extends Dialog {
    public Dialog_Material_Edit(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {

        /**
         * One method per tap target: ivClose to cancel(), ivLogo to clickLogo(), then tvTime,
         * tvDate, tvPlace, tvLatLong and tvAltitude to the matching click method.
         */
        public interface DialogClick{
            void cancel();
            void clickLogo();
            void clickTime();
            void clickDate();
            void clickPlace();

            void clickLatLong();

            void clickAltitude();
        }

        private Context context;
        private DialogClick dialogClick;
        private DialogMaterialEditBinding binding;

        /**
         * Null until create() runs. Afterwards it is the live binding of the newest dialog, so
         * writing into its text views changes what that dialog shows.
         */
        public DialogMaterialEditBinding getBinding() {
            return binding;
        }

        /**
         * A binding stored here is overwritten by the next create().
         */
        public void setBinding(DialogMaterialEditBinding binding) {
            this.binding = binding;
        }

        public DialogClick getDialogClick() {
            return dialogClick;
        }

        /**
         * Required before the first tap, since every listener calls dialogClick directly with no
         * null check. The field is read at tap time, so replacing the callback later takes effect.
         */
        public void setDialogClick(DialogClick dialogClick) {
            this.dialogClick = dialogClick;
        }

        public Builder(Context context) {
            this.context = context;
        }

        public Dialog_Material_Edit create() {
            LayoutInflater inflater = (LayoutInflater)
                    context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // instantiate the dialog with the custom Theme
            final Dialog_Material_Edit dialog = new Dialog_Material_Edit(context, R.style.Dialog);
            View layout = inflater.inflate(R.layout.dialog_material_edit, null);
            dialog.addContentView(layout, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
            dialog.setContentView(layout);

            // Zeroing the decor padding and setting the window to MATCH_PARENT makes the dialog
            // cover the whole screen. Without this the theme's padding and a content-sized window
            // would frame the layout.
            Window dialogWindow = dialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
                WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度
                lp.height = WindowManager.LayoutParams.MATCH_PARENT; // 高度
                dialogWindow.setAttributes(lp);
            }

            // The listeners below need this binding, so it must be bound before they are set.
            binding = DataBindingUtil.bind(layout);
            binding.ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialogClick.cancel();
                }
            });

            binding.ivLogo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialogClick.clickLogo();
                }
            });

            binding.tvTime.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialogClick.clickTime();
                }
            });

            binding.tvDate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialogClick.clickDate();
                }
            });

            binding.tvPlace.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialogClick.clickPlace();
                }
            });

            binding.tvLatLong.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialogClick.clickLatLong();
                }
            });

            binding.tvAltitude.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialogClick.clickAltitude();
                }
            });

            return dialog;
        }

    }
}
