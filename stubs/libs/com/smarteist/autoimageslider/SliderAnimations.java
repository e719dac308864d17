// Stand-in for the autoimageslider library's SliderAnimations (not served by any registry).
package com.smarteist.autoimageslider;

public enum SliderAnimations {
    SIMPLETRANSFORMATION
}
