package ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * ImageView that shows its bitmap whole (fit centre) with a crop rectangle over it. Dragging inside
 * the rectangle moves it; dragging one of its corners resizes it. The rectangle always stays on
 * the image. getCroppedBitmap() returns the part of the bitmap under the rectangle.
 */
public class MyImageView extends ImageView {

    private static final int NONE = 0;
    private static final int MOVE = 1;
    private static final int RESIZE = 2;

    private static final int TOP_LEFT = 0;
    private static final int TOP_RIGHT = 1;
    private static final int BOTTOM_LEFT = 2;
    private static final int BOTTOM_RIGHT = 3;

    /** Share of the image's width and height cut off each side by the starting rectangle. */
    private static final float START_INSET = 0.1f;

    /** Where the image is drawn, in view coordinates. */
    private final RectF mImageRect = new RectF();
    /** The crop rectangle, in view coordinates. */
    private final RectF mCropRect = new RectF();
    private boolean mCropRectSet;

    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mShadePaint = new Paint();
    private final Paint mHandlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final float mHandleRadius;
    private final float mMinSize;

    private int mMode = NONE;
    private int mCorner;
    private float mLastX;
    private float mLastY;

    public MyImageView(Context context) {
        this(context, null);
    }

    public MyImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setScaleType(ScaleType.FIT_CENTER);
        float density = getResources().getDisplayMetrics().density;
        mHandleRadius = 24 * density;
        mMinSize = 48 * density;

        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setStrokeWidth(2 * density);
        mBorderPaint.setColor(Color.WHITE);
        mShadePaint.setColor(0x99000000);
        mHandlePaint.setColor(Color.WHITE);
    }

    /**
     * A new bitmap starts with a new crop rectangle.
     */
    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        mCropRectSet = false;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mCropRectSet = false;
    }

    /**
     * Returns the part of the bitmap under the crop rectangle, or the whole bitmap while the view
     * has no size to place the rectangle in. Null when no bitmap is shown.
     */
    public Bitmap getCroppedBitmap() {
        Drawable drawable = getDrawable();
        if (!(drawable instanceof BitmapDrawable)) {
            return null;
        }
        Bitmap source = ((BitmapDrawable) drawable).getBitmap();
        if (source == null || !ensureCropRect()) {
            return source;
        }
        float scaleX = source.getWidth() / mImageRect.width();
        float scaleY = source.getHeight() / mImageRect.height();
        int left = clamp(Math.round((mCropRect.left - mImageRect.left) * scaleX), 0, source.getWidth() - 1);
        int top = clamp(Math.round((mCropRect.top - mImageRect.top) * scaleY), 0, source.getHeight() - 1);
        int right = clamp(Math.round((mCropRect.right - mImageRect.left) * scaleX), left + 1, source.getWidth());
        int bottom = clamp(Math.round((mCropRect.bottom - mImageRect.top) * scaleY), top + 1, source.getHeight());
        return Bitmap.createBitmap(source, left, top, right - left, bottom - top);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!ensureCropRect()) {
            return;
        }
        // Shades the image outside the rectangle: above, below, left and right of it.
        canvas.drawRect(mImageRect.left, mImageRect.top, mImageRect.right, mCropRect.top, mShadePaint);
        canvas.drawRect(mImageRect.left, mCropRect.bottom, mImageRect.right, mImageRect.bottom, mShadePaint);
        canvas.drawRect(mImageRect.left, mCropRect.top, mCropRect.left, mCropRect.bottom, mShadePaint);
        canvas.drawRect(mCropRect.right, mCropRect.top, mImageRect.right, mCropRect.bottom, mShadePaint);
        canvas.drawRect(mCropRect, mBorderPaint);
        float dot = mHandleRadius / 3;
        canvas.drawCircle(mCropRect.left, mCropRect.top, dot, mHandlePaint);
        canvas.drawCircle(mCropRect.right, mCropRect.top, dot, mHandlePaint);
        canvas.drawCircle(mCropRect.left, mCropRect.bottom, dot, mHandlePaint);
        canvas.drawCircle(mCropRect.right, mCropRect.bottom, dot, mHandlePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (!ensureCropRect()) {
                    return false;
                }
                mCorner = cornerAt(x, y);
                if (mCorner >= 0) {
                    mMode = RESIZE;
                } else if (mCropRect.contains(x, y)) {
                    mMode = MOVE;
                } else {
                    mMode = NONE;
                    return false;
                }
                mLastX = x;
                mLastY = y;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mMode == MOVE) {
                    moveBy(x - mLastX, y - mLastY);
                } else if (mMode == RESIZE) {
                    resizeTo(x, y);
                }
                mLastX = x;
                mLastY = y;
                invalidate();
                return mMode != NONE;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean handled = mMode != NONE;
                mMode = NONE;
                return handled;
            default:
                return super.onTouchEvent(event);
        }
    }

    /**
     * Works out where the image is drawn and, the first time after a new bitmap or size, places
     * the starting rectangle. False while there is no bitmap or the view has no size yet.
     */
    private boolean ensureCropRect() {
        Drawable drawable = getDrawable();
        if (drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return false;
        }
        mImageRect.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        getImageMatrix().mapRect(mImageRect);
        mImageRect.offset(getPaddingLeft(), getPaddingTop());
        if (mImageRect.width() <= 0 || mImageRect.height() <= 0) {
            return false;
        }
        if (!mCropRectSet) {
            mCropRect.set(mImageRect);
            mCropRect.inset(mImageRect.width() * START_INSET, mImageRect.height() * START_INSET);
            mCropRectSet = true;
        }
        return true;
    }

    /**
     * The corner within reach of the touch, or -1.
     */
    private int cornerAt(float x, float y) {
        if (near(x, y, mCropRect.left, mCropRect.top)) return TOP_LEFT;
        if (near(x, y, mCropRect.right, mCropRect.top)) return TOP_RIGHT;
        if (near(x, y, mCropRect.left, mCropRect.bottom)) return BOTTOM_LEFT;
        if (near(x, y, mCropRect.right, mCropRect.bottom)) return BOTTOM_RIGHT;
        return -1;
    }

    private boolean near(float x, float y, float px, float py) {
        return Math.abs(x - px) <= mHandleRadius && Math.abs(y - py) <= mHandleRadius;
    }

    /**
     * Moves the rectangle without changing its size, stopping at the image's edges.
     */
    private void moveBy(float dx, float dy) {
        dx = Math.max(mImageRect.left - mCropRect.left, Math.min(dx, mImageRect.right - mCropRect.right));
        dy = Math.max(mImageRect.top - mCropRect.top, Math.min(dy, mImageRect.bottom - mCropRect.bottom));
        mCropRect.offset(dx, dy);
    }

    /**
     * Moves the dragged corner to (x, y), inside the image and keeping the minimum size (or the
     * image's size, if that is smaller).
     */
    private void resizeTo(float x, float y) {
        float minWidth = Math.min(mMinSize, mImageRect.width());
        float minHeight = Math.min(mMinSize, mImageRect.height());
        if (mCorner == TOP_LEFT || mCorner == BOTTOM_LEFT) {
            mCropRect.left = Math.max(mImageRect.left, Math.min(x, mCropRect.right - minWidth));
        } else {
            mCropRect.right = Math.min(mImageRect.right, Math.max(x, mCropRect.left + minWidth));
        }
        if (mCorner == TOP_LEFT || mCorner == TOP_RIGHT) {
            mCropRect.top = Math.max(mImageRect.top, Math.min(y, mCropRect.bottom - minHeight));
        } else {
            mCropRect.bottom = Math.min(mImageRect.bottom, Math.max(y, mCropRect.top + minHeight));
        }
    }

    private static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(value, max));
    }
}
