package com.norvitix.android.start;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import server.StandInServer;

/** What the community jobs' tests share: the server stand-in with their answers, and waiting on the app's answers. */
final class StandIn {

    private StandIn() {
    }

    /** Starts the stand-in on the community answers and points the app at it (before the Application starts). */
    static StandInServer start() throws IOException {
        StandInServer server = StandInServer.start(0, new File("src/test/resources/server/community"), new File("stubs/server/data"));
        System.setProperty("norvitix.api.host", server.url());
        return server;
    }

    static void stop(StandInServer server) {
        System.clearProperty("norvitix.api.host");
        server.stop();
    }

    /** Runs the main looper until done holds (the app answers there once its network thread has the response). */
    static void waitFor(BooleanSupplier done) {
        for (int round = 0; Idle.patient(round) && !done.getAsBoolean(); round++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        if (!done.getAsBoolean()) {
            throw Idle.ranOut();
        }
    }

    /** The first request sent with that method to that path, or null. */
    static StandInServer.Request sent(StandInServer server, String method, String path) {
        for (StandInServer.Request request : server.requests()) {
            if (request.method.equals(method) && request.path.equals(path)) {
                return request;
            }
        }
        return null;
    }

    /** The list's row showing the text, bound as it scrolls into view, or null. */
    @SuppressWarnings("unchecked")
    static View row(RecyclerView list, String text) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        for (int position = 0; adapter != null && position < adapter.getItemCount(); position++) {
            RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(position));
            adapter.bindViewHolder(row, position);
            ArrayList<View> found = new ArrayList<>();
            row.itemView.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            if (!found.isEmpty()) {
                return row.itemView;
            }
        }
        return null;
    }

    /** The list's first row holding a view with that id, bound as it scrolls into view, or null. */
    @SuppressWarnings("unchecked")
    static View rowWith(RecyclerView list, int id) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        for (int position = 0; adapter != null && position < adapter.getItemCount(); position++) {
            RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(position));
            adapter.bindViewHolder(row, position);
            if (row.itemView.findViewById(id) != null) {
                return row.itemView;
            }
        }
        return null;
    }

    /** The first fragment of that type, searched through the child fragment managers. */
    static <T extends Fragment> T find(Class<T> type, List<Fragment> fragments) {
        for (Fragment fragment : fragments) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
            T child = find(type, fragment.getChildFragmentManager().getFragments());
            if (child != null) {
                return child;
            }
        }
        return null;
    }
}
