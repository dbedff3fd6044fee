/*
 * Builds and drives the card stack of an event's "what's up" page. attachView opens a Realm
 * instance that every query here shares, and detachView closes it. executeWhatsUp first confirms
 * that the event exists, retrying once, and stores it in the field event. It then runs
 * executeCardStack, which passes one list through a chain of generators: upcoming sessions, one
 * friend suggestion, the first announcement and one random item. The list is shuffled, an optional
 * refer card is appended, and a welcome card is used if the list is still empty. The remaining
 * methods pass user actions to the interactors, the view or the event bus.
 */
package com.zalviren.carbon.view.home.pages.events.whatsup;

import android.text.format.DateUtils;

import com.zalviren.carbon.R;
import com.zalviren.carbon.model.base.ReferItem;
import com.zalviren.carbon.model.base.WelcomeItem;
import com.zalviren.carbon.model.base.WhatsUpItem;
import com.zalviren.carbon.model.entity.Announcement;
import com.zalviren.carbon.model.entity.Attendee;
import com.zalviren.carbon.model.entity.AttendeeItem;
import com.zalviren.carbon.model.entity.Component;
import com.zalviren.carbon.model.entity.Connection;
import com.zalviren.carbon.model.entity.Event;
import com.zalviren.carbon.model.entity.EventLocation;
import com.zalviren.carbon.model.entity.Item;
import com.zalviren.carbon.model.entity.Session;
import com.zalviren.carbon.model.entity.User;
import com.zalviren.carbon.model.event.OpenMePageWithEditEvent;
import com.zalviren.carbon.model.event.UpdateAttendeeEvent;
import com.zalviren.carbon.provider.helper.AttendeeHelper;
import com.zalviren.carbon.provider.helper.ConnectionHelper;
import com.zalviren.carbon.provider.helper.EventHelper;
import com.zalviren.carbon.provider.manager.realm.RealmInteractorImpl;
import com.zalviren.carbon.provider.manager.session.SessionManager;
import com.zalviren.carbon.provider.network.interactor.attendee.AttendeeInteractor;
import com.zalviren.carbon.provider.network.interactor.connection.ConnectionInteractor;
import com.zalviren.carbon.provider.network.interactor.event.EventInteractor;
import com.zalviren.carbon.view.home.HomeActivity;
import com.google.common.eventbus.Subscribe;
import com.socio.frame.provider.helper.Logger;
import com.socio.frame.provider.helper.ResourceHelper;
import com.socio.frame.provider.utils.DateHelper;
import com.socio.frame.provider.utils.ListUtils;
import com.socio.frame.provider.utils.TextUtilsFrame;
import com.socio.frame.provider.widget.WorkerDisposableCompletableObserver;
import com.socio.frame.provider.widget.WorkerDisposableSingleObserver;
import com.socio.frame.view.fragment.list.BaseListFragmentPresenterImpl;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableCompletableObserver;
import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;
import org.joda.time.base.BaseDateTime;

/**
 * Presenter for the what's up list; the view's items are WhatsUpItem cards produced by
 * executeCardStack.
 */
