/*
 * Groups a value source and a value mapper for a title and for a subtitle, held in public final
 * fields set once by the constructor.
 */
package unnamed;

public class BindingSources {
    public final ValueSource titleSource;
    public final ValueSource subtitleSource;
    public final ValueMapper titleMapper;
    public final ValueMapper subtitleMapper;

    /**
     * No argument is checked here, so any field may end up null.
     */
    public BindingSources(ValueSource titleSource, ValueSource subtitleSource, ValueMapper titleMapper, ValueMapper subtitleMapper) {
        this.titleSource = titleSource;
        this.subtitleSource = subtitleSource;
        this.titleMapper = titleMapper;
        this.subtitleMapper = subtitleMapper;
    }
}
