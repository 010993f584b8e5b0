// Stand-in for Material's CarouselLayoutManager: m0 is the posted keyline refresh, which has no
// keylines to compute here.
package com.google.android.material.carousel;

public class CarouselLayoutManager {
    public void m0() {
    }
}
