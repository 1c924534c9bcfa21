/*
 * Immutable width and height pair that scales one size against another, ordered by pixel area and
 * equal only when both dimensions match.
 */
package app.wrapper;

public final class Resolution implements Comparable {

    public final int width;
    public final int height;

    public Resolution(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public Resolution scaleToFit(Resolution other) {
        // Cross-multiplying compares aspect ratios without division: a this no wider than other
        // takes other's width, otherwise other's height, so 640x480 against 1080x1920 gives
        // 2560x1920, covering other.
        if (this.width * other.height <= other.width * this.height) {
            int targetWidth = other.width;
            int targetHeight = this.height * targetWidth / this.width;
            return new Resolution(targetWidth, targetHeight);
        } else {
            int targetHeight = other.height;
            int targetWidth = this.width * targetHeight / this.height;
            return new Resolution(targetWidth, targetHeight);
        }
    }

    public Resolution scaleToFill(Resolution other) {
        // The reverse choice: a wider this takes other's width, so 640x480 against 1080x1920 gives
        // 1080x810, inside other.
        if (this.width * other.height >= other.width * this.height) {
            int targetWidth = other.width;
            int targetHeight = this.height * targetWidth / this.width;
            return new Resolution(targetWidth, targetHeight);
        } else {
            int targetHeight = other.height;
            int targetWidth = this.width * targetHeight / this.height;
            return new Resolution(targetWidth, targetHeight);
        }
    }

    @Override
    public String toString() {
        return this.width + "x" + this.height;
    }

    @Override
    public int compareTo(Object o) {
        Resolution res = (Resolution) o;
        int a = this.height * this.width;
        int b = res.height * res.width;
        return (b < a) ? 1 : ((b > a) ? -1 : 0);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if ((o != null) && (Resolution.class == o.getClass())) {
            Resolution res = (Resolution) o;
            return (this.width == res.width) && (this.height == res.height);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return this.width * 31 + this.height;
    }
}
