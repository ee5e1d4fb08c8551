/*
 * A dialog fragment whose build override only hands the builder to its parent, so it behaves
 * exactly as its superclass does.
 */
package com.teldaria.bailumei.dialog;

import j2w.team.modules.dialog.J2WDialogFragment;
import j2w.team.modules.dialog.provided.SimpleDialogFragment;

public class LoadingDialog extends SimpleDialogFragment {

    @Override
    protected J2WDialogFragment.Builder build(J2WDialogFragment.Builder builder) {
        return super.build(builder);
    }
}
