/*
 * Shows a titled dialog that lists each string of textList as a tappable grey row. Tapping a row
 * passes that row's position in the array to the listener and then dismisses the dialog. Only the
 * four-argument constructor stores the title, the list and the listener that onCreate and the row
 * taps use.
 */
package com.alnora.visionGuardianStar.View;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.alnora.visionGuardianStar.R;
import com.alnora.visionGuardianStar.databinding.DialogSetTimeBinding;

public class SetTimeDialog extends AlertDialog {
    DialogSetTimeBinding dialogSetTimeBinding;
    String title;
    String[] textList;
    Context context;


    public SetTimeDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public interface OnClickListener {
        void onClick(int index);
    }

    public OnClickListener onClickListener;

    /**
     * Uses the R.style.AlertDialog theme, unlike the two-argument constructor, which takes any
     * theme id.
     */
    public SetTimeDialog(Context context, String title, String[] textList, OnClickListener onClickListener) {
        super(context, R.style.AlertDialog);
        this.textList = textList;
        this.context = context;
        this.title = title;
        this.onClickListener = onClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dialogSetTimeBinding = DialogSetTimeBinding.inflate(getLayoutInflater());
        setContentView(dialogSetTimeBinding.getRoot());
        dialogSetTimeBinding.title.setText(title);
        // Rows are added in array order, so a row's position in the layout matches the index
        // passed back; e.g. tapping the second row of {"15", "30", "45"} reports 1.
        for (int i = 0; i < textList.length; i++) {
            TextView textView = new TextView(context);
            textView.setText(textList[i]);
            textView.setTextColor(context.getResources().getColor(R.color.gray));
            // With no unit given, setTextSize treats 15 as scaled pixels (sp).
            textView.setTextSize(15);
            // The lambda cannot capture the changing loop variable i, so each row captures its own
            // copy.
            int index = i;
            // Padding is in raw pixels: 18 above and below each row.
            textView.setPadding(0, 18, 0, 18);
            textView.setOnClickListener(v -> setClick(index));
            dialogSetTimeBinding.linear.addView(textView);
        }
    }

    /**
     * The listener runs before the dialog closes, so it still gets the index even if it opens
     * another dialog.
     */
    private void setClick(int index) {
        onClickListener.onClick(index);
        dismiss();
    }
}
