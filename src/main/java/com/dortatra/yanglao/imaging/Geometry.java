/*
 * Holds a plain width and height pair, both public, mutable and unchecked.
 */
package com.dortatra.yanglao.imaging;

public class Geometry {

    public static class Size {
        public int width, height;

        public Size(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }

}
