// Stand-in for MediaPicker's VideoPicker (not served by any registry): build() opens
// PickerActivity for video/* with request code 53213; the result carries the copied file's path
// under "EXTRA_VIDEO_PATH". Mode and directory are accepted but the stand-in always picks from
// the gallery into the cache dir.
package net.alhazmy13.mediapicker.Video;

import android.app.Activity;

import net.alhazmy13.mediapicker.PickerActivity;

public class VideoPicker {

    private static final int VIDEO_PICKER_REQUEST_CODE = 53213;

    public enum Mode {
        CAMERA_AND_GALLERY
    }

    public enum Directory {
        DEFAULT
    }

    public enum Extension {
        MP4
    }

    public static class Builder {
        private final Activity activity;
        private Extension extension = Extension.MP4;
        private boolean debug;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder mode(Mode mode) {
            return this;
        }

        public Builder directory(Directory directory) {
            return this;
        }

        public Builder extension(Extension extension) {
            this.extension = extension;
            return this;
        }

        public Builder enableDebuggingMode(boolean debug) {
            this.debug = debug;
            return this;
        }

        public void build() {
            PickerActivity.start(activity, VIDEO_PICKER_REQUEST_CODE, "video/*",
                    "." + extension.name().toLowerCase(), "EXTRA_VIDEO_PATH", false, debug);
        }
    }
}
