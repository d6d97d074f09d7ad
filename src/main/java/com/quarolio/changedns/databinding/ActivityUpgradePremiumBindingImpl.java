/*
 * Concrete binding for the layout declared in ActivityUpgradePremiumBinding: it resolves all 24
 * views in one pass and passes them to the abstract class's fields. The static sViewsWithIds table
 * assigns each view id a slot in the array built by mapBindings, with slot 0 left for the root.
 * The constructor casts each slot into the matching superclass parameter. This binding holds no
 * variables or expressions, so the dirty-flag methods only track whether a rebind was requested,
 * and executeBindings just clears the flag.
 */
package com.quarolio.changedns.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quarolio.changedns.R;

public class ActivityUpgradePremiumBindingImpl extends ActivityUpgradePremiumBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings receives null here.
        sIncludes = null;
        // Each entry maps a view id to its slot; the slots run from 1 to 23 with none repeated, so
        // an array of 24 leaves slot 0 for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.nested, 1);
        sViewsWithIds.put(R.id.premium_ads, 2);
        sViewsWithIds.put(R.id.cb_one, 3);
        sViewsWithIds.put(R.id.cb_three, 4);
        sViewsWithIds.put(R.id.cb_four, 5);
        sViewsWithIds.put(R.id.guideline, 6);
        sViewsWithIds.put(R.id.weekly_layout, 7);
        sViewsWithIds.put(R.id.weekly, 8);
        sViewsWithIds.put(R.id.weekly_price, 9);
        sViewsWithIds.put(R.id.bill_weekly, 10);
        sViewsWithIds.put(R.id.save_percent, 11);
        sViewsWithIds.put(R.id.top_annual, 12);
        sViewsWithIds.put(R.id.monthly_layout, 13);
        sViewsWithIds.put(R.id.monthly, 14);
        sViewsWithIds.put(R.id.monthly_price, 15);
        sViewsWithIds.put(R.id.bill_monthly, 16);
        sViewsWithIds.put(R.id.lifetime_layout, 17);
        sViewsWithIds.put(R.id.annual_price, 18);
        sViewsWithIds.put(R.id.annual, 19);
        sViewsWithIds.put(R.id.one_time_guide, 20);
        sViewsWithIds.put(R.id.restore_purchases, 21);
        sViewsWithIds.put(R.id.subscription_guide, 22);
        sViewsWithIds.put(R.id.upgrade, 23);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityUpgradePremiumBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a 24-slot array by the table, which the private
        // constructor then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ActivityUpgradePremiumBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count, since nothing here is observed. The slots follow the
        // table, not the parameter order: for example, annual is the first parameter and
        // R.id.annual maps to 19, so bindings[19] is cast to TextView.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.ImageButton) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (com.google.android.material.card.MaterialCardView) bindings[17]
            , (android.widget.TextView) bindings[14]
            , (com.google.android.material.card.MaterialCardView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[22]
            , (android.view.View) bindings[12]
            , (com.google.android.material.button.MaterialButton) bindings[23]
            , (android.widget.TextView) bindings[8]
            , (com.google.android.material.card.MaterialCardView) bindings[7]
            , (android.widget.TextView) bindings[9]
            );
        // Slot 0 holds the root view, which is kept as mboundView0 and not exposed.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view so a later lookup of the binding for that view can
        // find it.
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so the first executeBindings pass is
        // scheduled right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Flag writes happen under the instance lock, so hasPendingBindings and executeBindings on
        // other threads see a consistent value; 0x1 is the only bit set here.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending: true from construction until executeBindings clears
            // the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id and stores nothing, since this binding has no variables to set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Never reports a change; with a local field count of 0, no fields are observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        // With no expressions to evaluate, executing bindings only clears the dirty flags, which
        // ends the pending state.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
