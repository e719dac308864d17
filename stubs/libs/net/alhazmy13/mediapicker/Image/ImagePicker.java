// Stand-in for MediaPicker's ImagePicker (not served by any registry): build() opens
// PickerActivity for image/* with request code 42141; the result carries the copied files'
// paths under "EXTRA_IMAGE_PATH". Mode, compress level and directory are accepted but the
// stand-in always picks from the gallery and keeps the file as picked, in the cache dir.
package net.alhazmy13.mediapicker.Image;

import android.app.Activity;

import net.alhazmy13.mediapicker.PickerActivity;

public class ImagePicker {

    private static final int IMAGE_PICKER_REQUEST_CODE = 42141;

    public enum Mode {
        CAMERA_AND_GALLERY
    }

    public enum ComperesLevel {
        SOFT
    }

    public enum Directory {
        DEFAULT
    }

    public enum Extension {
        JPG
    }

    public static class Builder {
        private final Activity activity;
        private Extension extension = Extension.JPG;
        private boolean allowMultiple;
        private boolean debug;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder mode(Mode mode) {
            return this;
        }

        public Builder compressLevel(ComperesLevel level) {
            return this;
        }

        public Builder directory(Directory directory) {
            return this;
        }

        public Builder extension(Extension extension) {
            this.extension = extension;
            return this;
        }

        public Builder allowMultipleImages(boolean allowMultiple) {
            this.allowMultiple = allowMultiple;
            return this;
        }

        public Builder enableDebuggingMode(boolean debug) {
            this.debug = debug;
            return this;
        }

        public void build() {
            PickerActivity.start(activity, IMAGE_PICKER_REQUEST_CODE, "image/*",
                    "." + extension.name().toLowerCase(), "EXTRA_IMAGE_PATH", allowMultiple, debug);
        }
    }
}
