package unnamed;

import java.util.List;

/**
 * Wrapper over a list of {@link SourceElement} instances whose input and
 * output types are the same.
 */
abstract class BaseSourceWrapper<T>
    extends ListWrapper<T, T>
{
    /**
     * Input and output types are both T. The items go straight to the ListWrapper constructor.
     */
    BaseSourceWrapper(List<? extends SourceElement<T>> items) {
        super(items);
    }
}
