/*
 * Declares a Dagger subcomponent that injects the calculation-method preference and the location
 * autocomplete dialogs, using bindings from ViewModelFactoryModule plus whatever its parent
 * exposes; a parent creates it through the nested factory.
 */
package qibla.direction.prayer.time.azan.quran.di.component;

import dagger.Subcomponent;

import qibla.direction.prayer.time.azan.quran.di.module.ViewModelFactoryModule;
import qibla.direction.prayer.time.azan.quran.settings.location.AutoCompleteTextPreferenceDialog;
import qibla.direction.prayer.time.azan.quran.settings.location.LocationAutoCompleteTextDialog;
import qibla.direction.prayer.time.azan.quran.settings.method.CalculationMethodPreference;

@Subcomponent(modules = {ViewModelFactoryModule.class})
public interface SettingsComponent {

    void inject(CalculationMethodPreference calculationMethodPreference);

    void inject(LocationAutoCompleteTextDialog locationAutoCompleteTextDialog);
    void inject(AutoCompleteTextPreferenceDialog autoCompleteTextPreferenceDialog);

    // factory through which a parent component creates this subcomponent
    @Subcomponent.Factory
    interface Factory{
        /**
         * Takes no arguments, so callers pass no module instances.
         */
        SettingsComponent create();
    }
}
