package in.myinnos.batteryinfopro.utils.PrettyDailog;

/**
 * Click action of one PrettyDialog button. The dialog does not close itself; the callback
 * dismisses it when it should.
 */
public interface PrettyDialogCallback {
    void onClick();
}
