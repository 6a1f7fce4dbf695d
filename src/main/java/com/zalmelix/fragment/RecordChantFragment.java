/*
 * Records audio into a file in the app's external files directory and hands that file to the
 * review-and-submit screen. One button toggles the state: when idle it checks the record-audio
 * permission and starts recording, and when recording it stops and submits only once the file
 * holds at least 10 KB. A CountDownTimer updates the elapsed label and the progress circle and
 * ends the take after 300 seconds. mRecorder, mIsRecording and mOutputFilePath are shared by
 * start, stop, the timer and the lifecycle callbacks, and pausing the fragment also ends a running
 * take.
 */
package com.zalmelix.fragment;

import android.Manifest;
import android.content.pm.PackageManager;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.ActivityCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.zalmelix.ZalmeLixApp;
import com.zalmelix.team887.R;
import com.zalmelix.ui.submit.ReviewAndSubmitActivity;
import com.zalmelix.view.RecordTimerview;

import java.io.File;
import java.io.IOException;

import timber.log.Timber;

public class RecordChantFragment extends FragmentBase implements View.OnClickListener {
	MediaRecorder mRecorder;
	String mOutputFilePath;
	/**
	 * Request code sent with the permission request and matched in onRequestPermissionsResult.
	 */
	private int RECORD_AUDIO_RC = 10;

    private ImageButton record_button;

	private TextView time_elapsed;

	private TextView record_button_text;

	private RecordTimerview record_circle;

	/**
	 * Set only after both prepare() and start() succeed; stopRecording clears it.
	 */
	private boolean mIsRecording;
	private CountDownTimer countDownTimer;

	@Override
	public void onStart() {
		super.onStart();
		getActivity().setTitle(R.string.menu_record);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_record, null);
		record_button = v.findViewById(R.id.record_button);

		time_elapsed = v.findViewById(R.id.time_elapsed);
		time_elapsed.setVisibility(View.GONE);
		record_button_text = v.findViewById(R.id.record_button_text);
		record_circle = v.findViewById(R.id.record_circle);
		record_circle.setValue(0);

		record_button.setOnClickListener(this);

