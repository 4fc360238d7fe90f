/*
 * Entry in a DerivedState, created through the outer instance; getViewModel asks the inherited
 * source for its current UserVideoListViewModel.
 */
package unnamed;

class DerivedUserVideoListState extends DerivedState.ViewModelEntry {
    final DerivedState derivedState;

    DerivedUserVideoListState(DerivedState state, UserVideoListViewModel model) {
        state.super(model);
        derivedState = state;
    }

    @Override
    UserVideoListViewModel getViewModel() {
        return source.currentViewModel();
    }
}
