/*
 * Opens the record screen from the menu and checks a denied, then a granted, microphone request.
 * It verifies the running timer and where the output file is written. It then shows that a
 * 10239-byte file opens no review while a 10240-byte file does, and that the time limit also leads
 * to review.
 */
package com.zalmelix.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalmelix.team887.R;
import com.zalmelix.ui.MainActivity;
import com.zalmelix.ui.submit.ReviewAndSubmitActivity;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RecordChantFragmentTest {
    @Test
    public void recordsOnceAllowedAndHandsALongEnoughFileToReview() throws Exception {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        shadowOf(activity).clickMenuItem(1);
        // The menu click commits the fragment swap asynchronously, so the main looper must run it
        // before the fragment can be fetched.
        shadowOf(Looper.getMainLooper()).idle();
        RecordChantFragment fragment = (RecordChantFragment) activity.getSupportFragmentManager().getFragments().get(0);
        View button = activity.findViewById(R.id.record_button);
        TextView text = activity.findViewById(R.id.record_button_text);
        String[] permissions = {Manifest.permission.RECORD_AUDIO};

        button.performClick();
        assertEquals(permissions[0], shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        // Called directly, as the system would; MainActivity forwards the result to the fragment
        // on screen.
        activity.onRequestPermissionsResult(10, permissions, new int[] {PackageManager.PERMISSION_DENIED});
        assertNull(fragment.mRecorder);
        // Clears the list of started activities, so the later getNextStartedActivity checks see
        // only what the stop clicks start.
        shadowOf(activity).clearNextStartedActivities();
        // From here on checkSelfPermission reports the microphone as granted, matching the granted
        // result delivered on the next line.
        shadowOf(activity.getApplication()).grantPermissions(permissions);
        activity.onRequestPermissionsResult(10, permissions, new int[] {PackageManager.PERMISSION_GRANTED});
        assertEquals("Press to stop", text.getText().toString());
        // Advancing the main looper's clock by one second lets the fragment's timer tick once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("00:01", ((TextView) activity.findViewById(R.id.time_elapsed)).getText().toString());

        File file = new File(shadowOf(fragment.mRecorder).getOutputPath());
        assertEquals(activity.getExternalFilesDir(null), file.getParentFile());
        // 10239 bytes is one byte short of 10 KiB, so the stop click that follows must start no
        // activity.
        Files.write(file.toPath(), new byte[10239]);
        button.performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        // At exactly 10240 bytes, which is 10 KiB, the click opens review with this file.
        Files.write(file.toPath(), new byte[10240]);
        button.performClick();
        Intent review = shadowOf(activity).getNextStartedActivity();
        assertEquals(ReviewAndSubmitActivity.class.getName(), review.getComponent().getClassName());
        // setup() runs the review activity through create, start and resume, and its content frame
        // holds the TextView it set as content.
        ViewGroup shown = Robolectric.buildActivity(ReviewAndSubmitActivity.class, review).setup().get()
                .findViewById(android.R.id.content);
        // 10240 / 1024 = 10, which is the size the review screen shows.
        assertEquals(file.getName() + " (10 KiB)", ((TextView) shown.getChildAt(0)).getText().toString());
        // At the recorder's five-minute limit the timer ends the recording too.
        button.performClick();
        // 300 seconds of looper time is five minutes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(300));
        assertEquals(ReviewAndSubmitActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
