/*
 * Completion callback that passes the finished task, with the name fixed at construction, to a
 * static application handler.
 */
package app.core;

import com.meldalio.oneapp.TelekomApplication;

public final class NamedCompleteListener implements ResultCallback {

  private final String name;

  public NamedCompleteListener(String name) {
    this.name = name;
  }

  @Override
  public void onComplete(Task task) {
    TelekomApplication.handleTaskComplete(name, task);
  }
}
