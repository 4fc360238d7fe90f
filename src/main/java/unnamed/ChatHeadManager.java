package unnamed;

import com.norvitix.android.ui.activity.springyheads.ChatHeadService;

/**
 * Holds the bound ChatHeadService for the home screen, so that its pieces reach the same service.
 */
public class ChatHeadManager {
    private static final ChatHeadManager INSTANCE = new ChatHeadManager();
    private ChatHeadService service;

    public static ChatHeadManager getInstance() {
        return INSTANCE;
    }

    public ChatHeadService getService() {
        return service;
    }

    public void setService(ChatHeadService service) {
        this.service = service;
    }
}
