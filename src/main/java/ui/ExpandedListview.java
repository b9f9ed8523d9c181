/*
 * ListView that can grow tall enough to show all its rows at once instead of scrolling them.
 * setExpanded picks the mode, which takes effect at the next measure pass. While expanded, each
 * measure writes the measured height into the layout params.
 */
package ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

public class ExpandedListview extends ListView {

    boolean expanded = false;

    public ExpandedListview(Context context) {
        super(context);
    }

    public ExpandedListview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpandedListview(Context context, AttributeSet attrs,
            int defStyle) {
        super(context, attrs, defStyle);
    }

    public boolean isExpanded() {
        return expanded;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // When expanded, measure with the largest height so every row is laid out
        if (isExpanded()) {
            // MEASURED_SIZE_MASK is the largest size a measure spec can hold, and AT_MOST lets the
            // list settle on the combined height of its rows.
            int expandSpec = View.MeasureSpec.makeMeasureSpec(
                    View.MEASURED_SIZE_MASK, View.MeasureSpec.AT_MOST);

            super.onMeasure(widthMeasureSpec, expandSpec);

            ViewGroup.LayoutParams params = getLayoutParams();
            // Storing the height in the layout params makes the parent give the list its full
            // height instead of the height first set.
            params.height = getMeasuredHeight();
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /**
     * Does not ask for a new layout, so the change shows only when the list is next measured.
     */
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }
}
