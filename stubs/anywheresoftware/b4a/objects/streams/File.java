/* Stand-in for the B4A runtime's File keyword: the internal folder and the assets. */
package anywheresoftware.b4a.objects.streams;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import anywheresoftware.b4a.BA;

public class File {
    private static final String ASSETS = "AssetsDir";

    public String getDirInternal() {
        return BA.applicationContext.getFilesDir().toString();
    }

    public String getDirAssets() {
        return ASSETS;
    }

    private static InputStream open(String dir, String fileName) throws IOException {
        return dir.equals(ASSETS) ? BA.applicationContext.getAssets().open(fileName)
                : new FileInputStream(new java.io.File(dir, fileName));
    }

    /**
     * Exists opens the file to test it, so a folder or an unreadable file gives false here, while
     * the B4A File keyword checks only whether the path exists.
     */
    public boolean Exists(String dir, String fileName) {
        try (InputStream in = open(dir, fileName)) {
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public void Copy(String dirSource, String fileSource, String dirTarget, String fileTarget) throws IOException {
        try (InputStream in = open(dirSource, fileSource);
                OutputStream out = new FileOutputStream(new java.io.File(dirTarget, fileTarget))) {
            in.transferTo(out);
        }
    }
}
