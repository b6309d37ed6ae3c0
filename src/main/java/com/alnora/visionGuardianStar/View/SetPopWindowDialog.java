/*
 * Shows a dialog where tapping one of three options (shake, window pop-up, full-screen pop-up)
 * stores 0, 1 or 2 in select. The confirm button passes that value to the listener and dismisses.
 * The close icon dismisses without calling the listener. The back key and taps outside cannot
 * dismiss it.
 */
package com.alnora.visionGuardianStar.View;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.alnora.visionGuardianStar.R;
import com.alnora.visionGuardianStar.databinding.DialogSetPopwindowBinding;

public class SetPopWindowDialog extends AlertDialog {
    Context context;
    /**
     * Stays 0 when the user confirms without tapping any option, so the shake choice is the
     * default.
     */
    int select = 0;
    DialogSetPopwindowBinding dialogSetPopwindowBinding;

    public SetPopWindowDialog(Context context) {
        super(context);
        this.context = context;
    }

    public interface OnClickListener {
        void onClick(int select);
    }

    public OnClickListener onClickListener;

    public SetPopWindowDialog(Context context, OnClickListener onClickListener) {
        super(context);
        this.context = context;
        this.onClickListener = onClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dialogSetPopwindowBinding = DialogSetPopwindowBinding.inflate(getLayoutInflater());
        setContentView(dialogSetPopwindowBinding.getRoot());
        // With both of these off, the dialog only closes through confirm or the close icon.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        // A tap only records the choice; the listener hears nothing until confirm.
        dialogSetPopwindowBinding.shake.setOnClickListener(v -> select = 0);

        dialogSetPopwindowBinding.windowPopUp.setOnClickListener(v -> select = 1);

        dialogSetPopwindowBinding.fullScreenPop.setOnClickListener(v -> select = 2);

        // confirm and close_view are found by id in the content view set above, so this must come
        // after setContentView.
        TextView confirm = findViewById(R.id.confirm);
        confirm.setOnClickListener(v -> {
            onClickListener.onClick(select);
            dismiss();
        });

        // Closing here leaves the listener uncalled, so the caller keeps its old setting.
        ImageView closeView = findViewById(R.id.close_view);
        closeView.setOnClickListener(v -> {
            dismiss();
        });
    }
}
