/*
 * A no-op dismiss listener: closing the dialog changes no state, so every dismissal is handled the
 * same way.
 */
package handlers;

import android.content.DialogInterface;

/** The loading dialog's dismiss listener: it is handed nothing, so a dismissal needs no work. */
public class DismissHandler implements DialogInterface.OnDismissListener {

    @Override
    public void onDismiss(DialogInterface dialog) {
    }
}
