// Stand-in for the autoimageslider library's IndicatorAnimationType (not served by any registry).
package com.smarteist.autoimageslider.IndicatorView.animation.type;

public enum IndicatorAnimationType {
    WORM
}
