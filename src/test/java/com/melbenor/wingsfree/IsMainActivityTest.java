/*
 * Robolectric tests of the launcher screen. It must show its toolbar, seven labelled buttons, a
 * requested banner and a menu, and each button must start its matching tip screen and log one
 * INTERS entry. Back must ask before exiting. The three arrays are parallel, so index i pairs a
 * button id with its expected label and with the screen class its click starts.
 */
package com.melbenor.wingsfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.melbenor.wingsfree.racingtips.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class IsMainActivityTest {
    private static final int[] BUTTONS = {R.id.button, R.id.button2, R.id.button3, R.id.button4,
            R.id.button5, R.id.button6, R.id.button7};
    private static final int[] WORDS = {R.string.button_one, R.string.button_two, R.string.button_three,
            R.string.button_four, R.string.button_five, R.string.button_six, R.string.button_seven};
    private static final Class<?>[] SCREENS = {IsMainwv_one.class, IsMainwv_two.class, IsMainwv_three.class,
            IsMainwv_four.class, IsMainwv_five.class, IsMainwv_six.class, IsMainwv_seven.class};

    /** Starts the manifest's launcher activity, as Android does. */
    private static IsMainActivity launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The launcher class is read from the package's launch intent rather than named directly,
        // so the cast below also makes the tests fail if the manifest's launcher is not
        // IsMainActivity.
        Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() takes the activity through create, start and resume before it is returned.
        return (IsMainActivity) Robolectric.buildActivity(launcher, intent).setup().get();
    }

    @Test
    public void mainScreenStartsWithToolbarButtonsBannerAndMenu() throws Exception {
        IsMainActivity activity = launch();
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertNotNull(activity.getSupportActionBar());
        assertEquals(activity.getString(R.string.app_name), toolbar.getTitle().toString());
        for (int i = 0; i < BUTTONS.length; i++) {
            assertEquals(activity.getString(WORDS[i]), ((Button) activity.findViewById(BUTTONS[i])).getText().toString());
        }
        // AdView.loadAd sets a grey background, so a non-null background shows that a load was
        // requested.
        assertNotNull("banner asked to load", ((AdView) activity.findViewById(R.id.adView0)).getBackground());
        assertTrue(activity.onCreateOptionsMenu(toolbar.getMenu()));
    }

    @Test
    public void eachButtonOpensItsScreenAndShowsTheInterstitial() throws Exception {
        IsMainActivity activity = launch();
        // Clears the logs written during launch, so the INTERS count checked below starts from
        // zero.
        ShadowLog.clear();
        for (int i = 0; i < BUTTONS.length; i++) {
            activity.findViewById(BUTTONS[i]).performClick();
            // getNextStartedActivity removes the intent it returns, so each pass sees only what
            // its own click started; for i = 2 the intent must name IsMainwv_three and the INTERS
            // log count must reach 3.
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(SCREENS[i].getName(), started.getComponent().getClassName());
            // shown only when loaded; once closed, loadInterstitial asks for the next one
            assertEquals(i + 1, ShadowLog.getLogsForTag("INTERS").size());
        }
    }

    @Test
    public void backAsksBeforeExiting() throws Exception {
        IsMainActivity activity = launch();
        activity.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.app_name), ((TextView) dialog.findViewById(R.id.alertTitle)).getText().toString());
        assertEquals("Are you sure want to Exit?", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // Declining must only close the dialog; idling the main looper lets posted dismissal work
        // run before the checks.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        // A second back press raises a fresh dialog, and accepting it must leave the activity
        // finishing.
        activity.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
