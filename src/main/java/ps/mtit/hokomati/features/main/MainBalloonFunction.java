/*
 * Handles a click on a Balloon tooltip shown for an AppNotification. The balloon, host activity,
 * notification and clicked View are passed to a static handler on either MainActivity or
 * OrderDetailsActivity. The activity is stored as BaseActivity and narrowed by a cast only when
 * invoked, so the index must agree with the activity's real class.
 */
package ps.mtit.hokomati.features.main;

import android.view.View;

import com.skydoves.balloon.Balloon;

import kotlin.jvm.functions.Function1;

import ps.mtit.hokomati.base.BaseActivity;
import ps.mtit.hokomati.fcm.AppNotification;
import ps.mtit.hokomati.features.orderDetails.OrderDetailsActivity;

public final class MainBalloonFunction implements Function1 {
    public final int index;
    public final Balloon balloon;
    /**
     * Cast to MainActivity when the index is 0 and to OrderDetailsActivity otherwise, and a
     * mismatch throws ClassCastException at click time rather than at construction.
     */
    public final BaseActivity activity;
    public final AppNotification notification;

    public MainBalloonFunction(Balloon balloon, BaseActivity baseActivity, AppNotification appNotification, int i) {
        this.index = i;
        this.balloon = balloon;
        this.activity = baseActivity;
        this.notification = appNotification;
    }

    @Override
    public final Object invoke(Object obj) {
        if (this.index != 0) {
            return OrderDetailsActivity.onBalloonClicked(this.balloon, (OrderDetailsActivity) this.activity, this.notification, (View) obj);
        }
        return MainActivity.onBalloonClicked(this.balloon, (MainActivity) this.activity, this.notification, (View) obj);
    }
}
