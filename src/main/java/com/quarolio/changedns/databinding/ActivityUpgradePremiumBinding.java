/*
 * Declares typed view fields for R.layout.activity_upgrade_premium as an abstract ViewDataBinding,
 * and ActivityUpgradePremiumBindingImpl supplies the views. Every inflate and bind overload
 * without a component argument passes DataBindingUtil's default component to the overload that
 * takes one. That overload calls into ViewDataBinding with this layout id to inflate or bind and
 * return the binding. Unlike the plain view bindings, no view is looked up one by one here; the
 * subclass resolves them all from the layout's id table.
 */
package com.quarolio.changedns.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quarolio.changedns.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public abstract class ActivityUpgradePremiumBinding extends ViewDataBinding {
  @NonNull
  public final TextView annual;

  @NonNull
  public final TextView annualPrice;

  @NonNull
  public final TextView billMonthly;

  @NonNull
  public final TextView billWeekly;

  @NonNull
  public final ImageButton cbFour;

  @NonNull
  public final ImageButton cbOne;

  @NonNull
  public final ImageButton cbThree;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final MaterialCardView lifetimeLayout;

  @NonNull
  public final TextView monthly;

  @NonNull
  public final MaterialCardView monthlyLayout;

  @NonNull
  public final TextView monthlyPrice;

  @NonNull
  public final NestedScrollView nested;

  @NonNull
  public final TextView oneTimeGuide;

  @NonNull
  public final TextView premiumAds;

  @NonNull
  public final TextView restorePurchases;

  @NonNull
  public final TextView savePercent;

  @NonNull
  public final TextView subscriptionGuide;

  /**
   * Typed only as View, so callers get no widget-specific methods on it.
   */
  @NonNull
  public final View topAnnual;

  @NonNull
  public final MaterialButton upgrade;

  @NonNull
  public final TextView weekly;

  @NonNull
  public final MaterialCardView weeklyLayout;

  @NonNull
  public final TextView weeklyPrice;

  /**
   * Protected, so only subclasses create it; _localFieldCount tells ViewDataBinding how many
   * observable fields to track, and each view argument is stored in the field of the same name.
   */
  protected ActivityUpgradePremiumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView annual, TextView annualPrice, TextView billMonthly, TextView billWeekly,
      ImageButton cbFour, ImageButton cbOne, ImageButton cbThree, Guideline guideline,
      MaterialCardView lifetimeLayout, TextView monthly, MaterialCardView monthlyLayout,
      TextView monthlyPrice, NestedScrollView nested, TextView oneTimeGuide, TextView premiumAds,
      TextView restorePurchases, TextView savePercent, TextView subscriptionGuide, View topAnnual,
      MaterialButton upgrade, TextView weekly, MaterialCardView weeklyLayout,
      TextView weeklyPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.annual = annual;
    this.annualPrice = annualPrice;
    this.billMonthly = billMonthly;
    this.billWeekly = billWeekly;
    this.cbFour = cbFour;
    this.cbOne = cbOne;
    this.cbThree = cbThree;
    this.guideline = guideline;
    this.lifetimeLayout = lifetimeLayout;
    this.monthly = monthly;
    this.monthlyLayout = monthlyLayout;
    this.monthlyPrice = monthlyPrice;
    this.nested = nested;
    this.oneTimeGuide = oneTimeGuide;
    this.premiumAds = premiumAds;
    this.restorePurchases = restorePurchases;
    this.savePercent = savePercent;
    this.subscriptionGuide = subscriptionGuide;
    this.topAnnual = topAnnual;
    this.upgrade = upgrade;
    this.weekly = weekly;
    this.weeklyLayout = weeklyLayout;
    this.weeklyPrice = weeklyPrice;
  }

  @NonNull
  public static ActivityUpgradePremiumBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with DataBindingUtil's default component, which stays null unless the app sets one
    // with setDefaultComponent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUpgradePremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // inflateInternal inflates this layout with no parent and returns the binding for that layout
    // id; the cast assumes it is of this class.
    return (ActivityUpgradePremiumBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_upgrade_premium, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityUpgradePremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUpgradePremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // attachToRoot is passed on to inflateInternal rather than handled here, unlike the addView
    // call in the plain view bindings.
    return (ActivityUpgradePremiumBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_upgrade_premium, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityUpgradePremiumBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUpgradePremiumBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Passes the layout id so ViewDataBinding can pick the binding class for it; the view is
    // expected to be the root of that layout.
    return (ActivityUpgradePremiumBinding)bind(bindingComponent, view, R.layout.activity_upgrade_premium);
  }
}
