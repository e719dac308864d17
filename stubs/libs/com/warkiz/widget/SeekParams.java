// Stand-in for the IndicatorSeekBar library's SeekParams (not served by any registry): the
// progress reported to OnSeekChangeListener.onSeeking.
package com.warkiz.widget;

public class SeekParams {

    public int progress;
}
