/*
 * onCreateActionMode returns false, which makes Android cancel the selection or insertion menu
 * before it appears. The other callbacks do nothing. Its @Inject constructor lets Dagger create an
 * instance wherever one is injected.
 */
package com.jalvolio.cwf.util;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

import javax.inject.Inject;

/** Refuses the copy/paste menu of the card fields. */
public class CopyPasteListenerPaymentEdit implements ActionMode.Callback {

    @Inject
    public CopyPasteListenerPaymentEdit() {
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        return false;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        return false;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        return false;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
    }
}
