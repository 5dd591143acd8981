/*
 * Gives view-binding access to a search popup layout with a close button, an empty-state text, an
 * options list, a search field and a select button. The static bind method looks up each child
 * view by its id and only constructs the binding when all five exist.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import ps.mtit.hokomati.R;

public final class SearchPopUpBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final MaterialButton closeButton;
    public final TextView emptyTextView;
    public final RecyclerView optionsRecyclerView;
    public final TextInputEditText searchEditText;
    public final MaterialButton selectButton;

    private SearchPopUpBinding(ConstraintLayout rootView, MaterialButton closeButton, TextView emptyTextView,
            RecyclerView optionsRecyclerView, TextInputEditText searchEditText, MaterialButton selectButton) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.emptyTextView = emptyTextView;
        this.optionsRecyclerView = optionsRecyclerView;
        this.searchEditText = searchEditText;
        this.selectButton = selectButton;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static SearchPopUpBinding bind(View view) {
        // The order of these ids must match the casts from views[0] to views[4] below.
        int[] ids = {R.id.close_button, R.id.empty_text_view, R.id.options_recycler_view, R.id.search_edit_text,
                R.id.select_button};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            // Searches the descendants of view for the id and yields null when none is found.
            views[i] = ViewBindings.findChildViewById(view, ids[i]);
            if (views[i] == null) {
                // Fails on the first missing view and names its id through the resource name.
                throw new NullPointerException("Missing required view with ID: "
                        + view.getResources().getResourceName(ids[i]));
            }
        }
        // The root view itself must be a ConstraintLayout, or this cast throws.
        return new SearchPopUpBinding((ConstraintLayout) view, (MaterialButton) views[0], (TextView) views[1],
                (RecyclerView) views[2], (TextInputEditText) views[3], (MaterialButton) views[4]);
    }
}
