/*
 * Dialog show listener that hands the shown dialog to one of three screens' static handlers,
 * chosen by the kind code fixed at construction.
 */
package ps.mtit.hokomati.features.addOrder;

import android.content.DialogInterface;

import ps.mtit.hokomati.features.createIncident.CreateIncidentActivity;
import ps.mtit.hokomati.features.payment.PaymentActivity;

public final class AddOrderDialogShowListener implements DialogInterface.OnShowListener {
    public final int kind;

    public AddOrderDialogShowListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onShow(DialogInterface dialog) {
        switch (this.kind) {
            case 0:
                AddOrderActivity.expandBottomSheet(dialog);
                return;
            case 1:
                CreateIncidentActivity.expandAttachmentSheet(dialog);
                return;
            // Any kind other than 0 or 1, such as 2 or -1, falls through to the payment handler,
            // so an unknown code is not rejected.
            default:
                PaymentActivity.onYearMonthDialogShow(dialog);
                return;
        }
    }
}
