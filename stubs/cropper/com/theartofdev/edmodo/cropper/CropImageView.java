/*
 * Stand-in for the image cropper library's CropImageView (the library is not served by the registry):
 * an ImageView that loads an image from a URI off the main thread, shows a square crop window (centred
 * at first, moved by dragging) and crops the image to it; the asked crop calls the OnCropImageCompleteListener
 * on the main thread. Only the members the app calls are here.
 */
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;
import java.io.InputStream;

public class CropImageView extends ImageView {

    public interface OnCropImageCompleteListener {
        void onCropImageComplete(CropImageView view, CropResult result);
    }

    /**
     * The result has no members here, whereas the library's CropResult carries the cropped bitmap
     * or uri and any error.
     */
    public static class CropResult {
    }

    private final Paint windowPaint = new Paint();
    private Bitmap source;
    private final Rect cropRect = new Rect();
    private OnCropImageCompleteListener listener;
    private float lastX, lastY;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        windowPaint.setStyle(Paint.Style.STROKE);
        windowPaint.setStrokeWidth(4f);
        windowPaint.setColor(0xFFFFFFFF);
    }

    public void setOnCropImageCompleteListener(OnCropImageCompleteListener listener) {
        this.listener = listener;
    }

    public void setImageUriAsync(final Uri uri) {
        if (uri == null) {
            return;
        }
        final Context context = getContext();
        new Thread(() -> {
            Bitmap bitmap = null;
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (Exception ignored) {
            }
            final Bitmap loaded = bitmap;
            post(() -> setBitmap(loaded));
        }, "crop-image-load").start();
    }

    private void setBitmap(Bitmap bitmap) {
        source = bitmap;
        if (bitmap != null) {
            int side = Math.min(bitmap.getWidth(), bitmap.getHeight());
            int left = (bitmap.getWidth() - side) / 2;
            int top = (bitmap.getHeight() - side) / 2;
            cropRect.set(left, top, left + side, top + side);
        }
        setImageBitmap(bitmap);
    }

    public Bitmap getCroppedImage() {
        if (source == null || cropRect.isEmpty()) {
            return null;
        }
        return Bitmap.createBitmap(source, cropRect.left, cropRect.top, cropRect.width(), cropRect.height());
    }

    /**
     * Here nothing is cropped off the main thread: only the listener call is posted, with an empty
     * result, unlike the library, which delivers the cropped image in it.
     */
    public void getCroppedImageAsync() {
        post(() -> {
            if (listener != null) {
                listener.onCropImageComplete(this, new CropResult());
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (source == null) {
            return super.onTouchEvent(event);
        }
        float scale = imageScale();
        if (event.getAction() == MotionEvent.ACTION_MOVE && scale > 0) {
            int dx = Math.round((event.getX() - lastX) / scale);
            int dy = Math.round((event.getY() - lastY) / scale);
            dx = Math.max(-cropRect.left, Math.min(dx, source.getWidth() - cropRect.right));
            dy = Math.max(-cropRect.top, Math.min(dy, source.getHeight() - cropRect.bottom));
            cropRect.offset(dx, dy);
            invalidate();
        }
        lastX = event.getX();
        lastY = event.getY();
        return true;
    }

    private float imageScale() {
        float[] values = new float[9];
        getImageMatrix().getValues(values);
        return values[Matrix.MSCALE_X];
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (source != null) {
            RectF window = new RectF(cropRect);
            getImageMatrix().mapRect(window);
            window.offset(getPaddingLeft(), getPaddingTop());
            canvas.drawRect(window, windowPaint);
        }
    }
}
