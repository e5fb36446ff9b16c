// Stands in for BlurView (eightbitlab.com.blurview, not served by any registry): a FrameLayout
// that, once set up with a target view, draws under its children a blurred copy of the part of
// the target behind it. The copy is drawn at 1/radius of the size and scaled back up with
// bitmap filtering, which blurs it. Attributes given in layouts are ignored.
package eightbitlab.com.blurview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class BlurView extends FrameLayout {

    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Rect bounds = new Rect();
    private final int[] ownLocation = new int[2];
    private final int[] targetLocation = new int[2];
    private ViewGroup target;
    private Drawable frameClearDrawable;
    private float blurRadius = 16f;
    private boolean autoUpdate = true;
    private Bitmap copy;
    private boolean copying;

    public BlurView(Context context) {
        super(context);
    }

    public BlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BlurView setupWith(ViewGroup target) {
        this.target = target;
        copy = null;
        setWillNotDraw(false);
        invalidate();
        return this;
    }

    /** Drawn under the target's content in the copy; null leaves that ground clear. */
    public BlurView setFrameClearDrawable(Drawable drawable) {
        frameClearDrawable = drawable;
        return this;
    }

    /** The blur here is the scaling described above, whatever the algorithm. */
    public BlurView setBlurAlgorithm(RenderScriptBlur algorithm) {
        return this;
    }

    public BlurView setBlurRadius(float radius) {
        blurRadius = radius;
        copy = null;
        invalidate();
        return this;
    }

    /** The copy is placed from both views' places in the window at each draw. */
    public BlurView setHasFixedTransformationMatrix(boolean fixed) {
        return this;
    }

    /** When off, the first copy is kept and the target's later changes are not shown. */
    public BlurView setBlurAutoUpdate(boolean enabled) {
        autoUpdate = enabled;
        return this;
    }

    @Override
    public void draw(Canvas canvas) {
        // Reached again while copying a target that holds this view: this view is left out.
        if (copying) {
            return;
        }
        if (target != null && getWidth() > 0 && getHeight() > 0) {
            if (copy == null || autoUpdate) {
                copyTarget();
            }
            bounds.set(0, 0, getWidth(), getHeight());
            canvas.drawBitmap(copy, null, bounds, paint);
        }
        super.draw(canvas);
    }

    private void copyTarget() {
        // Unlike the real view, where the radius drives a blur over a copy shrunk by a fixed
        // factor, here the radius is the shrink factor: a 320×160 view at radius 16 gets a 20×10
        // copy, and radii under 1 count as 1.
        float scale = Math.max(1f, blurRadius);
        int width = Math.max(1, (int) (getWidth() / scale));
        int height = Math.max(1, (int) (getHeight() / scale));
        if (copy == null || copy.getWidth() != width || copy.getHeight() != height) {
            copy = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        } else {
            copy.eraseColor(Color.TRANSPARENT);
        }
        Canvas canvas = new Canvas(copy);
        canvas.scale(width / (float) getWidth(), height / (float) getHeight());
        getLocationInWindow(ownLocation);
        target.getLocationInWindow(targetLocation);
        canvas.translate(targetLocation[0] - ownLocation[0], targetLocation[1] - ownLocation[1]);
        if (frameClearDrawable != null) {
            frameClearDrawable.setBounds(0, 0, target.getWidth(), target.getHeight());
            frameClearDrawable.draw(canvas);
        }
        copying = true;
        try {
            target.draw(canvas);
        } finally {
            copying = false;
        }
    }
}
