/*
 * Kotlin one-argument function that lets the change-secret-question activity receive navigation
 * actions, toolbar titles and toast requests through a single class: kind picks the static handler
 * and the cast applied to the argument, and the handler's result is passed back to the caller.
 */
package ps.mtit.hokomati.features.changeSecretQuestion;

import kotlin.jvm.functions.Function1;

import app.ui.helpers.NavigationAction;

public final class ChangeSecretQuestionFunctionCallback implements Function1 {
    public final ChangeSecretQuestionActivity activity;
    public final int kind;

    public ChangeSecretQuestionFunctionCallback(ChangeSecretQuestionActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.kind) {
            case 0:
                return ChangeSecretQuestionActivity.handleAction(this.activity, (NavigationAction) arg);
            case 1:
                return ChangeSecretQuestionActivity.updateToolbarTitleRes(this.activity, (Integer) arg);
            case 2:
                return ChangeSecretQuestionActivity.updateToolbarTitleText(this.activity, (String) arg);
            case 3:
                // A non-Integer or null argument here fails with ClassCastException or
                // NullPointerException before the toast is shown.
                return ChangeSecretQuestionActivity.showToastRes(this.activity, ((Integer) arg).intValue());
            default:
                return ChangeSecretQuestionActivity.showToastText(this.activity, (String) arg);
        }
    }
}
