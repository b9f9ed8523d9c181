/*
 * ScrollView whose touch handling can be turned off at run time. While scrolling is off, both the
 * intercept and touch handlers return false, so the view neither takes gestures from its children
 * nor uses touches itself, and those events go to other views. setScrolling flips the flag, which
 * starts enabled.
 */
package ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class MyScrollView extends ScrollView {

    public MyScrollView(Context context) {
        super(context);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MyScrollView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Read on every touch event, so a change applies from the next event on.
     */
    private boolean enableScrolling =true;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (scrollingEnabled()){
            return super.onInterceptTouchEvent(ev);
        }
        // Not intercepting lets the child views keep the whole gesture.
        return false;
    }
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (scrollingEnabled()){
            return super.onTouchEvent(ev);
        }
        // Returning false tells the framework this view did not handle the touch.
        return false;
    }
    private boolean scrollingEnabled() {
        return enableScrolling;
    }
    public void setScrolling(boolean enableScrolling){
        this.enableScrolling = enableScrolling;
    }
}
