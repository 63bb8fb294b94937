/*
 * Stand-in for the host ad SDK, which is not available here: only what the mediation adapter,
 * its tests and the example use.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * A banner slot's size in dp. A width of {@link #FULL_WIDTH} takes the screen's width.
 */
public class AdSize {
    public static final int FULL_WIDTH = -1;

    public static final AdSize BANNER = new AdSize(320, 50);
    public static final AdSize LARGE_BANNER = new AdSize(320, 100);
    public static final AdSize LEADERBOARD = new AdSize(728, 90);
    public static final AdSize MEDIUM_RECTANGLE = new AdSize(300, 250);

    private final int width;
    private final int height;

    /**
     * This stub accepts any width and height, unlike the library's AdSize, which throws
     * IllegalArgumentException for a negative width or height other than its special size values.
     */
    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /** Sizes are equal when their width and height are. */
    @Override
    public boolean equals(Object other) {
        return other instanceof AdSize && ((AdSize) other).width == width && ((AdSize) other).height == height;
    }

    @Override
    public int hashCode() {
        return 31 * width + height;
    }

    public int getWidthInPixels(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return width == FULL_WIDTH ? metrics.widthPixels : toPixels(width, metrics);
    }

    public int getHeightInPixels(Context context) {
        return toPixels(height, context.getResources().getDisplayMetrics());
    }

    /** Converts dp through the screen's dpi; a negative size has no pixels. */
    private static int toPixels(int dp, DisplayMetrics metrics) {
        return dp < 0 ? 0 : Math.round(dp * metrics.densityDpi / (float) DisplayMetrics.DENSITY_DEFAULT);
    }
}
