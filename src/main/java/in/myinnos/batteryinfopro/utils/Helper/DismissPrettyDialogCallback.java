/*
 * Click callback that dismisses the PrettyDialog passed to its constructor; each click on the
 * button it is attached to closes that same dialog.
 */
package in.myinnos.batteryinfopro.utils.Helper;

import in.myinnos.batteryinfopro.utils.PrettyDailog.PrettyDialog;
import in.myinnos.batteryinfopro.utils.PrettyDailog.PrettyDialogCallback;

class DismissPrettyDialogCallback implements PrettyDialogCallback {
    final PrettyDialog prettyDialog;

    DismissPrettyDialogCallback(PrettyDialog prettyDialog) {
        this.prettyDialog = prettyDialog;
    }

    public void onClick() {
        this.prettyDialog.dismiss();
    }
}
