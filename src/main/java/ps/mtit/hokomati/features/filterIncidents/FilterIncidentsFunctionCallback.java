/*
 * Kotlin one-argument function that connects a filter-incidents activity to its navigation,
 * toolbar and toast actions; kind chooses which static method receives the argument, and that
 * method's return value becomes the result.
 */
package ps.mtit.hokomati.features.filterIncidents;

import kotlin.jvm.functions.Function1;

import app.ui.helpers.NavigationAction;

public final class FilterIncidentsFunctionCallback implements Function1 {
    public final FilterIncidentsActivity activity;
    public final int kind;

    public FilterIncidentsFunctionCallback(FilterIncidentsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.kind) {
            case 0:
                return FilterIncidentsActivity.handleAction(this.activity, (NavigationAction) arg);
            case 1:
                return FilterIncidentsActivity.setToolbarTitleRes(this.activity, (Integer) arg);
            // In this class kind 2 is a text toast and the default branch sets the toolbar text,
            // so swapping these two codes would put a message in the title.
            case 2:
                return FilterIncidentsActivity.showToastMessage(this.activity, (String) arg);
            case 3:
                return FilterIncidentsActivity.showToastRes(this.activity, ((Integer) arg).intValue());
            default:
                return FilterIncidentsActivity.setToolbarTitleText(this.activity, (String) arg);
        }
    }
}
