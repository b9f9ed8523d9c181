/*
 * Autocomplete callbacks; success delivers both an ExpandableListViewModel and the raw response.
 */
package mvp.views;

import models.ExpandableListViewModel;

import mvp.models.ItemAutocompleteResponse;

public interface ItemAutocompleteView extends BaseMvpView {

    void onItemAutoCompleteSuccess(ExpandableListViewModel expandable, ItemAutocompleteResponse itemAutocompleteResponse);

    void onItemAutoCompleteFailed(String message);
}
