/*
 * Stand-in for the face search of the app's server (https://api.service.example/), which can't be
 * had here. Pictures are compared by their pixels, not by any face model:
 * - a picture is reduced to a 16x16 colour thumbnail (each cell the average of its pixels);
 * - "no face" (222202): the picture can't be decoded, or its thumbnail varies by less than
 *   FLAT_RANGE levels in every colour channel (for instance a picture of one flat colour);
 * - a match: the mean absolute difference to an enrolled thumbnail, over all cells and channels,
 *   is at most MATCH_TOLERANCE levels (of 255); the closest enrolled picture wins;
 * - otherwise no matching person (222207).
 */
package stubserver;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import javax.imageio.ImageIO;

final class Faces {

    static final int SIZE = 16;
    static final int FLAT_RANGE = 8;
    static final double MATCH_TOLERANCE = 16.0;

    private Faces() {
    }

    /** The thumbnail of a picture as SIZE*SIZE*3 channel values, or null if it can't be decoded. */
    static int[] thumbnail(byte[] picture) {
        BufferedImage image;
        try {
            image = ImageIO.read(new ByteArrayInputStream(picture));
        } catch (IOException e) {
            return null;
        }
        if (image == null || image.getWidth() < SIZE || image.getHeight() < SIZE) {
            return null;
        }
        int w = image.getWidth();
        int h = image.getHeight();
        int[] cells = new int[SIZE * SIZE * 3];
        for (int cy = 0; cy < SIZE; cy++) {
            for (int cx = 0; cx < SIZE; cx++) {
                long r = 0, g = 0, b = 0, n = 0;
                for (int y = cy * h / SIZE; y < (cy + 1) * h / SIZE; y++) {
                    for (int x = cx * w / SIZE; x < (cx + 1) * w / SIZE; x++) {
                        int rgb = image.getRGB(x, y);
                        r += (rgb >> 16) & 0xff;
                        g += (rgb >> 8) & 0xff;
                        b += rgb & 0xff;
                        n++;
                    }
                }
                int i = (cy * SIZE + cx) * 3;
                cells[i] = (int) (r / n);
                cells[i + 1] = (int) (g / n);
                cells[i + 2] = (int) (b / n);
            }
        }
        return cells;
    }

    /** True when the thumbnail holds no face by the rule above. */
    static boolean isFlat(int[] cells) {
        for (int c = 0; c < 3; c++) {
            int min = 255, max = 0;
            for (int i = c; i < cells.length; i += 3) {
                min = Math.min(min, cells[i]);
                max = Math.max(max, cells[i]);
            }
            if (max - min >= FLAT_RANGE) {
                return false;
            }
        }
        return true;
    }

    /** Mean absolute difference of two thumbnails, 0..255. */
    static double distance(int[] a, int[] b) {
        long sum = 0;
        for (int i = 0; i < a.length; i++) {
            sum += Math.abs(a[i] - b[i]);
        }
        return (double) sum / a.length;
    }
}
