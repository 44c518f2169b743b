/*
 * Singleton that turns connectivity events into session lifecycles stored as the current session
 * in CentralRepository. A CONNECTED event first closes any still-running current session, then
 * starts a new one for the event and stores it. A DISCONNECTED event stops the stored current
 * session, logs its duration and volume, saves it again and, for a managed SSID, reports both
 * values to the listener. Other states are ignored, and the event is always returned unchanged to
 * the caller.
 */
package de.meldalio.android.connectivitymanagement.sessions;

import android.content.Context;

import de.meldalio.android.connectivitymanagement.SessionListener;
import de.meldalio.android.connectivitymanagement.models.Connectivity;
import de.meldalio.android.connectivitymanagement.networks.CentralRepository;
import de.meldalio.android.connectivitymanagement.utils.Converter;
import de.meldalio.android.connectivitymanagement.utils.SsidUtil;

import timber.log.Timber;

public final class SessionController {

  private static volatile SessionController instance;
  private final CentralRepository repository;
  private SessionListener sessionListener;

  private SessionController(final Context context) {
    repository = CentralRepository.getInstance(context);
  }

  /**
   * Double-checked locking. The volatile field makes the fully built instance visible to every
   * thread, and only the first caller's Context is used, so later Contexts are ignored.
   */
  public static SessionController getInstance(Context context) {
    SessionController result = instance;
    if (result == null) {
      synchronized(SessionController.class) {
        result = instance;
        if (result == null) {
          instance = result = new SessionController(context);
        }
      }
    }
    return result;
  }

  public final void setSessionListener(final SessionListener sessionListener) {
    this.sessionListener = sessionListener;
  }

  public final Connectivity handleConnectionEvent(final Connectivity connectivity) {
    switch (connectivity.state()) {
      case CONNECTED:
        // The previous session gets its end values before being replaced as current.
        stopCurrentSessionIfNecessary();
        attemptStartSession(new Session(connectivity));
        break;

      case DISCONNECTED:
        attemptStopSession(repository.getCurrentSession());
        break;

      default:
        // ignore other states
        break;
    }

    return connectivity;
  }

  /**
   * start() must run before the update so that the stored session carries its start time and
   * counters. When type() is 1 the log shows the SSID, otherwise the sub-type name.
   */
  private void attemptStartSession(final Session session) {
    session.start();

    Timber.tag("KPI").i(
        "Session for %s(%s) started.",
        session.getConnectionEvent().typeName(),
        session.getConnectionEvent().type() == 1 ? session.getConnectionEvent().ssid() : session.getConnectionEvent().subTypeName());

    repository.updateCurrentSession(session);
  }

  private void attemptStopSession(final Session session) {
    // Null and already-ended sessions are rejected here, because stop() throws on a session that
    // has already ended.
    if (session == null) {
      Timber.tag("DevDebug").e("Failed to stop session. Session is null!");
      return;
    }

    if (session.hasEnded()) {
      Timber.tag("DevDebug").e("Failed to stop session. Session %s was already stopped!", session);
      return;
    }

    session.stop();

    // Integer division, so 61 500 ms becomes 61 s.
    long sessionTime = session.getSessionTime() / 1000L;
    double volumeData = Converter.convertBytesToMegaBytes(session.getTotalVolumeData());

    Timber.tag("KPI").i(
        "Session for %s(%s) stopped. Time: %ds, volume: %sMB.",
        session.getConnectionEvent().typeName(),
        session.getConnectionEvent().type() == 1 ? session.getConnectionEvent().ssid() : session.getConnectionEvent().subTypeName(),
        sessionTime,
        volumeData);

    // The session is stored again so that the repository holds its end values as well.
    repository.updateCurrentSession(session);

    // The callback fires only when a listener is set and the SSID, after SsidUtil.toPlainSsid, is
    // registered as managed.
    if (sessionListener != null && isManagedNetwork(session.getConnectionEvent().ssid())) {
      sessionListener.onSessionFinished(sessionTime, volumeData);
    }
  }

  private void stopCurrentSessionIfNecessary() {
    final Session currentSession = repository.getCurrentSession();
    // Sessions that were never started or have already ended are left untouched.
    if (currentSession != null && currentSession.isRunning()) {
      attemptStopSession(currentSession);
    }
  }

  /**
   * This method checks if the provided SSID is registered in the repository.
   *
   * @return true if the SSID is a managed one, false otherwise
   */
  private boolean isManagedNetwork(String ssid) {
    return repository.isManagedNetwork(SsidUtil.toPlainSsid(ssid));
  }

  // Prevent cloning from breaking the singleton contract
  @Override protected final Object clone() throws CloneNotSupportedException {
    throw new CloneNotSupportedException();
  }
}
