/*
 * Item-click listener for list or drop-down selections that forwards the adapter view, clicked row
 * view, position and id unchanged to one of six static handlers across question views and view
 * models. The kind code chooses the handler and also the type the stored target is cast to when a
 * row is clicked.
 */
package ps.mtit.hokomati.features.addOrder.views;

import android.view.View;
import android.widget.AdapterView;

import ps.mtit.hokomati.features.changeSecretQuestion.ChangeSecretQuestionViewModel;
import ps.mtit.hokomati.features.createIncident.CreateIncidentViewModel;
import ps.mtit.hokomati.features.filterIncidents.FilterIncidentsViewModel;
import ps.mtit.hokomati.features.register.step2.Step2ViewModel;

public final class QuestionItemClickListener implements AdapterView.OnItemClickListener {
    public final int kind;
    /**
     * Expected types by kind: 0 DropDownQuestionView, 1 UrgencyQuestionView, 2
     * ChangeSecretQuestionViewModel, 3 CreateIncidentViewModel, 4 FilterIncidentsViewModel, any
     * other value Step2ViewModel; a mismatch throws ClassCastException on the first click.
     */
    public final Object target;

    public QuestionItemClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        switch (this.kind) {
            case 0:
                DropDownQuestionView.onOptionSelected((DropDownQuestionView) this.target, parent, view, position, id);
                return;
            case 1:
                UrgencyQuestionView.onUrgencySelected((UrgencyQuestionView) this.target, parent, view, position, id);
                return;
            case 2:
                ChangeSecretQuestionViewModel.applyQuestionSelected((ChangeSecretQuestionViewModel) this.target, parent, view, position, id);
                return;
            case 3:
                CreateIncidentViewModel.onServicesItemClick((CreateIncidentViewModel) this.target, parent, view, position, id);
                return;
            case 4:
                FilterIncidentsViewModel.onFilterItemClick((FilterIncidentsViewModel) this.target, parent, view, position, id);
                return;
            default:
                Step2ViewModel.onQuestionSelected((Step2ViewModel) this.target, parent, view, position, id);
                return;
        }
    }
}
