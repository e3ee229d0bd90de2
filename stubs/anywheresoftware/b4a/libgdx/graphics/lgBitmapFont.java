/*
 * Plain stand-in for the libGDX library's bitmap font: reads the advances of its .fnt file for
 * text bounds; drawing draws nothing.
 */
package anywheresoftware.b4a.libgdx.graphics;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import anywheresoftware.b4a.libgdx.LibGDX;

public class lgBitmapFont {
    private static final Pattern VALUE = Pattern.compile("(\\w+)=(-?\\d+)");
    private final HashMap<Integer, Integer> advances = new HashMap<>();
    private int lineHeight;
    private float scale = 1;
    private lgColor color = lgColor.WHITE;

    public static class TextBounds {
        public float Width;
        public float Height;
    }

    public void Initialize2(LibGDX.lgFileHandle file) throws IOException {
        try (BufferedReader in = new BufferedReader(new InputStreamReader(file.read()))) {
            for (String line; (line = in.readLine()) != null; ) {
                HashMap<String, Integer> v = new HashMap<>();
                for (Matcher m = VALUE.matcher(line); m.find(); ) {
                    v.put(m.group(1), Integer.valueOf(m.group(2)));
                }
                if (line.startsWith("common ")) {
                    lineHeight = v.get("lineHeight");
                } else if (line.startsWith("char ")) {
                    advances.put(v.get("id"), v.get("xadvance"));
                }
            }
        }
    }

    public void Scale(float scale) {
        this.scale = scale;
    }

    public lgColor getColor() {
        return color;
    }

    public void setColor(lgColor color) {
        this.color = color;
    }

    public TextBounds GetBounds(String text) {
        TextBounds bounds = new TextBounds();
        for (int i = 0; i < text.length(); i++) {
            // Each character adds only its xadvance from the .fnt file, unlike libGDX, which also
            // applies kerning.
            bounds.Width += advances.getOrDefault((int) text.charAt(i), 0) * scale;
        }
        // The height is the font's line height here, where libGDX gives the cap height.
        bounds.Height = lineHeight * scale;
        return bounds;
    }

    public void Draw2(lgSpriteBatch batch, String text, float x, float y, lgColor color) {
        // The text, position and colour are ignored and nothing is drawn, unlike libGDX; only the
        // Begin and End check is kept.
        batch.draw();
    }
}
