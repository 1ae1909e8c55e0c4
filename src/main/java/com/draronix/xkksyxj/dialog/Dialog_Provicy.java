/*
 * Shows the user-agreement and privacy-policy consent dialog. Its fixed text carries tappable,
 * coloured links to web pages, and its two buttons report cancel or agree to a DialogClick.
 * create() inflates dialog_provicy, binds it and builds a SpannableString with three clickable
 * ranges. Each link sets a flag on the MyApplication singleton and opens WebActivity with a URL
 * taken from that singleton. The text view needs LinkMovementMethod for the spans to react. The
 * dialog does not dismiss itself on either button.
 */
package com.draronix.xkksyxj.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.draronix.xkksyxj.MyApplication;
import com.draronix.xkksyxj.R;
import com.draronix.xkksyxj.activity.WebActivity;
import com.draronix.xkksyxj.databinding.DialogProvicyBinding;

//协议弹框
public class Dialog_Provicy extends Dialog {
    public Dialog_Provicy(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {
        private Context context;
        private DialogProvicyBinding binding;

        /**
         * cancel() answers the anCancel button and agree() the anEnsure button.
         */
        public interface DialogClick{
            void cancel();
            void agree();
        }

        private DialogClick dialogClick;

        public DialogClick getDialogClick() {
            return dialogClick;
        }

        /**
         * Set this before the user presses a button; the button listeners call dialogClick without
         * a null check.
         */
        public void setDialogClick(DialogClick dialogClick) {
            this.dialogClick = dialogClick;
        }

        public Builder(Context context) {
            this.context = context;
        }

        public Dialog_Provicy create() {
            LayoutInflater inflater = (LayoutInflater)
                    context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // instantiate the dialog with the custom Theme
            final Dialog_Provicy dialog = new Dialog_Provicy(context, R.style.Dialog);
            View layout = inflater.inflate(R.layout.dialog_provicy, null);
            dialog.addContentView(layout, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
            dialog.setContentView(layout);


            binding = DataBindingUtil.bind(layout);
            String text = "欢迎使用本产品！\n我们根据最新的法律及监管要求，向您说明本软件的《用户协议》和《隐私政策》，请您阅读并充分理解相关条例。\n我们非常重视用户的隐私，隐私权是您重要的权利。您在使用我们的服务时，我们可能会收集和使用您的相关信息。我们希望通过该《隐私政策》向您说明，您在使用本软件过程中，我们收集、使用这些信息的方式。\n如您同意并接受全部条款，请点击“同意并使用”。";
            SpannableString spannableString = new SpannableString(text);
            // The span offsets are fixed character positions in text, and the end index is
            // exclusive. Tracing the text, 33 to 37 covers 用户协议, 40 to 44 the first 隐私政策 and 120
            // to 124 the second 隐私政策, each without its 《》 marks. Any edit to the text must move
            // all six offsets, both the click and the colour ones.
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    // The user-agreement link sets the click_user flag on the application
                    // singleton before opening the user agreement URL.
                    MyApplication.getInstance().setClick_user(true);
                    WebActivity.launch(context, MyApplication.getInstance().getmUserUrl());
                }
            },33,37, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    // Both privacy links set the same click_privacy flag and open the same privacy
                    // URL, so either one counts.
                    MyApplication.getInstance().setClick_privacy(true);
                    WebActivity.launch(context, MyApplication.getInstance().getmPrivacyUrl());

                }
            },40,44, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    MyApplication.getInstance().setClick_privacy(true);
                    WebActivity.launch(context, MyApplication.getInstance().getmPrivacyUrl());
                }
            },120,124, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The colour spans reuse the three ranges of the click spans so that exactly the
            // tappable words appear in the same ARGB colour.
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF2A96FE")),33,37,Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF2A96FE")),40,44,Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF2A96FE")),120,124,Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            binding.wzContent.setText(spannableString);

            //这一步骤是必须的，否则文字点击无动作
            binding.wzContent.setMovementMethod(LinkMovementMethod.getInstance());

            binding.anCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialogClick.cancel();
                }
            });

            binding.anEnsure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialogClick.agree();
                }
            });

            return dialog;
        }
    }
}
