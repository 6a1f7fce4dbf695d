/*
 * Assigns TeamNoChantsFragment's info and progress views by id from the inflated layout, throwing
 * if either id is missing, and nulls both on unbind.
 */
package com.zalmelix.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalmelix.team887.R;

public class TeamNoChantsFragment_ViewBinding implements Unbinder {
  private TeamNoChantsFragment target;

  public TeamNoChantsFragment_ViewBinding(TeamNoChantsFragment target, View source) {
    this.target = target;

    target.vNoChantsInfo = Utils.findRequiredView(source, R.id.no_chants_info_wrapper, "field 'vNoChantsInfo'");
    target.vLoadingProgress = Utils.findRequiredView(source, R.id.no_chants_progress, "field 'vLoadingProgress'");
  }

  @Override
  public void unbind() {
    TeamNoChantsFragment target = this.target;
    // The target is nulled after the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vNoChantsInfo = null;
    target.vLoadingProgress = null;
  }
}
