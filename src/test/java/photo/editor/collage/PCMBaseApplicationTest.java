/*
 * Checks that the Robolectric-started Application is the one getInstance returns, then that the
 * banned list is matched against its package name.
 */
package photo.editor.collage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import photo.editor.collage.objects.PCMOnlineObject;

@RunWith(RobolectricTestRunner.class)
public class PCMBaseApplicationTest {
    @Test
    public void startsAsTheRunningAppThatTheBannedListSees() {
        assertSame(RuntimeEnvironment.getApplication(), PCMBaseApplication.getInstance());
        assertEquals("photo.editor.collage", PCMBaseApplication.getInstance().getPackageName());

        PCMOnlineObject pcmOnlineObject = new PCMOnlineObject();
        // The list is compared with the running package: listing it marks the app banned. A reload
        // without it clears the flag, so a ban does not carry over between loads into the same
        // object.
        pcmOnlineObject.loadDataFromJson("{'adByBanned': ['com.example.other', 'photo.editor.collage']}", true);
        assertTrue(pcmOnlineObject.isBannedApp());
        pcmOnlineObject.loadDataFromJson("{'adByBanned': ['com.example.other']}", true);
        assertFalse(pcmOnlineObject.isBannedApp());
    }
}
