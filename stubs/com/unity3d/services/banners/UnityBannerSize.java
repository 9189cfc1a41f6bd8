// Stand-in for the Unity Ads SDK (com.unity3d.services.banners): a banner size in dp; the banner
// stand-in takes the parent's width and this height.
package com.unity3d.services.banners;

public class UnityBannerSize {
    private final int height;

    public UnityBannerSize(int width, int height) {
        this.height = height;
    }

    public int getHeight() {
        return height;
    }
}
