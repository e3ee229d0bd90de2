/* Plain stand-in for the libGDX library's texture region: a box of a texture, in px. */
package anywheresoftware.b4a.libgdx.graphics;

public class lgTextureRegion {
    private lgTexture texture;
    private int x;
    private int y;
    private int width;
    private int height;

    public void InitializeWithTexture(lgTexture texture) {
        this.texture = texture;
        x = 0;
        y = 0;
        width = texture.getWidth();
        height = texture.getHeight();
    }

    /** Cuts the region into [height / tileHeight][width / tileWidth] tiles, row by row. */
    public lgTextureRegion[][] Split(int tileWidth, int tileHeight) {
        lgTextureRegion[][] tiles = new lgTextureRegion[height / tileHeight][width / tileWidth];
        for (int row = 0; row < tiles.length; row++) {
            for (int col = 0; col < tiles[row].length; col++) {
                lgTextureRegion tile = new lgTextureRegion();
                tile.texture = texture;
                tile.x = x + col * tileWidth;
                tile.y = y + row * tileHeight;
                tile.width = tileWidth;
                tile.height = tileHeight;
                tiles[row][col] = tile;
            }
        }
        return tiles;
    }
}