		return v;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.record_button) {
            try {
                // While recording, a tap on a file under 10 KB is ignored and recording continues.
                if (mIsRecording) {
                    if (isRecordedFileValid()) {
                        startSubmitActivityIfFileIsReady();
                    }
                } else {
                    // Without the permission, recording starts later in
                    // onRequestPermissionsResult, and only if the user grants it.
                    if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.RECORD_AUDIO}, RECORD_AUDIO_RC);
                    } else {
                        startRecording();
                    }
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);

		// Only one permission is requested, so only the first result is checked; a denial or an
		// empty result leaves the fragment idle.
		if (requestCode == RECORD_AUDIO_RC && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
			try {
				startRecording();
			} catch (IOException e) {
				Crashlytics.logException(e);
			}
		}
	}

	/**
	 * Stopping first finalises the file before the submit screen reads it; stopRecording leaves
	 * mOutputFilePath set.
	 */
	private void startSubmitActivityIfFileIsReady() {
		stopRecording();
		ReviewAndSubmitActivity.start(getActivity(), mOutputFilePath);
	}

	private boolean isRecordedFileValid() {
		if (mOutputFilePath != null) {
			File f = new File(mOutputFilePath);
			// Integer division means the file needs at least 10240 bytes: 10239 bytes gives 9 and
			// fails, 10240 gives 10 and passes.
			return (f.exists() && (f.length() / 1024 >= 10));
		} else {
			return false;
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// A running take is submitted on pause even if it is under 10 KB; otherwise any recorder
		// left by a failed start is released.
		if (mIsRecording) {
			startSubmitActivityIfFileIsReady();
		} else {
			stopRecording();
		}
	}

	private void stopRecording() {
		// The timer and the keep-screen-on flag are cleared even when nothing is recording.
		stopTimer();

		if (mIsRecording) {
			try {
				// MediaRecorder.stop() throws when no audio was captured; the exception is only
				// logged, so reset and release still run.
				mRecorder.stop();
			} catch (Exception e) {
				Timber.i(e.toString());
			}
			try {
				mRecorder.reset();
			} catch (Exception e) {
				Toast.makeText(getActivity(), "Problem recording : " + e.getMessage(), Toast.LENGTH_SHORT).show();
				Timber.i(e.toString());
			}
			// Only a warning: the short file's path is kept and is still passed on by
			// startSubmitActivityIfFileIsReady.
			if (!isRecordedFileValid()) {
				Toast.makeText(getActivity(), "Problem recording (recorded file too short).", Toast.LENGTH_SHORT).show();
			}
			mIsRecording = false;
		}
		// Also covers a recorder that was created but never started, such as after a failed
		// prepare() or when no sample rate was accepted.
		if (mRecorder != null) {
			mRecorder.release();
			mRecorder = null;
		}
	}

	@Override
	public void onResume() {
		super.onResume();

		record_button_text.setText(getString(R.string.record_press_to_record));
		time_elapsed.setText("0:00");
		record_circle.setValue(0);

		autostartIfSet();
	}

	/**
	 * The arguments persist across resumes, so a true "autostart" flag starts a new recording on
	 * every resume, not only the first.
	 */
	private void autostartIfSet() {
		final Bundle args = getArguments();
		if (args != null) {
			if (args.getBoolean("autostart", false)) {
                try {
                    startRecording();
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }
		}
	}

	private void startRecording() throws IOException {
		// Track event
		ZalmeLixApp.getAnalytics().trackEvent(null, "Start recording", null);
		// Releases the previous recorder before a new one replaces it.
		if (mRecorder != null) {
			stopRecording();
		}

		// The millisecond timestamp gives each take a new file; the name ends in .mp4 on both
		// branches.
		final String chantFileName = "recording" + System.currentTimeMillis() + ".mp4";

		File externalFilesDir = getActivity().getExternalFilesDir(null);
        if (externalFilesDir == null) {
            throw new IOException("externalFilesDir not accessable");
        }
        mOutputFilePath = externalFilesDir.getAbsolutePath() + File.separator + chantFileName;

		mRecorder = new MediaRecorder();

		// A value above 10 means API 11 or higher.
		if (Build.VERSION.SDK_INT > 10) {
			// API 11 and above
			mRecorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
			mRecorder.setAudioEncodingBitRate(96000);
			mRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
			mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
		} else {
			// API 10 and below
			mRecorder.setAudioSource(MediaRecorder.AudioSource.DEFAULT);
			mRecorder.setAudioEncodingBitRate(12200);
			mRecorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
			mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
		}
		mRecorder.setOutputFile(mOutputFilePath);
		mRecorder.setAudioChannels(2);
		// Stereo is tried first and mono only if no stereo rate is accepted.
		final int highestSampleRate = getHighestValidSampleRate(AudioFormat.CHANNEL_IN_STEREO);
		if (highestSampleRate != -1) {
			mRecorder.setAudioSamplingRate(highestSampleRate);
		} else {
			Timber.e("stereo failed, trying mono recording");
			mRecorder.setAudioChannels(1);
			final int mono_highestSampleRate = getHighestValidSampleRate(AudioFormat.CHANNEL_IN_MONO);
			if (mono_highestSampleRate != -1) {
				mRecorder.setAudioSamplingRate(mono_highestSampleRate);
			} else {
				Toast.makeText(getActivity(), "Recording not supported on this device.", Toast.LENGTH_SHORT).show();
				// Leaves mRecorder created but not started; a later stopRecording releases it.
				return;
			}
		}
		// 5 × 60 × 1000 = 300000 ms, the same length as the timer in startTimer.
		mRecorder.setMaxDuration(5 * 60 * 1000);

		boolean success = true;
		try {
			mRecorder.prepare();
		} catch (Exception e) {
			success = false;
			Toast.makeText(getActivity(), getString(R.string.recording_failed), Toast.LENGTH_SHORT).show();
			Timber.e("prepare() failed: " + e.toString());
			Crashlytics.logException(e);
		}

		if (success) {
			try {
				mRecorder.start();
			} catch (Exception e) {
				success = false;
				Toast.makeText(getActivity(), getString(R.string.recording_failed), Toast.LENGTH_SHORT).show();
				Timber.e("start() failed: " + e.toString());
				Crashlytics.logException(e);
			}
			if (success) {
				startTimer();
				mIsRecording = true;
			}
		}
	}

	// Returns the first sample rate the device accepts for the given channel config, or -1
	private int getHighestValidSampleRate(int channel_config) {
		// Ordered from highest to lowest, so the first accepted rate is the highest supported one.
		int rates[] = new int[] { 48000, 44100, 22050 };
		for (int rate : rates) {
			int buffer_size = AudioRecord.getMinBufferSize(rate, channel_config, AudioFormat.ENCODING_PCM_16BIT);
			// getMinBufferSize returns a negative error code for an unsupported configuration, so
			// only a positive size counts as accepted.
			if (buffer_size != AudioRecord.ERROR_BAD_VALUE && buffer_size > 0) {
				return rate;
			}
		}
		return -1;
	}

	private void startTimer() {
		// Keeps the screen on during recording; stopTimer clears the flag.
		getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		// Ticks once a second for up to 300 s, the recorder's limit. onFinish then ends the recording.
		countDownTimer = new CountDownTimer(300 * 1000L, 1 * 1000L) {
			// Counts ticks instead of using millisUntilFinished, so the label shows whole seconds
			// since start.
			int elapsed = 0;

			@Override
			public void onTick(long millisUntilFinished) {
				final int sec = elapsed % 60;
				final int min = elapsed / 60;
				// For example, elapsed 75 gives min 1 and sec 15, shown as "01:15".
				time_elapsed.setText(String.format("%02d:%02d", min, sec));
				record_circle.setValue(elapsed + 1);
				elapsed++;
			}

			@Override
			public void onFinish() {
				Timber.w("Recording would exceed %d seconds, aborting", 300);
				// Stops and submits at the limit whatever the file size.
				startSubmitActivityIfFileIsReady();
			}
		};
		countDownTimer.start();
		// Matches the 300-second timer, so the circle gains one step per tick.
		record_circle.setMaxValue(300);
		record_circle.setValue(0);
		record_button_text.setText(getString(R.string.record_press_to_stop));
		time_elapsed.setVisibility(View.VISIBLE);
	}

	private void stopTimer() {
		getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		// Null before the first recording, because onPause calls stopRecording from the start.
		if (countDownTimer != null) {
			countDownTimer.cancel();
		}
	}
}
