/*
 * Shows a placeholder when a team has no chants. A progress view is shown until the first team
 * chant sync, and after that an info panel with three buttons. Each button asks the host callback
 * to switch to section 1, 3 or 4.
 */
package com.zalmelix.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.zalmelix.ZalmeLixApp;
import com.zalmelix.team887.R;

public class TeamNoChantsFragment extends FragmentBase {
    @BindView(R.id.no_chants_info_wrapper)
    View vNoChantsInfo;
    @BindView(R.id.no_chants_progress)
    View vLoadingProgress;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_no_chants, null);

        // One listener serves all three buttons and dispatches on the view id.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.button_record:
                        // With no host callback, taps do nothing.
                        if (callBack != null) {
                            callBack.onSelectFragment(1);
                        }
                        break;
                    case R.id.button_cod:
                        if (callBack != null) {
                            callBack.onSelectFragment(3);
                        }
                        break;
                    case R.id.button_new_chants:
                        if (callBack != null) {
                            callBack.onSelectFragment(4);
                        }
                        break;
                    default:
                        // Reached only if the listener is attached to a view other than the three
                        // buttons above.
                        throw new IllegalArgumentException("Unknown button " + v.getId() + " " + v.toString());
                }
            }
        };

        v.findViewById(R.id.button_record).setOnClickListener(listener);
        v.findViewById(R.id.button_cod).setOnClickListener(listener);
        v.findViewById(R.id.button_new_chants).setOnClickListener(listener);
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A sync time of 0 means the team chants have never been synced. In that case the progress
        // view shows and the info panel hides, and otherwise the reverse. Both views must already
        // be bound at this point.
        boolean databaseNotUpdated = ZalmeLixApp.getLocalStorage().getTeamChantsSyncedTime() == 0L;
        vLoadingProgress.setVisibility(databaseNotUpdated ? View.VISIBLE : View.GONE);
        vNoChantsInfo.setVisibility(databaseNotUpdated ? View.GONE : View.VISIBLE);
    }
}
