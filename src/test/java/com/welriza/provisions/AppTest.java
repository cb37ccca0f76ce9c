/*
 * Robolectric tests that check each generated R id against the packaged resources, and that the
 * launch intent opens MainActivity with the splash theme declared, then AppTheme once created.
 */
package com.welriza.provisions;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
  private final Context context = RuntimeEnvironment.getApplication();

  @Test
  public void everyIdResolvesToItsResource() throws Exception {
    Resources resources = context.getResources();
    // Each nested R class is one resource type, so R.string ids must resolve to type "string".
    for (Class<?> type : R.class.getDeclaredClasses()) {
      for (Field field : type.getFields()) {
        int id = field.getInt(null);
        assertEquals(type.getSimpleName(), resources.getResourceTypeName(id));
        // Resource names may hold dots but field names cannot, so Theme.App.SplashScreen becomes
        // Theme_App_SplashScreen.
        assertEquals(field.getName(), resources.getResourceEntryName(id).replace('.', '_'));
      }
    }
  }

  @Test
  public void launcherOpensMainActivityInAppTheme() throws Exception {
    Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
    // The declared theme is the splash one; onCreate replaces it, as checked below.
    assertEquals(R.style.Theme_App_SplashScreen,
        context.getPackageManager().getActivityInfo(intent.getComponent(), 0).theme);
    Activity activity = Robolectric.buildActivity(MainActivity.class, intent).create().get();
    assertEquals(R.style.AppTheme, activity.getThemeResId());
    assertEquals(context.getString(R.string.app_name), activity.getTitle().toString());
  }
}
