/*
 * Declares the backend's HTTP endpoints as a Retrofit interface and builds the implementation the
 * interactors call. create wires three things. An OkHttp client whose interceptor attaches the
 * current user's token to every request. Gson, which turns JSON into the entity classes and the
 * nested response shapes. The RxJava2 adapter, so each method returns a Single or Completable that
 * performs the request when subscribed. EmailCheck, UserEvent and PostPage receive response bodies
 * that are not a single entity.
 */
package com.zalviren.carbon.provider.network;

import android.content.Context;

import com.zalviren.carbon.R;
import com.zalviren.carbon.model.entity.Announcement;
import com.zalviren.carbon.model.entity.Attendee;
import com.zalviren.carbon.model.entity.Component;
import com.zalviren.carbon.model.entity.Connection;
import com.zalviren.carbon.model.entity.Event;
import com.zalviren.carbon.model.entity.Item;
import com.zalviren.carbon.model.entity.Post;
import com.zalviren.carbon.model.entity.Session;
import com.zalviren.carbon.model.entity.User;
import com.zalviren.carbon.provider.manager.session.SessionManager;

import java.util.List;
import java.util.Map;

import io.reactivex.Completable;
import io.reactivex.Single;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

/** The backend's endpoints. Calls after sign-in carry the signed-in user's token as a bearer token. */
public interface CarbonNetworkManager {

    /**
     * The email goes out as a query parameter (api/users/check?email=...) and the answer is read
     * into EmailCheck.
     */
    @GET("api/users/check")
    Single<EmailCheck> checkEmail(@Query("email") String email);

    /** Body: email, password. */
    @POST("api/users/login")
    Single<User> login(@Body Map<String, Object> body);

    /** Body: the user's fields, password and providerType. */
    @POST("api/users/signup")
    Single<User> signUp(@Body Map<String, Object> body);

    /** Body: providerType, email, firstName, lastName. */
    @POST("api/users/social")
    Single<User> socialSignIn(@Body Map<String, Object> body);

    /** Body: the profile fields. */
    @PUT("api/users/me")
    Single<User> updateUser(@Body Map<String, Object> body);

    /**
     * Takes no ids; the request names the user only through the Authorization header added in
     * create.
     */
    @GET("api/users/me/event")
    Single<UserEvent> getUserEvent();

    @GET("api/events/{eventId}/attendees/{attendeeId}")
    Single<Attendee> getAttendee(@Path("eventId") long eventId, @Path("attendeeId") long attendeeId);

    /** The posts URL of a wall component followed by the cursor, e.g. "?last_id=512". */
    @GET
    Single<PostPage> getWallPosts(@Url String url);

    /** Body: like. */
    @POST("api/events/{eventId}/components/{componentId}/posts/{postId}/like")
    Single<Post> updateLikeStatus(@Path("eventId") long eventId, @Path("componentId") long componentId,
                                  @Path("postId") long postId, @Body Map<String, Object> body);

    /**
     * As a Completable, success depends on the HTTP status alone and any response body is ignored.
     */
    @DELETE("api/events/{eventId}/components/{componentId}/posts/{postId}")
    Completable deletePost(@Path("eventId") long eventId, @Path("componentId") long componentId,
                           @Path("postId") long postId);

    /**
     * Sent as a POST without a body; the path alone names the post being reported.
     */
    @POST("api/events/{eventId}/components/{componentId}/posts/{postId}/report")
    Completable reportPost(@Path("eventId") long eventId, @Path("componentId") long componentId,
                           @Path("postId") long postId);

    @POST("api/connections/{userId}")
    Single<Connection> addConnection(@Path("userId") long userId);

    @DELETE("api/connections/{userId}")
    Completable removeConnection(@Path("userId") long userId);

    /** Body: message. */
    @POST("api/events/{eventId}/users/{userId}/contact")
    Completable contact(@Path("eventId") long eventId, @Path("userId") long userId, @Body Map<String, Object> body);

    /**
     * Builds a new client on each call; the base URL comes from the base_url string resource, and
     * the relative paths above resolve against it.
     */
    static CarbonNetworkManager create(Context context) {
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
            Request request = chain.request();
            // The user is read at request time, not when the client is built, so a session started
            // after create still gets its token onto later calls.
            User user = SessionManager.getCurrentUser();
            // Without a signed-in user or a token, as during login or sign-up, the request is sent
            // unchanged.
            if (user != null && user.getToken() != null) {
                // header() replaces any Authorization value the request already had rather than
                // adding a second one.
                request = request.newBuilder().header("Authorization", "Bearer " + user.getToken()).build();
            }
            return chain.proceed(request);
        }).build();
        return new Retrofit.Builder()
                .baseUrl(context.getString(R.string.base_url))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(CarbonNetworkManager.class);
    }

    /**
     * Gson fills exists from the JSON field of the same name; a response without that field leaves
     * it false.
     */
    class EmailCheck {
        public boolean exists;
    }

    /** The signed-in user's event with what the home screens show. */
    class UserEvent {
        /**
         * Each field is filled from the JSON key with the same name; a key the response lacks
         * leaves that field null.
         */
        public Event event;
        public List<Component> components;
        public List<Session> sessions;
        public List<Attendee> attendees;
        public List<Announcement> announcements;
        public List<Item> items;
    }

    /** One page of posts, newest first, and the cursor of the next page ("" when none is left). */
    class PostPage {
        public List<Post> posts;
        public String next;
    }
}
