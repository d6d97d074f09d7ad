/*
 * Binds the views of R.layout.activity_new_dns: three text input layouts with their edit fields, a
 * centre guideline, and two buttons. inflate builds the layout and passes its root to bind. bind
 * looks up all nine children by id in order and either returns the binding or throws on the first
 * one absent. Unlike the main screen binding, the root is not itself one of the bound fields, so
 * it is only cast to ConstraintLayout.
 */
package com.quarolio.changedns.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quarolio.changedns.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityNewDnsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton cancelButton;

  /**
   * The TextInputLayout wrapper and its edit field have separate ids, so both dns1 and edDns1 must
   * exist in the layout for bind to succeed.
   */
  @NonNull
  public final TextInputLayout dns1;

  @NonNull
  public final TextInputLayout dns2;

  @NonNull
  public final TextInputLayout dnsName;

  @NonNull
  public final TextInputEditText edDns1;

  @NonNull
  public final TextInputEditText edDns2;

  @NonNull
  public final TextInputEditText edDnsName;

  /**
   * A Guideline is a ConstraintLayout helper that draws nothing, yet bind still requires it, so
   * removing it from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guidelineCenter;

  @NonNull
  public final MaterialButton saveButton;

  private ActivityNewDnsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton cancelButton, @NonNull TextInputLayout dns1,
      @NonNull TextInputLayout dns2, @NonNull TextInputLayout dnsName,
      @NonNull TextInputEditText edDns1, @NonNull TextInputEditText edDns2,
      @NonNull TextInputEditText edDnsName, @NonNull Guideline guidelineCenter,
      @NonNull MaterialButton saveButton) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.dns1 = dns1;
    this.dns2 = dns2;
    this.dnsName = dnsName;
    this.edDns1 = edDns1;
    this.edDns2 = edDns2;
    this.edDnsName = edDnsName;
    this.guidelineCenter = guidelineCenter;
    this.saveButton = saveButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewDnsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewDnsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root; attaching happens below only on
    // request, and then parent must not be null.
    View root = inflater.inflate(R.layout.activity_new_dns, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewDnsBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    // id is updated before each lookup, so a break leaves it naming the absent view. For example,
    // a layout lacking ed_dns_name passes six lookups and throws for ed_dns_name, without checking
    // guideline_center or save_button.
    missingId: {
      id = R.id.cancel_button;
      MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.dns_1;
      TextInputLayout dns1 = ViewBindings.findChildViewById(rootView, id);
      if (dns1 == null) {
        break missingId;
      }

      id = R.id.dns_2;
      TextInputLayout dns2 = ViewBindings.findChildViewById(rootView, id);
      if (dns2 == null) {
        break missingId;
      }

      id = R.id.dns_name;
      TextInputLayout dnsName = ViewBindings.findChildViewById(rootView, id);
      if (dnsName == null) {
        break missingId;
      }

      id = R.id.ed_dns1;
      TextInputEditText edDns1 = ViewBindings.findChildViewById(rootView, id);
      if (edDns1 == null) {
        break missingId;
      }

      id = R.id.ed_dns2;
      TextInputEditText edDns2 = ViewBindings.findChildViewById(rootView, id);
      if (edDns2 == null) {
        break missingId;
      }

      id = R.id.ed_dns_name;
      TextInputEditText edDnsName = ViewBindings.findChildViewById(rootView, id);
      if (edDnsName == null) {
        break missingId;
      }

      id = R.id.guideline_center;
      Guideline guidelineCenter = ViewBindings.findChildViewById(rootView, id);
      if (guidelineCenter == null) {
        break missingId;
      }

      id = R.id.save_button;
      MaterialButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      // Reached only with all nine views found; a root that is not a ConstraintLayout fails here
      // with ClassCastException, after the lookups.
      return new ActivityNewDnsBinding((ConstraintLayout) rootView, cancelButton, dns1, dns2,
          dnsName, edDns1, edDns2, edDnsName, guidelineCenter, saveButton);
    }
    // Builds the message from the resource name of the id left in place by the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