public class WhatsUpPresenterImpl extends BaseListFragmentPresenterImpl<WhatsUpItem, WhatsUpView>
    implements WhatsUpPresenter {

  /**
   * generateRefer adds a refer card only when ceil(eligible attendees / 30) exceeds 1. For
   * example, 31 attendees give ceil(1.03) = 2, so the card is ReferItem(2), while 30 attendees
   * give 1 and no card.
   */
  protected static final int REFER_DIVIDER = 30;

  /**
   * With a value of 1, checkEventExistence makes one retry after the first failed read, so there
   * are two reads in total.
   */
  private static final int RETRY_COUNT = 1;
  /**
   * Seconds that checkEventExistence waits on the main thread before its retry.
   */
  private static final int RETRY_DELAY = 7;

  /**
   * Shared by generateFriendSuggestion and generateSponsor to pick one entry from each filtered
   * list.
   */
  private final Random random = new Random();

  /**
   * Opened in attachView and closed in detachView; the queries and copies in this class all use
   * it, so the execute methods assume the view is attached.
   */
  private Realm realm;
  private EventInteractor eventInteractor;
  private ConnectionInteractor connectionInteractor;
  private AttendeeInteractor attendeeInteractor;

  /**
   * Written by checkEventExistence, possibly with null on a failed read. It is non-null once that
   * check completes, which generateSession and generateWhatsUpList depend on, since
   * executeCardStack only runs after completion.
   */
  private Event event;

  public WhatsUpPresenterImpl(EventInteractor eventInteractor,
      ConnectionInteractor connectionInteractor,
      AttendeeInteractor attendeeInteractor) {
    this.eventInteractor = eventInteractor;
    this.connectionInteractor = connectionInteractor;
    this.attendeeInteractor = attendeeInteractor;
  }

  @Override
  public void attachView(WhatsUpView view, CompositeDisposable compositeDisposable) {
    // Each attach opens a fresh default Realm instance that stays open until detachView.
    realm = Realm.getDefaultInstance();
    super.attachView(view, compositeDisposable);
  }

  @Override
  public void executeWhatsUp(long eventId) {
    Logger.d(TAG, "executeWhatsUp() called with: eventId = [" + eventId + "]");
    // The card stack is built only in onComplete, so a missing event never reaches the generators;
    // on final failure the observer gets the error after the view has already been sent home.
    addDisposable(
        checkEventExistence(eventId, 0)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(new WorkerDisposableCompletableObserver(view, true) {
              @Override
              public void onComplete() {
                super.onComplete();
                executeCardStack(eventId);
              }
            }));
  }

  /**
   * attempt starts at 0. After a failure with attempt below RETRY_COUNT, it waits RETRY_DELAY
   * seconds on the main thread and recurses with attempt + 1. Once retries run out, it sends the
   * user home and passes the error on.
   */
  private Completable checkEventExistence(long eventId, long attempt) {
    // Reads the event from the shared Realm and copies it into the field as well, so the field
    // reflects the most recent attempt.
    return Completable.create(emitter -> {
      event = RealmInteractorImpl.getAndCopyFromRealmById(realm, Event.class, eventId);
      if (event != null) {
        emitter.onComplete();
      } else if (!emitter.isDisposed()) {
        // The error is skipped when the subscriber has already disposed, so a torn-down view is
        // not signalled.
        emitter.onError(new RuntimeException("executeWhatsUp: Unable to fetch event"));
      }
    }).onErrorResumeNext(new Function<Throwable, CompletableSource>() {
      @Override
      public CompletableSource apply(@NonNull Throwable throwable) throws Exception {
        // Trace: attempt 0 fails, 0 < 1, so the code waits 7 seconds and retries with attempt 1.
        // If that also fails, 1 is not below 1, so it goes home and errors. The retry subscribes
        // after the timer fires on the main thread, so its Realm read runs there.
        if (attempt < RETRY_COUNT) {
          return Completable.timer(RETRY_DELAY, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
              .andThen(checkEventExistence(eventId, attempt + 1));
        } else {
          // Navigation happens here, inside the resume function, before the error is re-emitted to
          // the caller's observer.
          view.goToHome();
          return Completable.error(throwable);
        }
      }
    });
  }

  /**
   * The order matters: the shuffle runs before generateRefer, so a refer card is always last.
   * generateWhatsUpList runs after both and adds a welcome card only when no generator added
   * anything.
   */
  private void executeCardStack(long eventId) {
    addDisposable(
        generateSession(eventId, new ArrayList<>())
            .flatMap((Function<ArrayList<WhatsUpItem>, SingleSource<ArrayList<WhatsUpItem>>>)
                whatsUpItems -> generateFriendSuggestion(eventId, whatsUpItems))
            .flatMap((Function<ArrayList<WhatsUpItem>, SingleSource<ArrayList<WhatsUpItem>>>)
                whatsUpItems -> generateAnnouncement(eventId, whatsUpItems))
            .flatMap((Function<ArrayList<WhatsUpItem>, SingleSource<ArrayList<WhatsUpItem>>>)
                whatsUpItems -> generateSponsor(eventId, whatsUpItems))
            .flatMap((Function<ArrayList<WhatsUpItem>, SingleSource<ArrayList<WhatsUpItem>>>)
                whatsUpItems -> {
                  // Mixes sessions, the suggestion, the announcement and the item in place before
                  // later steps append their cards.
                  ListUtils.shuffle(whatsUpItems);
                  return Single.just(whatsUpItems);
                })
            .flatMap((Function<ArrayList<WhatsUpItem>, SingleSource<ArrayList<WhatsUpItem>>>)
                whatsUpItems -> generateRefer(eventId, whatsUpItems))
            .flatMap((Function<ArrayList<WhatsUpItem>, SingleSource<ArrayList<WhatsUpItem>>>)
                whatsUpItems -> generateWhatsUpList(whatsUpItems))
            .subscribeWith(new WorkerDisposableSingleObserver<ArrayList<WhatsUpItem>>
                (view, true) {
              @Override
              public void onSuccess(ArrayList<WhatsUpItem> resultList) {
                super.onSuccess(resultList);
                // Replaces the view's list with the generated cards.
                view.fillItemList(resultList);

                // Tracked with addDisposable so the delayed auto-scroll can be disposed along with
                // the presenter's other subscriptions.
                addDisposable(
                    Completable.timer(3, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableCompletableObserver() {
                          @Override
                          public void onComplete() {
                            Logger.d(TAG, "onComplete() called");
                            if (!view.isScrolled()) {
                              // scroll to 1 whenever users don't do anything after 3 seconds
                              view.goToSelectedPosition(1);
                            }
                          }

                          @Override
                          public void onError(Throwable e) {
                            Logger.e(TAG, "onError: ", e);
                          }
                        }));

              }
            }));
  }

  /**
   * Merges two session queries, first without the extra flag and then with it true, and copies
   * them out of Realm. It keeps sessions that start after now and less than a day ahead, and only
   * those sharing the first kept session's start time.
   */
  private Single<ArrayList<WhatsUpItem>> generateSession(long eventId,
      ArrayList<WhatsUpItem> whatsUpItems) {
    return eventInteractor.getEventSessions(realm, eventId)
        .map(ArrayList::new)
        .flatMap((Function<ArrayList<Session>, SingleSource<ArrayList<Session>>>)
            watchSessions -> eventInteractor.getEventSessions(realm, eventId, true)
                .map(notWatchSessions -> {
                  // Results of the flagged query are appended after the unflagged ones, so the
                  // scan below sees the unflagged sessions first.
                  watchSessions.addAll(notWatchSessions);
                  return watchSessions;
                }))
        .flatMap((Function<ArrayList<Session>, SingleSource<ArrayList<Session>>>)
            remainingSessions -> Single.just(RealmInteractorImpl.copyArrayListProperties(realm,
                remainingSessions)))
        .flatMap((Function<ArrayList<Session>, SingleSource<ArrayList<WhatsUpItem>>>)
            remainingSessions -> {
              if (ListUtils.isListNotEmpty(remainingSessions) && event != null) {
                EventLocation eventLocation = event.getEventLocation();
                if (eventLocation != null) {
                  String timezone = eventLocation.getTimezone();
                  // Now is taken in the event location's timezone so it can be compared with
                  // session start times parsed in that same zone.
                  BaseDateTime now = DateHelper.getDateTime(DateHelper.getNowMillis(timezone));
                  List<Session> selectedSessions = new ArrayList<>();
                  int size = remainingSessions.size();
                  for (int i = 0; i < size; i++) {
                    Session session = remainingSessions.get(i);
                    DateTime sessionStartTime = DateHelper.getDateTime(session.getStartTime(),
                        timezone);
                    // Example: at 10:00, a 9:00 session is skipped as past, two 11:00 sessions are
                    // both kept, and a 12:00 session triggers the break. Any later session is then
                    // not examined at all.
                    if (sessionStartTime.isAfter(now)
                        && (sessionStartTime.getMillis() -
                        now.getMillis() < DateUtils.DAY_IN_MILLIS)) {
                      if (ListUtils.isListNotEmpty(selectedSessions)) {
                        Session firstSession = selectedSessions.get(0);
                        if (firstSession != null &&
                            firstSession.getStartTime() != session.getStartTime()) {
                          // don't add session with different start time
                          break;
                        }
                      }
                      selectedSessions.add(session);
                    }
                  }
                  if (ListUtils.isListNotEmpty(selectedSessions)) {
                    whatsUpItems.addAll(selectedSessions);
                  }
                }
              }
              return Single.just(whatsUpItems);
            });
  }

  /**
   * Reads its own copy of the event by id instead of the field. It uses only the unflagged
   * attendee query, keeps attendees with a user who is not a friend, not pending, not a ghost and
   * not the current user, and appends one at random.
   */
  private Single<ArrayList<WhatsUpItem>> generateFriendSuggestion(long eventId,
      ArrayList<WhatsUpItem> whatsUpItems) {
    Event event =
        RealmInteractorImpl.getAndCopyFromRealmById(realm, Event.class, eventId);
    if (event != null) {
      final User currentUser = SessionManager.getCurrentUser();
      return eventInteractor.getEventAttendees(realm, eventId)
          .map(ArrayList::new)
          .flatMap((Function<ArrayList<Attendee>, SingleSource<ArrayList<Attendee>>>)
              eventAttendees -> Single.just(RealmInteractorImpl.copyArrayListProperties(realm,
                  eventAttendees)))
          .toObservable()
          .flatMapIterable(attendees -> attendees)
          .filter(attendee -> {
            User user = attendee.getUser();
            // The attendee is added to the cards directly, so attendees must be WhatsUpItem
            // instances; if nobody passes the filter, no suggestion card is added.
            return (user != null && !attendee.isFriend() && !attendee.isPending()
                && !user.isGhost() && !user.equals(currentUser));
          })
          .toList()
          .flatMap(list -> {
            if (ListUtils.isListNotEmpty(list)) {
              // add a random friend suggestion
              int size = list.size();
              whatsUpItems.add(list.get(random.nextInt(size)));
            }
            return Single.just(whatsUpItems);
          });
    } else {
      return Single.just(whatsUpItems);
    }
  }

  /**
   * Merges unflagged and flagged announcements, copies them from Realm and appends only the first,
   * which comes from the unflagged query whenever that query returned anything.
   */
  private Single<ArrayList<WhatsUpItem>> generateAnnouncement(long eventId,
      ArrayList<WhatsUpItem> whatsUpItems) {
    return eventInteractor.getEventAnnouncements(realm, eventId)
        .map(ArrayList::new)
        .flatMap((Function<ArrayList<Announcement>, SingleSource<ArrayList<Announcement>>>)
            watchAnnouncements -> eventInteractor.getEventAnnouncements(realm, eventId, true)
                .map(notWatchAnnouncements -> {
                  watchAnnouncements.addAll(notWatchAnnouncements);
                  return watchAnnouncements;
                }))
        .flatMap((Function<ArrayList<Announcement>, SingleSource<ArrayList<Announcement>>>)
            remainingAnnouncements -> Single.just(RealmInteractorImpl.copyArrayListProperties(realm,
                remainingAnnouncements)))
        .flatMap((Function<ArrayList<Announcement>, SingleSource<ArrayList<WhatsUpItem>>>)
            remainingAnnouncements -> {
              if (ListUtils.isListNotEmpty(remainingAnnouncements)) {
                whatsUpItems.add(remainingAnnouncements.get(0));
              }
              return Single.just(whatsUpItems);
            });
  }

  /**
   * Same merge-and-copy pattern for event items, passing 8 to both queries, then appends one item
   * chosen at random from the combined list.
   */
  private Single<ArrayList<WhatsUpItem>> generateSponsor(long eventId,
      ArrayList<WhatsUpItem> whatsUpItems) {
    return eventInteractor.getEventItems(realm, eventId, 8)
        .map(ArrayList::new)
        .flatMap((Function<ArrayList<Item>, SingleSource<ArrayList<Item>>>)
            watchMarketplaceItems -> eventInteractor.getEventItems(realm, eventId,
                8, true)
                .map(notWatchMarketplaceItems -> {
                  watchMarketplaceItems.addAll(notWatchMarketplaceItems);
                  return watchMarketplaceItems;
                }))
        .flatMap((Function<ArrayList<Item>, SingleSource<ArrayList<Item>>>)
            remainingMarketplaceItems -> Single.just(
                RealmInteractorImpl.copyArrayListProperties(realm, remainingMarketplaceItems)))
        .flatMap((Function<ArrayList<Item>, SingleSource<ArrayList<WhatsUpItem>>>)
            remainingMarketplaceItems -> {
              if (ListUtils.isListNotEmpty(remainingMarketplaceItems)) {
                // add a random sponsor
                int size = remainingMarketplaceItems.size();
                whatsUpItems.add(remainingMarketplaceItems.get(random.nextInt(size)));
              }
              return Single.just(whatsUpItems);
            });
  }

  /**
   * Runs only when earlier steps produced at least one card and the event has refer enabled;
   * otherwise the list passes through unchanged. Its filter is looser than the friend suggestion's
   * and still counts friends and pending attendees.
   */
  private Single<ArrayList<WhatsUpItem>> generateRefer(long eventId,
      ArrayList<WhatsUpItem> whatsUpItems) {
    if (ListUtils.isListNotEmpty(whatsUpItems)) {
      Event event = RealmInteractorImpl.getAndCopyFromRealmById(realm, Event.class, eventId);
      if (event != null && event.isReferEnabled()) {
        final User currentUser = SessionManager.getCurrentUser();
        return eventInteractor.getEventAttendees(realm, eventId)
            .map(ArrayList::new)
            .flatMap((Function<ArrayList<Attendee>, SingleSource<ArrayList<Attendee>>>)
                watchAttendee -> eventInteractor.getEventAttendees(realm, eventId, true)
                    .map(notWatchAttendees -> {
                      watchAttendee.addAll(notWatchAttendees);
                      return watchAttendee;
                    }))
            .flatMap((Function<ArrayList<Attendee>, SingleSource<ArrayList<Attendee>>>)
                eventAttendees -> Single.just(RealmInteractorImpl.copyArrayListProperties
                    (realm, eventAttendees)))
            .toObservable()
            .flatMapIterable(attendees -> attendees)
            .filter(attendee -> {
              User user = attendee.getUser();
              return (user != null && !user.isGhost() && !user.equals(currentUser));
            })
            .toList()
            .flatMap(list -> {
              if (ListUtils.isListNotEmpty(list)) {
                // The float cast avoids integer division; without it, 31 / 30 would truncate to 1
                // before ceil and no card would appear.
                double possibleReferCount = Math.ceil(list.size() / (float) REFER_DIVIDER);
                if (possibleReferCount > 1) {
                  whatsUpItems.add(new ReferItem((int) possibleReferCount));
                }
              }
              return Single.just(whatsUpItems);
            });
      }
    }
    return Single.just(whatsUpItems);
  }

  private Single<ArrayList<WhatsUpItem>> generateWhatsUpList(ArrayList<WhatsUpItem> whatsUpItems) {
    if (ListUtils.isListEmpty(whatsUpItems)) {
      // Relies on the field event being set, which holds because this step only runs after
      // checkEventExistence completed.
      whatsUpItems.add(new WelcomeItem(event.getName()));
    }
    return Single.just(whatsUpItems);
  }

  @Override
  public void contactAttendee(long eventId, long userId, String message) {
    // The success snackbar appears only after the interactor's Completable finishes; errors go to
    // the base worker observer.
    addDisposable(attendeeInteractor.contact(eventId, userId, message)
        .subscribeWith(new WorkerDisposableCompletableObserver(view, true) {
          @Override
          public void onComplete() {
            super.onComplete();
            view.showSnackbar(R.string.contact_success_message);
          }
        }));
  }

  @Override
  public void addConnection(long userId) {
    Logger.d(TAG, "addConnection() called with: userId = [" + userId + "]");
    // No extra handling on success; the base worker observer receives the result.
    addDisposable(connectionInteractor.addConnection(userId)
        .subscribeWith(new WorkerDisposableSingleObserver<>(view, true)));
  }

  @Override
  public void removeConnection(long userId) {
    Logger.d(TAG, "removeConnection() called with: userId = [" + userId + "]");
    // Stays true on the network branch, so the retry snackbar below can only come from the local
    // update returning false.
    boolean isSuccess = true;
    // If a stored connection exists for this user, removal goes through the connection interactor.
    // Otherwise only the attendee's connection state is updated locally via AttendeeHelper, which
    // is also given the event bus.
    Connection connection = ConnectionHelper.getConnectionByUserId(realm, userId);
    if (connection != null) {
      addDisposable(connectionInteractor.removeConnection(userId)
          .subscribeWith(new WorkerDisposableCompletableObserver(view, true)));
    } else {
      isSuccess = AttendeeHelper.updateConnectionInteract(realm,
          eventBusManager,
          userId
      );
    }
    if (!isSuccess) {
      view.showSnackbarError(R.string.please_try_again);
    }
  }

  @Override
  public void openMeWithEdit() {
    // Inside HomeActivity the event is posted at once. Elsewhere the code goes home first and
    // posts only after an 800 ms main-thread timer, because the three Completables are
    // concatenated and run in sequence.
    if (view.getBaseActivity() instanceof HomeActivity) {
      eventBusManager.post(new OpenMePageWithEditEvent());
    } else {
      Completable.create(emitter -> {
        view.goToHome();
        emitter.onComplete();
      }).concatWith(Completable.timer(800, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()))
          .concatWith(Completable.create(emitter -> {
            eventBusManager.post(new OpenMePageWithEditEvent());
            emitter.onComplete();
          })).subscribe(new WorkerDisposableCompletableObserver(view, true));
    }
  }

  @Override
  public void executeAnnouncementPage(Announcement announcement) {
    Logger.d(TAG, "executeAnnouncementPage() called with: announcement = [" + announcement + "]");
    // Resolves announcement to component, event and location using the shared Realm. If any link
    // is null the chain errors, and the page is opened only when all three are present.
    addDisposable(
        Completable.create(emitter -> {
          Component component = announcement.getComponent(realm);
          if (component != null) {
            Event event = component.getEvent(realm);
            if (event != null) {
              EventLocation eventLocation = event.getEventLocation();
              if (eventLocation != null) {
                view.openAnnouncementPage(component.getId(), eventLocation.getTimezone());
                emitter.onComplete();
                return;
              }
            }
          }
          emitter.onError(new RuntimeException("could not fetch announcement detail"));
        }).subscribeWith(new WorkerDisposableCompletableObserver(view, true)));
  }

  @Override
  public void executeReferUrl() {
    addDisposable(Single.create(new SingleOnSubscribe<String>() {
      @Override
      public void subscribe(@NonNull SingleEmitter<String> e) throws Exception {
        // Uses the string resource as a fallback whenever the helper's URL fails
        // TextUtilsFrame.isNotEmpty.
        String url = EventHelper.getReferUrl();
        if (!TextUtilsFrame.isNotEmpty(url)) {
          url = ResourceHelper.getStringById(R.string.events_refer_socio_url);
        }
        e.onSuccess(url);
      }
    }).subscribeWith(new WorkerDisposableSingleObserver<String>(view, true) {
      @Override
      public void onSuccess(String url) {
        super.onSuccess(url);
        view.openReferPage(url);
      }
    }));
  }

  @Override
  public void detachView(boolean retainInstance) {
    // The Realm opened in attachView is closed before the base class detaches, so no query here
    // may run after this call.
    RealmInteractorImpl.closeRealmInstance(realm);
    super.detachView(retainInstance);
  }

  /**
   * Event-bus handler; only updated attendee items that are also WhatsUpItem cards are passed to
   * the view for replacement, and others are ignored.
   */
  @Subscribe
  protected void handleUpdateAttendeeEvent(UpdateAttendeeEvent event) {
    Logger.d(TAG, "handleUpdateAttendeeEvent() called with: updateAttendeeEvent = [" + event + "]");
    AttendeeItem attendeeItem = event.getObject();
    if (attendeeItem instanceof WhatsUpItem) {
      view.updateItem((WhatsUpItem) attendeeItem);
    }
  }
}
