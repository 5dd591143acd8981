/*
 * Kotlin one-argument function carrying an enquiry-result activity and a kind code; each call
 * casts the argument to the type the chosen static action expects (navigation action, resource id
 * or string) and returns what that action returns.
 */
package ps.mtit.hokomati.features.enquiryResult;

import kotlin.jvm.functions.Function1;

import app.ui.helpers.NavigationAction;

public final class EnquiryResultFunctionCallback implements Function1 {
    public final EnquiryResultActivity activity;
    public final int kind;

    public EnquiryResultFunctionCallback(EnquiryResultActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.kind) {
            case 0:
                return EnquiryResultActivity.handleAction(this.activity, (NavigationAction) arg);
            case 1:
                return EnquiryResultActivity.setToolbarTitleFromResId(this.activity, (Integer) arg);
            case 2:
                return EnquiryResultActivity.setToolbarTitleText(this.activity, (String) arg);
            case 3:
                // Kind 3 passes a primitive int, so the boxed argument must be non-null; kind 1
                // forwards the Integer as is.
                return EnquiryResultActivity.showToastFromResId(this.activity, ((Integer) arg).intValue());
            default:
                return EnquiryResultActivity.showToastMessage(this.activity, (String) arg);
        }
    }
}
