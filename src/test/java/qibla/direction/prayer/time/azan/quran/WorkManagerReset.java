package qibla.direction.prayer.time.azan.quran;

import androidx.work.impl.WorkManagerImpl;

import org.junit.rules.ExternalResource;
import org.robolectric.util.ReflectionHelpers;

/**
 * Every test starts a new App, whose onCreate initialises WorkManager; a new process would not
 * have the previous test's instance, so it is let go after each test.
 */
public class WorkManagerReset extends ExternalResource {
    @Override
    protected void after() {
        ReflectionHelpers.setStaticField(WorkManagerImpl.class, "sDelegatedInstance", null);
        ReflectionHelpers.setStaticField(WorkManagerImpl.class, "sDefaultInstance", null);
    }
}
