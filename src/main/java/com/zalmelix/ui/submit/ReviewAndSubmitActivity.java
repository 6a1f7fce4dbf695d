/*
 * Opened through start(), which puts the file path into the intent; it then shows a single text
 * line built from that file's name and size.
 */
package com.zalmelix.ui.submit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.zalmelix.team887.R;

import java.io.File;

// Shows the recording it was handed: the file's name and size.
public class ReviewAndSubmitActivity extends Activity {
    private static final String EXTRA_PATH = "path";

    public static void start(Context context, String path) {
        context.startActivity(new Intent(context, ReviewAndSubmitActivity.class).putExtra(EXTRA_PATH, path));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        File file = new File(getIntent().getStringExtra(EXTRA_PATH));
        TextView text = new TextView(this);
        // Integer division gives whole KiB rounded down: 10240 bytes show 10, 10239 bytes show 9,
        // and a path with no file shows 0.
        text.setText(getString(R.string.review_recording, file.getName(), file.length() / 1024));
        setContentView(text);
    }
}
