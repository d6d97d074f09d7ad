/*
 * Holds typed references to the views of R.layout.activity_main so callers skip repeated id
 * lookups. Either inflate overload builds the layout and hands its root to bind. bind looks up
 * each child by id in a fixed order and constructs the binding only when every one is present;
 * otherwise it throws, naming the first missing id. Callers then read the public final fields and
 * use getRoot() as the content view, and the references are never reassigned after construction.
 */
package com.quarolio.changedns.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quarolio.changedns.R;
import com.jaredrummler.materialspinner.MaterialSpinner;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout activityMain;

  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final Button btnGoPremium;

  @NonNull
  public final Button btnRateUs;

  @NonNull
  public final Button btnStart;

  @NonNull
  public final MaterialSpinner dnsSpinner;

  @NonNull
  public final EditText edDns1;

  @NonNull
  public final EditText edDns2;

  @NonNull
  public final LinearLayout linearBlock;

  @NonNull
  public final TextView tvChooseDnsTitle;

  @NonNull
  public final TextView tvConnectStatus;

  @NonNull
  public final TextView tvDns1;

  @NonNull
  public final TextView tvDns2;

  private ActivityMainBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityMain, @NonNull FrameLayout adViewContainer,
      @NonNull Button btnGoPremium, @NonNull Button btnRateUs, @NonNull Button btnStart,
      @NonNull MaterialSpinner dnsSpinner, @NonNull EditText edDns1, @NonNull EditText edDns2,
      @NonNull LinearLayout linearBlock, @NonNull TextView tvChooseDnsTitle,
      @NonNull TextView tvConnectStatus, @NonNull TextView tvDns1, @NonNull TextView tvDns2) {
    this.rootView = rootView;
    this.activityMain = activityMain;
    this.adViewContainer = adViewContainer;
    this.btnGoPremium = btnGoPremium;
    this.btnRateUs = btnRateUs;
    this.btnStart = btnStart;
    this.dnsSpinner = dnsSpinner;
    this.edDns1 = edDns1;
    this.edDns2 = edDns2;
    this.linearBlock = linearBlock;
    this.tvChooseDnsTitle = tvChooseDnsTitle;
    this.tvConnectStatus = tvConnectStatus;
    this.tvDns1 = tvDns1;
    this.tvDns2 = tvDns2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no layout params from a container and stays detached; the
    // caller must add getRoot() to a window or parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the inflater returns the layout
    // root itself rather than the parent; a given parent only supplies layout params, and
    // attaching is done explicitly below. A true attachToParent needs a non-null parent, because
    // addView is called on it.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view still throws even though the root was already
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    // Each lookup first stores its id in the shared variable, so a break leaves id naming exactly
    // the view that was not found. For example, if btn_rate_us is absent, the two lookups before
    // it succeed, id is R.id.btn_rate_us and the error names it; later views are not checked.
    missingId: {
      // The root itself is the activityMain view, so it is cast rather than looked up; a root that
      // is not a RelativeLayout fails here with ClassCastException before any id check.
      RelativeLayout activityMain = (RelativeLayout) rootView;

      id = R.id.ad_view_container;
      FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.btn_go_premium;
      Button btnGoPremium = ViewBindings.findChildViewById(rootView, id);
      if (btnGoPremium == null) {
        break missingId;
      }

      id = R.id.btn_rate_us;
      Button btnRateUs = ViewBindings.findChildViewById(rootView, id);
      if (btnRateUs == null) {
        break missingId;
      }

      id = R.id.btn_start;
      Button btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.dns_spinner;
      MaterialSpinner dnsSpinner = ViewBindings.findChildViewById(rootView, id);
      if (dnsSpinner == null) {
        break missingId;
      }

      id = R.id.ed_dns1;
      EditText edDns1 = ViewBindings.findChildViewById(rootView, id);
      if (edDns1 == null) {
        break missingId;
      }

      id = R.id.ed_dns2;
      EditText edDns2 = ViewBindings.findChildViewById(rootView, id);
      if (edDns2 == null) {
        break missingId;
      }

      id = R.id.linear_block;
      LinearLayout linearBlock = ViewBindings.findChildViewById(rootView, id);
      if (linearBlock == null) {
        break missingId;
      }

      id = R.id.tv_choose_dns_title;
      TextView tvChooseDnsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseDnsTitle == null) {
        break missingId;
      }

      id = R.id.tv_connect_status;
      TextView tvConnectStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectStatus == null) {
        break missingId;
      }

      id = R.id.tv_dns1;
      TextView tvDns1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDns1 == null) {
        break missingId;
      }

      id = R.id.tv_dns2;
      TextView tvDns2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDns2 == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; rootView is passed twice, once as the root
      // and once as activityMain.
      return new ActivityMainBinding((RelativeLayout) rootView, activityMain, adViewContainer,
          btnGoPremium, btnRateUs, btnStart, dnsSpinner, edDns1, edDns2, linearBlock,
          tvChooseDnsTitle, tvConnectStatus, tvDns1, tvDns2);
    }
    // Runs only after a break; getResourceName turns the numeric id into its package:type/entry
    // name for the message, and would itself throw Resources.NotFoundException for an unknown id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
