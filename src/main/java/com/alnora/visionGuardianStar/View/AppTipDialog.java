package com.alnora.visionGuardianStar.View;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;

import com.alnora.visionGuardianStar.R;
import com.alnora.visionGuardianStar.databinding.DialogAppTipBinding;

/**
 * Shows a title and a message. Confirm runs the callback and closes; cancel only closes.
 */
public class AppTipDialog extends AlertDialog {
    DialogAppTipBinding dialogAppTipBinding;
    String title;
    String content;

    public interface OnConfirmListener {
        void onConfirm();
    }

    public OnConfirmListener onConfirmListener;

    public AppTipDialog(Context context, String title, String content, OnConfirmListener onConfirmListener) {
        super(context, R.style.AlertDialog);
        this.title = title;
        this.content = content;
        this.onConfirmListener = onConfirmListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dialogAppTipBinding = DialogAppTipBinding.inflate(getLayoutInflater());
        setContentView(dialogAppTipBinding.getRoot());
        dialogAppTipBinding.title.setText(title);
        dialogAppTipBinding.content.setText(content);
        dialogAppTipBinding.perfectYet.setOnClickListener(v -> {
            onConfirmListener.onConfirm();
            dismiss();
        });
        dialogAppTipBinding.notPerfectYet.setOnClickListener(v -> dismiss());
    }
}
