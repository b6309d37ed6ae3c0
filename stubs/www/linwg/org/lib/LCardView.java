// Stand-in for LCardView (served by no registry here): a card container with rounded corners in
// its background colour.
package www.linwg.org.lib;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class LCardView extends FrameLayout {
    private final GradientDrawable background = new GradientDrawable();

    public LCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        background.setCornerRadius(12 * context.getResources().getDisplayMetrics().density);
        background.setColor(0xFFFFFFFF);
        setBackground(background);
    }

    public void setCardBackgroundColor(int color) {
        background.setColor(color);
    }
}
