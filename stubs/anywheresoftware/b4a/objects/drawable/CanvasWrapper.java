/* Stand-in for the B4A runtime's CanvasWrapper: drawing on a bitmap through android.graphics. */
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;

import anywheresoftware.b4a.AbsObjectWrapper;

public class CanvasWrapper {
    private Canvas canvas;
    private BitmapWrapper bitmap;

    public void Initialize2(Bitmap mutableBitmap) {
        bitmap = new BitmapWrapper();
        bitmap.setObject(mutableBitmap);
        canvas = new Canvas(mutableBitmap);
    }

    public BitmapWrapper getBitmap() {
        return bitmap;
    }

    public void DrawRect(Rect rect, int color, boolean filled, float strokeWidth) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setStyle(filled ? Paint.Style.FILL : Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        canvas.drawRect(rect, paint);
    }

    public void ClipPath(Path path) {
        canvas.clipPath(path);
    }

    /** Draws the source box of the bitmap (all of it when null) into the destination box. */
    public void DrawBitmap(Bitmap bmp, Rect source, Rect destination) {
        canvas.drawBitmap(bmp, source, destination, new Paint(Paint.FILTER_BITMAP_FLAG));
    }

    public static class BitmapWrapper extends AbsObjectWrapper<Bitmap> {
        public void InitializeMutable(int width, int height) {
            setObject(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888));
        }

        public int getWidth() {
            return getObject().getWidth();
        }

        public int getHeight() {
            return getObject().getHeight();
        }
    }

    public static class RectWrapper extends AbsObjectWrapper<Rect> {
        public void Initialize(int left, int top, int right, int bottom) {
            setObject(new Rect(left, top, right, bottom));
        }
    }

    public static class PathWrapper extends AbsObjectWrapper<Path> {
        public void Initialize(float x, float y) {
            Path path = new Path();
            path.moveTo(x, y);
            setObject(path);
        }
    }
}
