package com.zalviren.carbon.provider.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.Uri;
import android.os.Looper;

import com.zalviren.carbon.R;
import com.zalviren.carbon.model.entity.Component;
import com.zalviren.carbon.model.entity.Event;
import com.zalviren.carbon.model.entity.Post;
import com.zalviren.carbon.provider.manager.realm.RealmInteractorImpl;
import com.zalviren.carbon.provider.manager.session.SessionManager;
import com.zalviren.carbon.provider.network.interactor.event.EventInteractorImpl;
import com.zalviren.carbon.provider.network.interactor.user.UserInteractorImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import backend.BackendServer;
import io.reactivex.Single;
import io.reactivex.observers.TestObserver;
import io.realm.Realm;

@RunWith(RobolectricTestRunner.class)
public class EventInteractorTest {

    /** Pages of 50 newest first, each handing on the next cursor, the last one an empty cursor. */
    @Test
    public void getWallPostsPagesWithCursor() {
        Context context = RuntimeEnvironment.getApplication();
        BackendServer server = BackendServer.start(Uri.parse(context.getString(R.string.base_url)).getPort());
        try (Realm realm = Realm.getDefaultInstance()) {
            Single<CarbonNetworkManager> network = Single.fromCallable(() -> CarbonNetworkManager.create(context)).cache();
            SessionManager sessionManager = new SessionManager(new RealmInteractorImpl());
            await(new UserInteractorImpl(sessionManager, null, network).login("demo@example.com", "demo1234"));
            EventInteractorImpl events = new EventInteractorImpl(sessionManager, null, network, null, null);
            long eventId = await(events.loadUserEvent()).getId();
            long wallId = realm.where(Component.class).equalTo("type", "wall").findFirst().getId();

            List<String> cursors = new ArrayList<>();
            List<Post> page = await(events.getWallPosts(eventId, wallId, "", cursors::add));
            assertEquals(50, page.size());
            assertFalse(cursors.get(0).isEmpty());
            List<Integer> sizes = new ArrayList<>();
            while (!cursors.get(cursors.size() - 1).isEmpty()) {
                sizes.add(await(events.getWallPosts(eventId, wallId, cursors.get(cursors.size() - 1), cursors::add)).size());
            }
            assertEquals(List.of("?last_id=71", "?last_id=21", ""), cursors);
            assertEquals(List.of(50, 20), sizes);
            List<Post> stored = await(events.getComponentPosts(realm, wallId));
            assertEquals(120, stored.size());
            assertEquals(120, stored.get(0).getId());
        } finally {
            server.stop();
        }
    }

    /** Runs the main looper until the Single, which answers on the main thread, has a result. */
    private static <T> T await(Single<T> single) {
        TestObserver<T> observer = single.test();
        for (int i = 0; i < 500 && observer.valueCount() == 0 && observer.errorCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            observer.awaitTerminalEvent(10, TimeUnit.MILLISECONDS);
        }
        shadowOf(Looper.getMainLooper()).idle();
        observer.assertNoErrors();
        return observer.values().get(0);
    }
}
