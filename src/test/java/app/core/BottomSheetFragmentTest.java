/*
 * Shows an AppBottomSheet over a bare activity under Robolectric and presses back on its dialog to
 * see whether the sheet closes. The screens in the sheet are all GuardedScreen, whose answer comes
 * from a static flag that each test sets before a press. The show helper builds and shows the
 * sheet. The pressBack helper sends the key events and then drains the main looper, so any
 * dismissal has finished before isShowing is checked.
 */
package app.core;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.KeyEvent;

import androidx.appcompat.app.AppCompatActivity;

import com.meldalio.oneapp.core.data.entity.FragmentInfo;
import com.meldalio.oneapp.core.widgets.bottomsheet.AppBottomSheet;

import java.util.Stack;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A screen shown in the app's bottom sheet decides, through onDismiss, whether back may close the
 * sheet: while it refuses, the sheet stays.
 */
@RunWith(RobolectricTestRunner.class)
public class BottomSheetFragmentTest {

    /**
     * The sheet receives only this class's name, so a test controls the instances it creates
     * through the static flag and not through fields of an instance.
     */
    public static class GuardedScreen extends BottomSheetFragment<MvpPresenter> {
        /**
         * Shared by every GuardedScreen and never reset between tests; it starts as false, and a
         * test must set it before pressing back.
         */
        static boolean letDismiss;

        @Override
        protected void initPresenter() {
        }

        @Override
        public boolean onDismiss() {
            return letDismiss;
        }
    }

    private static void pressBack(Dialog dialog) {
        // Both the down and the up event are dispatched, since a full key press consists of the
        // pair.
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // Runs the work posted to the main thread, so a dismissal set off by the press completes
        // before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Shows the sheet that the builder makes over a plain activity, and returns its dialog. */
    private static Dialog show(AppBottomSheet.Builder builder) {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        AppBottomSheet sheet = builder.build();
        sheet.show(activity.getSupportFragmentManager(), "sheet");
        // Idling lets the fragment transaction finish; without it getDialog could return a dialog
        // that is not yet shown.
        shadowOf(Looper.getMainLooper()).idle();
        return sheet.getDialog();
    }

    @Test
    public void backClosesTheSheetOnlyWhenTheScreenOnTopLetsIt() {
        AppBottomSheet.Builder builder = new AppBottomSheet.Builder();
        builder.fragmentInfo = new FragmentInfo(GuardedScreen.class.getName(), null);
        Dialog dialog = show(builder);

        // While the screen refuses, the back press leaves the dialog showing.
        GuardedScreen.letDismiss = false;
        pressBack(dialog);
        assertTrue(dialog.isShowing());

        GuardedScreen.letDismiss = true;
        pressBack(dialog);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void backOnAStackOfScreensPopsTheTopOneFirst() {
        AppBottomSheet.Builder builder = new AppBottomSheet.Builder();
        builder.fragmentStack = new Stack<>();
        builder.fragmentStack.add(new FragmentInfo(GuardedScreen.class.getName(), null));
        builder.fragmentStack.add(new FragmentInfo(GuardedScreen.class.getName(), null));
        Dialog dialog = show(builder);

        // With two screens stacked and both allowing dismissal, the first press removes only the
        // top screen and the sheet stays open; the second press closes it.
        GuardedScreen.letDismiss = true;
        pressBack(dialog);
        assertTrue(dialog.isShowing());
        pressBack(dialog);
        assertFalse(dialog.isShowing());
    }
}
