package com.facebook.ads;

/** Stand-in for the Audience Network ad size: only the banner size that MainActivity asks for, in dp. */
public enum AdSize {
    BANNER_HEIGHT_50(50);

    final int height;

    AdSize(int height) {
        this.height = height;
    }
}
