/*
 * Base for the app's screens: it binds ButterKnife views once the view exists and unbinds them
 * when the view is destroyed. It also keeps the host activity as a CallBack for switching screens.
 */
package com.zalmelix.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.zalmelix.data.Query;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public class FragmentBase extends Fragment {
    // Implemented by the activity: opens the screen with the given index.
    public interface CallBack {
        void onSelectFragment(int index);
    }

    /**
     * Built together with the fragment, so it holds whichever Realm default instance exists at
     * that moment.
     */
    protected Query query = new Query();
    protected CallBack callBack;
    private Unbinder unbinder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host activity that does not implement CallBack throws ClassCastException here.
        callBack = (CallBack) context;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
