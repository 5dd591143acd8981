/*
 * Exposes LoginActivity's navigation and toast callbacks as a Kotlin Function1 bound to one
 * activity, with the constructor's index deciding which static method invoke calls and casting the
 * argument to match.
 */
package ps.mtit.hokomati.features.login;

import app.ui.helpers.NavigationAction;

import kotlin.jvm.functions.Function1;

public final class LoginActivityFunction implements Function1 {
    public final int index;
    public final LoginActivity activity;

    public LoginActivityFunction(LoginActivity loginActivity, int i) {
        this.index = i;
        this.activity = loginActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.index;
        if (i == 0) {
            return LoginActivity.handleNavigationAction(this.activity, (NavigationAction) obj);
        }
        // Any index other than 0 or 1, for example 5, is treated as the String message case.
        if (i != 1) {
            return LoginActivity.showToastMessage(this.activity, (String) obj);
        }
        return LoginActivity.showToastResource(this.activity, ((Integer) obj).intValue());
    }
}
