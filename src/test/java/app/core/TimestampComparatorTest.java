package app.core;

import static org.junit.Assert.assertTrue;

import com.meldalio.oneapp.commons.oachat.cometd.avaya.data.ChatUserData;

import org.junit.Test;

/** The live chat's history replay sorts its messages oldest first, however far apart they are. */
public class TimestampComparatorTest {

    @Test
    public void aMessageMonthsOlderSortsFirst() {
        final ChatUserData older = new ChatUserData("agent", null, "Hello", null, "1700000000000", null, null, null, null);
        final ChatUserData newer = new ChatUserData("caller", null, "Hi", null, "1703000000000", null, null, null, null);
        assertTrue(TimestampComparator.INSTANCE.compare(older, newer) < 0);
    }
}
