/*
 * Builds two styled modal dialogs on top of AppCompatDialog: a message dialog with one button, and
 * a password prompt with cancel and confirm buttons. Both set the window width to 80% of the
 * screen and show the dialog before returning it. Each passes the pressed button to the caller's
 * optional listener before dismissing.
 */
package com.belmelor.video.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.support.v7.app.AppCompatDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.belmelor.video.R;
import com.belmelor.video.app.ThzVideoApplication;

public class CommDialog {
    /**
     * Returns the shown dialog so callers can rewire its views; replacing the bt_ok listener, as
     * ThzVideoApplication does, also removes the automatic dismiss set here.
     */
    public static Dialog showDialog(Context context, String title, String content, String submitTxt, View.OnClickListener onClickListener) {
        final AppCompatDialog dialog = new AppCompatDialog(context, R.style.dialog);
        dialog.setContentView(R.layout.dialog_comm);
        TextView contentTxt = dialog.findViewById(R.id.content_t);
        TextView titleTxt = dialog.findViewById(R.id.title);
        TextView submitButton = dialog.findViewById(R.id.bt_ok);

        contentTxt.setText(content);
        // A null or empty content hides the body text, leaving only the title and the button.
        if(TextUtils.isEmpty(content)){
            contentTxt.setVisibility(View.GONE);
        }
        titleTxt.setText(title);
        submitButton.setText(submitTxt);

        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        DisplayMetrics dm = context.getApplicationContext().getResources().getDisplayMetrics();
        // Width is 80% of the display width, truncated to int: 1080 px gives 864 px.
        lp.width = (int) (dm.widthPixels * 0.8);
        // The caller's listener runs first, then the dialog is dismissed; with a null listener the
        // button only dismisses.
        submitButton.setOnClickListener(view -> {
            if(onClickListener != null){
                onClickListener.onClick(view);
            }
            dialog.dismiss();
        });

        dialog.show();
        return dialog;
    }

    /**
     * Password prompt; cancel only dismisses and does not call the listener.
     */
    public static AppCompatDialog showInputPwd(Context context, View.OnClickListener onClickListener) {
        final AppCompatDialog dialog = new AppCompatDialog(context, R.style.dialog);
        dialog.setContentView(R.layout.dialog_pwd_input);
        EditText pwdInput = dialog.findViewById(R.id.content_t);
        TextView cancelButton = dialog.findViewById(R.id.bt_cancel);
        final TextView okButton = dialog.findViewById(R.id.bt_ok);

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        pwdInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                 if(pwdInput.getText().toString().trim().length() != 0){
                     okButton.setTextColor(ThzVideoApplication.mapp.getResources().getColor(R.color.color_333));
                 }else{
                     okButton.setTextColor(Color.parseColor("#DDDDDD"));
                 }
            }
        });
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        DisplayMetrics dm = context.getApplicationContext().getResources().getDisplayMetrics();
        lp.width = (int) (dm.widthPixels * 0.8);
        dialog.show();
        okButton.setOnClickListener(view -> {
            String s = pwdInput.getText().toString().trim();
            // Blank or space-only input shows a toast and keeps the dialog open without calling
            // the listener.
            if(s.length() == 0){
                ToastUtils.showLong("请输入密码");
                return;
            }
            // The trimmed password reaches the listener as the clicked view's tag, so the caller
            // reads it with view.getTag().
            view.setTag(s);
            if(onClickListener != null){
                onClickListener.onClick(view);
            }
            dialog.dismiss();
        });

        return dialog;
    }

}
