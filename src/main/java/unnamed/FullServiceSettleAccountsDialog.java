package unnamed;

/**
 * Title and text are supplied each time visibility is set.
 */
public interface FullServiceSettleAccountsDialog
{
    void setVisible(boolean visible, String title, String text);

    void hide();

    void dismiss();
}
