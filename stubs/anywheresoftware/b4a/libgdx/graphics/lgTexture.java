/* Plain stand-in for the libGDX library's texture: opens its image asset and knows its px size. */
package anywheresoftware.b4a.libgdx.graphics;

import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import anywheresoftware.b4a.libgdx.LibGDX;

public class lgTexture {
    private int width;
    private int height;

    public void Initialize(String file) throws IOException {
        // Only the image size is read, unlike libGDX, which decodes the pixels and uploads them to
        // OpenGL.
        BitmapFactory.Options size = new BitmapFactory.Options();
        size.inJustDecodeBounds = true;
        try (InputStream in = LibGDX.open(file)) {
            BitmapFactory.decodeStream(in, null, size);
        }
        width = size.outWidth;
        height = size.outHeight;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public void dispose() {
        width = 0;
        height = 0;
    }
}
