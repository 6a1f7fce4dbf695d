/*
 * Shows four alert checkboxes, an account field and the app version. The fields are filled from
 * LocalStorage when the view is created and written back only when Save is pressed.
 */
package com.zalmelix.fragment;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.crashlytics.android.Crashlytics;
import com.zalmelix.ZalmeLixApp;
import com.zalmelix.data.LocalStorage;
import com.zalmelix.team887.R;

public class SettingsFragment extends FragmentBase {
    @BindView(R.id.cbBlogAlerts)
    CheckBox cbBlogAlerts;
    @BindView(R.id.cbMyTeamChantAlerts)
    CheckBox cbMyTeamChantAlerts;
    @BindView(R.id.cbNewsAlerts)
    CheckBox cbNewsAlerts;
    @BindView(R.id.cbStaffPicksAlerts)
    CheckBox cbStaffPicksAlerts;
    @BindView(R.id.etAccount)
    EditText etAccount;
    @BindView(R.id.settings_appversion)
    TextView tvAppVersion;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_settings, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The superclass binds the @BindView fields here, so they stay null until this call
        // returns.
        super.onViewCreated(view, savedInstanceState);
        LocalStorage storage = ZalmeLixApp.getLocalStorage();
        // These keys must match the ones used in save(). An alert that was never saved reads as
        // unchecked.
        cbBlogAlerts.setChecked(storage.isAlertOn("blog_alerts"));
        cbMyTeamChantAlerts.setChecked(storage.isAlertOn("my_team_chant_alerts"));
        cbNewsAlerts.setChecked(storage.isAlertOn("news_alerts"));
        cbStaffPicksAlerts.setChecked(storage.isAlertOn("staff_picks_alerts"));
        // An account that was never saved shows as empty text.
        etAccount.setText(storage.getAccount());
        try {
            // Flags 0 asks only for the basic package info, which is enough for versionName.
            tvAppVersion.setText(getActivity().getPackageManager()
                    .getPackageInfo(getActivity().getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            // On failure the version text is left unset and the exception is reported.
            Crashlytics.logException(e);
        }
    }

    /**
     * ButterKnife wires this method to the Save button when the view is bound.
     */
    @OnClick(R.id.btnSave)
    void save() {
        LocalStorage storage = ZalmeLixApp.getLocalStorage();
        storage.setAlertOn("blog_alerts", cbBlogAlerts.isChecked());
        storage.setAlertOn("my_team_chant_alerts", cbMyTeamChantAlerts.isChecked());
        storage.setAlertOn("news_alerts", cbNewsAlerts.isChecked());
        storage.setAlertOn("staff_picks_alerts", cbStaffPicksAlerts.isChecked());
        // The text is stored exactly as typed, including an empty field.
        storage.setAccount(etAccount.getText().toString());
        // Because apply() makes the new values readable at once, a screen opened right after this
        // already sees them.
        Toast.makeText(getActivity(), R.string.settings_saved, Toast.LENGTH_SHORT).show();
    }
}
