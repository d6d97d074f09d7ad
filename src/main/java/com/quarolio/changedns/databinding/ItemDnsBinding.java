/*
 * Binds a small layout whose ConstraintLayout root holds a single TextView, dns_name. inflate
 * hands the root to bind, which returns the binding when the text view is found and otherwise
 * throws naming dns_name. Callers can inflate it against a container so the root takes that
 * container's layout params without being attached.
 */
package com.quarolio.changedns.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quarolio.changedns.R;

public final class ItemDnsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dnsName;

  private ItemDnsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView dnsName) {
    this.rootView = rootView;
    this.dnsName = dnsName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDnsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's own layout width and height attributes are not turned into
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDnsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root take the parent's layout params without
    // being added; adding happens below only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_dns, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDnsBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    missingId: {
      id = R.id.dns_name;
      TextView dnsName = ViewBindings.findChildViewById(rootView, id);
      if (dnsName == null) {
        break missingId;
      }

      // Reached only when dns_name is found; the cast needs a ConstraintLayout root, or it throws
      // ClassCastException.
      return new ItemDnsBinding((ConstraintLayout) rootView, dnsName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
