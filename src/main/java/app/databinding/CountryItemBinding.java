/*
 * Abstract binding for one country list item with name, code and flag text views. A static inflate
 * helper builds the concrete binding from the item_country layout.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ps.mtit.hokomati.features.selectCountry.CountryItemViewModel;

public abstract class CountryItemBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;
    public CountryItemViewModel mViewModel;
    public final TextView nameText;
    public final TextView codeText;
    public final TextView flagText;

    static {
        DEFAULT_VALUE = 0;
    }

    public CountryItemBinding(DataBindingComponent _bindingComponent, View _root,
                              TextView nameText
            , TextView codeText
            , TextView flagText
    ) {
        // Reserves 3 observable field slots for change tracking.
        super((Object) _bindingComponent, _root, 3);
        this.nameText = nameText;
        this.codeText = codeText;
        this.flagText = flagText;
    }

    public abstract void setViewModel(CountryItemViewModel ViewModel);

    public CountryItemViewModel getViewModel() { return mViewModel; }

    public static CountryItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
      boolean attachToRoot) {
      // DataBindingUtil inflates item_country and returns its generated binding. With attachToRoot
      // false, root only supplies layout parameters and the item view is not added to it.
      return androidx.databinding.DataBindingUtil.inflate(inflater, ps.mtit.hokomati.R.layout.item_country, root, attachToRoot);
    }
}
