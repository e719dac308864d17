// Stand-in for MediaPicker's picker screen (not served by any registry): opens the system
// chooser (ACTION_GET_CONTENT, gallery only, no camera), copies each picked item into a file in
// the cache dir and returns the file paths as an ArrayList<String> under the asked extra.
package net.alhazmy13.mediapicker;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class PickerActivity extends Activity {

    private static final String EXTRA_MIME = "picker_mime";
    private static final String EXTRA_SUFFIX = "picker_suffix";
    private static final String EXTRA_RESULT_KEY = "picker_result_key";
    private static final String EXTRA_MULTIPLE = "picker_multiple";
    private static final String EXTRA_DEBUG = "picker_debug";
    private static final int PICK = 1;

    public static void start(Activity activity, int requestCode, String mime, String suffix,
                             String resultKey, boolean multiple, boolean debug) {
        Intent intent = new Intent(activity, PickerActivity.class)
                .putExtra(EXTRA_MIME, mime)
                .putExtra(EXTRA_SUFFIX, suffix)
                .putExtra(EXTRA_RESULT_KEY, resultKey)
                .putExtra(EXTRA_MULTIPLE, multiple)
                .putExtra(EXTRA_DEBUG, debug);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT)
                    .setType(getIntent().getStringExtra(EXTRA_MIME))
                    .addCategory(Intent.CATEGORY_OPENABLE)
                    .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, getIntent().getBooleanExtra(EXTRA_MULTIPLE, false));
            startActivityForResult(pick, PICK);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        ArrayList<Uri> uris = new ArrayList<>();
        if (data.getClipData() != null) {
            for (int i = 0; i < data.getClipData().getItemCount(); i++) {
                uris.add(data.getClipData().getItemAt(i).getUri());
            }
        } else {
            uris.add(data.getData());
        }
        ArrayList<String> paths = new ArrayList<>();
        try {
            for (Uri uri : uris) {
                File file = new File(getCacheDir(), "picked_" + System.currentTimeMillis() + "_"
                        + paths.size() + getIntent().getStringExtra(EXTRA_SUFFIX));
                try (InputStream in = getContentResolver().openInputStream(uri);
                     OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                    }
                }
                if (getIntent().getBooleanExtra(EXTRA_DEBUG, false)) {
                    Log.d("PickerActivity", "picked " + uri + " -> " + file);
                }
                paths.add(file.getAbsolutePath());
            }
            setResult(RESULT_OK, new Intent().putStringArrayListExtra(getIntent().getStringExtra(EXTRA_RESULT_KEY), paths));
        } catch (Exception e) {
            e.printStackTrace();
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
