package app.core;

import io.reactivex.subjects.BehaviorSubject;

/**
 * State shared by all screens while the app runs: whether the soft keyboard is showing (the last
 * value is replayed to new observers).
 */
public class CoreDataManager {

    private final BehaviorSubject<Boolean> keyboardVisibility = BehaviorSubject.createDefault(false);

    public BehaviorSubject<Boolean> getKeyboardVisibility() {
        return keyboardVisibility;
    }
}
