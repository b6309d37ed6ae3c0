package com.alnora.visionGuardianStar.View;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.alnora.visionGuardianStar.R;
import com.alnora.visionGuardianStar.databinding.ItemCardBinding;

/**
 * An option card: icon and label from app:cardIcon and app:cardContentText, and the chosen value
 * in its title.
 */
public class CardItemView extends LinearLayout {
    ItemCardBinding itemCardBinding;

    public CardItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        itemCardBinding = ItemCardBinding.inflate(LayoutInflater.from(context), this, true);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CardItemView);
        itemCardBinding.contentText.setText(typedArray.getString(R.styleable.CardItemView_cardContentText));
        itemCardBinding.titleText.setText(typedArray.getString(R.styleable.CardItemView_cardTitleText));
        itemCardBinding.cardIcon.setImageDrawable(typedArray.getDrawable(R.styleable.CardItemView_cardIcon));
        typedArray.recycle();
    }

    public void setCardTitleText(String text) {
        itemCardBinding.titleText.setText(text);
    }

    public void setCardBackgroundColor(int color) {
        itemCardBinding.lcardView.setCardBackgroundColor(color);
    }

    public void setCardTitleTextColor(int color) {
        itemCardBinding.titleText.setTextColor(color);
        itemCardBinding.contentText.setTextColor(color);
    }

    public String getContentText() {
        return itemCardBinding.contentText.getText().toString();
    }
}
